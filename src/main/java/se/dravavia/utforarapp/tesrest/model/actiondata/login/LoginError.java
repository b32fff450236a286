package se.dravavia.utforarapp.tesrest.model.actiondata.login;

/**
 * The details of an OutdatedVersion login error.
 */
public class LoginError {
    public String requiredAppVersionAndroid;
    public String requiredAppUrlAndroid;
}
