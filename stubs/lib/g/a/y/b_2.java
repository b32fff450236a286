// Adapter for io.reactivex.functions.BiConsumer under its R8-shortened name g.a.y.b_2.
package g.a.y;

public interface b_2<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {
}
