/*
 * Forwards editor actions from a text field to LockScreenDialog.handleEditorAction, together with
 * the button it was built with, so that pressing Enter or Done there clicks that button.
 */
package app.ui.login;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

public final class EnterKeyListener implements TextView.OnEditorActionListener {
    public final Button button;

    public EnterKeyListener(final Button button) {
        this.button = button;
    }

    @Override
    public final boolean onEditorAction(final TextView pTextView, final int actionId, final KeyEvent keyEvent) {
        return LockScreenDialog.handleEditorAction(button, pTextView, actionId, keyEvent);
    }
}
