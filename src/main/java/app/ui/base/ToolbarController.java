package app.ui.base;

import d.b.k.a;

/**
 * Sets the action bar up for the login screens: the login form has no up arrow, its settings
 * screen has one that leads back to it.
 */
public class ToolbarController {
    private final BaseActivity activity;

    public ToolbarController(BaseActivity activity) {
        this.activity = activity;
    }

    public void prepareForLogin() {
        setUpArrow(false);
    }

    public void prepareForLoginSettings() {
        setUpArrow(true);
    }

    private void setUpArrow(boolean shown) {
        a actionBar = activity.A();
        if (actionBar != null) {
            actionBar.o(shown);
        }
    }
}
