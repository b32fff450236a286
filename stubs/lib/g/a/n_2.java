// Adapter for io.reactivex.Observable under its R8-shortened name g.a.n_2: an Observable over a source, with
// the renamed operators handing on to the real ones.
package g.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class n_2<T> extends Observable<T> implements q<T> {
    public final ObservableSource<T> source;

    public n_2(ObservableSource<T> source) {
        this.source = source;
    }

    /** The given Observable as an n_2 (itself when it is one already). */
    public static <T> n_2<T> of(Observable<T> observable) {
        return observable instanceof n_2 ? (n_2<T>) observable : new n_2<>(observable);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public static <T> n_2<T> p(Iterable<? extends T> source) { return of(Observable.fromIterable(source)); }

    public static <T> n_2<T> s(T item) { return of(Observable.just(item)); }

    public static n_2<Long> r(long period, TimeUnit unit) { return of(Observable.interval(period, unit)); }

    public static <T> n_2<T> u(Iterable<? extends ObservableSource<? extends T>> sources) { return of(Observable.merge(sources)); }

    public static <T1, T2, R> n_2<R> G(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
                                       BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Observable.zip(source1, source2, zipper));
    }

    public final g.a.x.b_2 A(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                             Consumer<? super g.a.x.b_2> onSubscribe) {
        return g.a.x.b_2.of(subscribe(onNext, onError, onComplete, d -> onSubscribe.accept(g.a.x.b_2.of(d))));
    }

    public final g.a.x.b_2 z(Consumer<? super T> onNext) { return g.a.x.b_2.of(subscribe(onNext)); }

    public final g.a.x.b_2 z(Consumer<? super T> onNext, Consumer<? super Throwable> onError) { return g.a.x.b_2.of(subscribe(onNext, onError)); }

    public final g.a.x.b_2 y() { return g.a.x.b_2.of(subscribe()); }

    public final void b(Observer<? super T> observer) { subscribe(observer); }

    public final n_2<T> i(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        return new n_2<>(new ObservableDoOnEach<>(this, onNext, onError, onComplete, onAfterTerminate));
    }

    public final n_2<T> C(Scheduler scheduler) { return of(subscribeOn(scheduler)); }

    public final n_2<T> v(Scheduler scheduler) { return of(observeOn(scheduler)); }

    public final n_2<T> l(Predicate<? super T> predicate) { return of(filter(predicate)); }

    public final <R> n_2<R> t(Function<? super T, ? extends R> mapper) { return of(map(mapper)); }

    public final <R> n_2<R> o(Function<? super T, ? extends ObservableSource<? extends R>> mapper, boolean delayErrors) {
        return of(flatMap(mapper, delayErrors));
    }

    public final n_2<T> h() { return of(distinct()); }

    public final u<List<T>> F() { return u.of(toList()); }

    public final n_2<T> D(long timeout, TimeUnit unit) { return of(timeout(timeout, unit)); }

    public final n_2<T> f(long delay, TimeUnit unit) { return of(delay(delay, unit)); }

    public final u<T> x() { return u.of(singleOrError()); }
}
