// Adapter for io.reactivex.internal.operators.observable.ObservableTimeInterval under its R8-shortened name g.a.z.e.e.j0
// (its items are the shortened Timed, g.a.b0.b_2).
package g.a.z.e.e;

import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.observable.ObservableTimeInterval;
import java.util.concurrent.TimeUnit;

public final class j0<T> extends g.a.n_2<g.a.b0.b_2<T>> {
    public j0(ObservableSource<T> source, TimeUnit unit, Scheduler scheduler) {
        super(new ObservableTimeInterval<>(source, unit, scheduler).map(g.a.b0.b_2::new));
    }
}
