// Adapter for io.reactivex.functions.Action under its R8-shortened name g.a.y.a.
package g.a.y;

public interface a extends io.reactivex.functions.Action {
}
