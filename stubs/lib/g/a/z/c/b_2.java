// Adapter for io.reactivex.internal.fuseable.FuseToFlowable under its R8-shortened name g.a.z.c.b_2.
package g.a.z.c;

public interface b_2<T> {
    g.a.g_2<T> c();
}
