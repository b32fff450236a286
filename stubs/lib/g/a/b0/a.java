// Adapter for io.reactivex.schedulers.Schedulers under its R8-shortened name g.a.b0.a (a_4 = computation, b = io).
package g.a.b0;

import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final g.a.t a_4 = new g.a.t(Schedulers.computation());
    public static final g.a.t b = new g.a.t(Schedulers.io());

    private a() {
    }
}
