// Adapter for io.reactivex.functions.Predicate under its R8-shortened name g.a.y.h_2. Every implementor in the
// tree tests an Object (the type R8 left), so this is a Predicate<Object>.
package g.a.y;

public interface h_2 extends io.reactivex.functions.Predicate<Object> {
}
