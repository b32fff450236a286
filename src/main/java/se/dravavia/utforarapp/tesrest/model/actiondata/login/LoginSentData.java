package se.dravavia.utforarapp.tesrest.model.actiondata.login;

public class LoginSentData {
    public String username;
    public String password;
    public String phoneModel;
    public String phoneNumber;
    public String deviceId;
    public String phoneName;
    public String simCardOperator;
    public String imsi;
    public String osVersion;
    public String manufacturer;
    public String appType;
    public String twoFactor;
    public String twoFactorType;
    public String securityCode;
    public String dm80Uuid;
}
