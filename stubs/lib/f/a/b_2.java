// Adapter for dagger.internal.Factory under its R8-shortened name f.a.b_2 (also an h.a.a, as the factories are passed as providers).
package f.a;

public interface b_2<T> extends dagger.internal.Factory<T>, h.a.a<T> {
}
