// Adapter for io.reactivex.functions.BiFunction under its R8-shortened name g.a.y.c_2.
package g.a.y;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
