package se.dravavia.utforarapp.data;

import android.content.Context;
import android.text.TextUtils;

import se.dravavia.utforarapp.tesrest.model.actiondata.connection.ExternalAuthReceivedData;
import se.dravavia.utforarapp.tesrest.tes.UrlUtil;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

/**
 * The device's own settings, kept across sessions: the server connections, the phone's identity,
 * PNC mode, the external (federated) sign-on config, the FCM token and the list options.
 */
public class ApplicationSettings extends SharedPrefObject {
    public static final int DEFAULT_PORT = 10000;

    public ApplicationSettings(Context context) {
        super(context, "APPLICATION_SETTINGS");
    }

    /**
     * Saving the connection is what makes the app configured.
     */
    public void setConnectionSettings(String phoneName, String phoneNumber, String primaryAddress, int primaryPort,
                                      Connection.Transport primaryTransport, String secondaryAddress, int secondaryPort,
                                      Connection.Transport secondaryTransport) {
        mPreferences.edit()
                .putString("PHONE_NAME", phoneName)
                .putString("PHONE_NUMBER", phoneNumber)
                .putString("PRIMARY_ADDRESS", primaryAddress)
                .putInt("PRIMARY_PORT", primaryPort)
                .putString("PRIMARY_TRANSPORT", primaryTransport.name())
                .putString("SECONDARY_ADDRESS", secondaryAddress)
                .putInt("SECONDARY_PORT", secondaryPort)
                .putString("SECONDARY_TRANSPORT", secondaryTransport.name())
                .putBoolean("CONFIGURED", true)
                .apply();
    }

    public boolean isConfigured() {
        return mPreferences.getBoolean("CONFIGURED", false);
    }

    public String getPrimaryAddress() {
        return getStringOrEmpty("PRIMARY_ADDRESS");
    }

    public int getPrimaryPort() {
        return mPreferences.getInt("PRIMARY_PORT", DEFAULT_PORT);
    }

    public Connection.Transport getPrimaryTransport() {
        return transport("PRIMARY_TRANSPORT");
    }

    public String getSecondaryAddress() {
        return getStringOrEmpty("SECONDARY_ADDRESS");
    }

    public int getSecondaryPort() {
        return mPreferences.getInt("SECONDARY_PORT", DEFAULT_PORT);
    }

    public Connection.Transport getSecondaryTransport() {
        return transport("SECONDARY_TRANSPORT");
    }

    public String getFullPrimaryAddress() {
        return UrlUtil.createCompleteAddress(getPrimaryAddress(), String.valueOf(getPrimaryPort()));
    }

    /**
     * Empty when no secondary server is set, which callers take as "no secondary connection".
     */
    public String getFullSecondaryAddress() {
        String address = getSecondaryAddress();
        return TextUtils.isEmpty(address) ? "" : UrlUtil.createCompleteAddress(address, String.valueOf(getSecondaryPort()));
    }

    public Connection.Transport transport(String key) {
        try {
            return Connection.Transport.valueOf(mPreferences.getString(key, Connection.Transport.DEFAULT.name()));
        } catch (IllegalArgumentException e) {
            return Connection.Transport.DEFAULT;
        }
    }

    public void setPhoneNumberAndName(String phoneNumber, String phoneName) {
        mPreferences.edit().putString("PHONE_NUMBER", phoneNumber).putString("PHONE_NAME", phoneName).apply();
    }

    public String getPhoneNumber() {
        return getStringOrEmpty("PHONE_NUMBER");
    }

    public String getPhoneName() {
        return getStringOrEmpty("PHONE_NAME");
    }

    public void setPhoneSecurityCode(String code) {
        edit("PHONE_SECURITY_CODE", code);
    }

    public String getPhoneSecurityCode() {
        return mPreferences.getString("PHONE_SECURITY_CODE", null);
    }

    public void setPncMode(boolean pncMode) {
        mPreferences.edit().putBoolean("PNC_MODE", pncMode).apply();
    }

    public boolean isPncMode() {
        return mPreferences.getBoolean("PNC_MODE", false);
    }

    /**
     * Without a config from the server, the given default decides whether sign-on is federated.
     */
    public void setExternalAuthConfig(ExternalAuthReceivedData config, boolean federatedDefault) {
        boolean federated = config != null ? config.federatedAuth : federatedDefault;
        String location = config != null ? config.signOnServiceLocation : null;
        mPreferences.edit().putBoolean("FEDERATED_AUTH", federated).putString("SIGN_ON_SERVICE_LOCATION", location).apply();
    }

    public Boolean isFederatedAuth() {
        return mPreferences.getBoolean("FEDERATED_AUTH", false);
    }

    public String getSignOnServiceLocation() {
        return getStringOrEmpty("SIGN_ON_SERVICE_LOCATION");
    }

    public void setFcmToken(String token) {
        edit("FCM_TOKEN", token);
    }

    /**
     * Null until a token has been received, which tells ModulePermissions it is still owed.
     */
    public String getFcmToken() {
        return mPreferences.getString("FCM_TOKEN", null);
    }

    public void setShowVisitTime(boolean show) {
        mPreferences.edit().putBoolean("SHOW_VISIT_TIME", show).apply();
    }

    public boolean getShowVisitTime() {
        return mPreferences.getBoolean("SHOW_VISIT_TIME", false);
    }

    public void setSortBySubCategory(boolean sort) {
        mPreferences.edit().putBoolean("SORT_BY_SUB_CATEGORY", sort).apply();
    }

    public boolean getSortBySubCategory() {
        return mPreferences.getBoolean("SORT_BY_SUB_CATEGORY", false);
    }
}
