/*
 * Listener for the logout confirmation: onConfirm does nothing, and onCancel sends the user to the
 * login screen through DrawerActivity.returnToLogin.
 */
package app.ui.base;

import app.bluetooth.ConfirmationListener;

public class LogoutAction implements ConfirmationListener {

    public final DrawerActivity activity;

    public LogoutAction(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        DrawerActivity.returnToLogin(activity);
    }
}
