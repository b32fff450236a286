package app.alarm.view;

/**
 * showCredentials fills the form from the previous login and passes the unique id of this device.
 * Login failures arrive as text through showLoginError.
 */
public interface LoginView extends BaseView
{
    /**
     * Show the previous used credentials
     * @param deviceId the unique id of this device
     * @param lastUsedBase previously used base url
     * @param lastUsedOrg previously used organization
     * @param lastUsedUser previously used user name
     */
    void showCredentials(String deviceId, String lastUsedBase, String lastUsedOrg, String lastUsedUser);

    /**
     * Clear user and password field
     */
    void clearInput();

    /**
     * Show the login form
     */
    void showLoginForm();

    /**
     * Hide the login form to
     * display some other ui
     */
    void hideLoginForm();

    /**
     * Show login error message
     * @param description of the error
     */
    void showLoginError(String description);

    /**
     * Notify view about login success and other
     * things it needs to do
     */
    void onLoginSuccess();
}
