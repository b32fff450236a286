// Adapter for io.reactivex.internal.operators.single.SingleSubscribeOn under its R8-shortened name g.a.z.e.f.f_2.
package g.a.z.e.f;

import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class f_2<T> extends g.a.u<T> {
    public f_2(SingleSource<? extends T> source, Scheduler scheduler) {
        super(new SingleSubscribeOn<>(source, scheduler));
    }
}
