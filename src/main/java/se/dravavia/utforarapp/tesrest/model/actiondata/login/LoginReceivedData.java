package se.dravavia.utforarapp.tesrest.model.actiondata.login;

import java.util.List;

public class LoginReceivedData {
    public String status;
    public String userName;
    public String personnelName;
    public String personnelID;
    public String nationalId;
    public String employeeId;
    public Integer timeToStoreFinishedVisits;
    public String requiredAppUrlAndroid;
    public String requiredAppVersionAndroid;
    public Integer keyLockTimeout;
    public Boolean pinCodeEnabled;
    public Integer lssGracePeriod;
    public String authorization;
    public String timeZone;
    public String tesVersion;
    public List<String> features;
    public Boolean autoUpgrade;
    public Boolean dm80Only;
    public Integer beaconBatteryScanInterval;
    public Integer remainingPasswordDays;
    public List<AppParameters> appParameters;
    public List<ExternalAppConfiguration> externalAppConfigurations;
    public DM80Settings dm80;
    public Integer monitorReminderTimeout;
    public Integer presenceReminderDuration;
    public Integer presenceReminderFrequency;
    public Integer ackPresenceReminderFrequency;
    public Integer keepAliveInterval;
    public Integer plannedVisitReminderDelayMinutes;
    public Integer plannedVisitReminderCheckIntervalMinutes;
    public Boolean signAlarmRfid;
    public List<DepartmentReceivedData> departments;
}
