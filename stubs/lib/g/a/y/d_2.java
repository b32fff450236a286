// Adapter for io.reactivex.functions.Consumer under its R8-shortened name g.a.y.d_2.
package g.a.y;

public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
}
