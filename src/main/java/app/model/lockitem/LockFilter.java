/*
 * Plain holder for a lock filter: one of five filter types plus a rank, a count and a time in
 * milliseconds, all set by the single constructor.
 */
package app.model.lockitem;

public class LockFilter {
    public enum LockFilterType {
        ALL,
        NO_LOCK,
        GATE,
        LOW,
        CRITICAL
    }

    public int count;
    public int rank = -1;
    public long timeMillis;
    public LockFilterType lockFilterType;

    public LockFilter(LockFilterType filterType, int rank, int count, long timeMillis) {
        this.lockFilterType = filterType;
        this.rank = rank;
        this.count = count;
        this.timeMillis = timeMillis;
    }
}
