/*
 * Forwards editor actions from a text field to the shared Enter/Done check, which clicks the given
 * login button, and returns false so the event is never consumed.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener
{

    public final Button loginButton;

    public LoginEditorActionListener(Button loginButton)
    {
        this.loginButton = loginButton;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        LoginFragment.triggerLoginOnEnter(loginButton, v, actionId, event);
        return false;
    }
}
