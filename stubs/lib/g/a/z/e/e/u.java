// Adapter for io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable under its R8-shortened name g.a.z.e.e.u.
package g.a.z.e.e;

import io.reactivex.ObservableSource;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;

public final class u<T> extends g.a.b_2 {
    public u(ObservableSource<T> source) {
        super(new ObservableIgnoreElementsCompletable<>(source));
    }
}
