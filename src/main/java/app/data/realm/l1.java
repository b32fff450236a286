package app.data.realm;

/**
 * The generated proxy interface of the MmpRealmObject model (CacheEntry) under its short name: the
 * accessors of its fields.
 */
public interface l1 {
    String realmGet$mId();

    void realmSet$mId(String value);

    String realmGet$mData();

    void realmSet$mData(String value);

    long p();

    void d(long value);

    boolean e();

    void a(boolean value);
}
