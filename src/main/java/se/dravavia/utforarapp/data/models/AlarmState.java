package se.dravavia.utforarapp.data.models;

/**
 * The step an alarm's handling is at. The alarm screen dispatches on the ordinal: 1 accept,
 * 2 presence, 3 reason, 4 action, 5 acknowledge, so the order must not change.
 */
public enum AlarmState {
    NONE,
    ACCEPT,
    PRESENCE,
    REASON,
    ACTION,
    ACKNOWLEDGE
}
