// Adapter for javax.inject.Provider under its R8-shortened name h.a.a.
package h.a;

public interface a<T> extends javax.inject.Provider<T> {
}
