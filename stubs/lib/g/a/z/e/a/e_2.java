// Adapter for io.reactivex.internal.operators.completable.CompletableOnErrorComplete under its R8-shortened name g.a.z.e.a.e_2.
package g.a.z.e.a;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;

public final class e_2 extends g.a.b_2 {
    public e_2(CompletableSource source, Predicate<? super Throwable> predicate) {
        super(new CompletableOnErrorComplete(source, predicate));
    }
}
