package se.dravavia.android.network.dtos;

/**
 * The status of an alarm, as the server names it.
 */
public enum AlarmStatus {
    Unhandled,
    Monitored,
    Assigned,
    Accepted,
    AcceptedByPresence,
    Rejected,
    Revoked,
    Completed,
    CompletedByTimeout
}
