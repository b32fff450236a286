// Adapter for io.reactivex.internal.operators.single.SingleToFlowable under its R8-shortened name g.a.z.e.f.h_2.
package g.a.z.e.f;

import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleToFlowable;

public final class h_2<T> extends g.a.g_2<T> {
    public h_2(SingleSource<? extends T> source) {
        super(new SingleToFlowable<>(source));
    }
}
