/*
 * Lets a component take a listener that is told when the soft keyboard is shown or hidden.
 */
package app.ui.keyboard;

public interface KeyboardToggler {
    void setKeyboardToggleListener(KeyboardToggleListener toggleListener);

    interface KeyboardToggleListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }
}
