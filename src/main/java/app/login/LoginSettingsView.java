/*
 * Declares the login settings view: switches for whether the username, password, Yubico, RFID, SMS
 * and two-factor inputs are enabled or visible, plus loading, error, reset, web view and applying
 * ApplicationSettings.
 */
package app.login;

import app.alarm.view.BaseView;

import se.dravavia.utforarapp.data.ApplicationSettings;

public interface LoginSettingsView extends BaseView
{
    void setPasswordEnabled(boolean enabled);

    void setYubicoVisible(boolean visible);

    void setRfidVisible(boolean visible);

    void setTwoFactorVisible(boolean visible);

    void setUsernameEnabled(boolean enabled);

    void setSmsVisible(boolean visible);

    void showSettings(ApplicationSettings applicationSettings);

    void setLoading(boolean loading);

    void clearFields();

    void setResetVisible(boolean visible);

    void setErrorVisible(boolean visible);

    void showWebView();
}
