package se.dravavia.android.network.dtos;

/**
 * A lock as the server describes it.
 */
public class LockDto {

    /**
     * The battery state of a lock: not known, then from best to worst; callers keep the highest ordinal.
     */
    public enum BatteryStatus {
        Unknown,
        OK,
        Low,
        Critical
    }
}
