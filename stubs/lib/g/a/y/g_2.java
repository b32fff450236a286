// Adapter for io.reactivex.functions.Function under its R8-shortened name g.a.y.g_2.
package g.a.y;

public interface g_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
