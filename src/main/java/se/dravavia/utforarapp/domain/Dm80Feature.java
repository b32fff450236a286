package se.dravavia.utforarapp.domain;

/**
 * Features a DM80 server can enable for the user; the server sends them by these names.
 */
public enum Dm80Feature {
    AlarmDepartmentsSelection,
    AlarmPeek,
    Assistance,
    Chatting,
    Colleagues,
    ColleaguesSchedule,
    EditActionTime,
    EditVisit,
    EnableAppScreenshots,
    FinishPresenceReminder,
    LoadAllColleagues,
    ManageAlarmFromPresence,
    OrderCustomersByLastName,
    PlannedVisitReminder,
    Presence,
    PresenceReason,
    PresenceReminder,
    RFIDAlwaysStartsPresence,
    SeparateDoneVisit,
    ShowAlarmLog,
    ShowSSN,
    SoundByAdmin,
    StaffSecurity,
    TimeStamp
}
