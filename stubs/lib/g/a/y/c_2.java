// Adapter for io.reactivex.functions.BiFunction under its R8-shortened name g.a.y.c_2 (apply renamed a).
package g.a.y;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    R a(T1 t1, T2 t2) throws Exception;

    @Override
    default R apply(T1 t1, T2 t2) throws Exception { return a(t1, t2); }
}
