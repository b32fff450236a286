package app.data.realm;

/**
 * The generated proxy interface of the StoredMessage model (PrioritizedMessage) under its short
 * name: the accessors of its fields.
 */
public interface u3 {
    String realmGet$personnelId();

    void realmSet$personnelId(String value);

    String realmGet$priority();

    void h(String value);

    String c();

    void b(String value);

    String f();

    void i(String value);

    int l();

    void q(int value);

    long n();

    void s(long value);

    long o();

    void j(long value);

    int k();

    void g(int value);
}
