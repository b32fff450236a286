// Adapter for io.reactivex.internal.operators.completable.CompletableEmpty under its R8-shortened name g.a.z.e.a.b_2
// (e = INSTANCE).
package g.a.z.e.a;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class b_2 extends g.a.b_2 {
    public static final b_2 e = new b_2();

    private b_2() {
        super(CompletableEmpty.INSTANCE);
    }
}
