// Adapter for io.reactivex.functions.Function6 under its R8-shortened name g.a.y.f_2.
package g.a.y;

public interface f_2<T1, T2, T3, T4, T5, T6, R> extends io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R> {
}
