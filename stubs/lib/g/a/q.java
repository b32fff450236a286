// Adapter for io.reactivex.ObservableSource under its R8-shortened name g.a.q.
package g.a;

public interface q<T> extends io.reactivex.ObservableSource<T> {
}
