// Adapter for io.reactivex.Single under its R8-shortened name g.a.u: a Single over a source, with the renamed
// operators handing on to the real ones.
package g.a;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

public class u<T> extends Single<T> {
    public final SingleSource<T> source;

    public u(SingleSource<T> source) {
        this.source = source;
    }

    /** The given Single as a u (itself when it is one already). */
    public static <T> u<T> of(Single<T> single) {
        return single instanceof u ? (u<T>) single : new u<>(single);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    public final u<T> j(long timeout, TimeUnit unit) { return of(timeout(timeout, unit)); }

    public final u<T> f(Scheduler scheduler) { return of(observeOn(scheduler)); }

    public final u<T> c(Action onFinally) { return of(doFinally(onFinally)); }

    public final u<T> d(Consumer<? super T> onSuccess) { return of(doOnSuccess(onSuccess)); }

    public final g.a.x.b_2 g(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return g.a.x.b_2.of(subscribe(onSuccess, onError));
    }

    public final void h(SingleObserver<? super T> observer) { subscribe(observer); }

    public final T b() { return blockingGet(); }

    public final n_2<T> k() { return n_2.of(toObservable()); }
}
