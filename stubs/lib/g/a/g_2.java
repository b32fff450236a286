// Adapter for io.reactivex.Flowable under its R8-shortened name g.a.g_2: a Flowable over a source, with the
// renamed operators handing on to the real ones.
package g.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class g_2<T> extends Flowable<T> {
    public final Publisher<T> source;

    public g_2(Publisher<T> source) {
        this.source = source;
    }

    /** The given Flowable as a g_2 (itself when it is one already). */
    public static <T> g_2<T> of(Flowable<T> flowable) {
        return flowable instanceof g_2 ? (g_2<T>) flowable : new g_2<>(flowable);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public static <T1, T2, R> g_2<R> c(Publisher<? extends T1> source1, Publisher<? extends T2> source2,
                                       BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return of(Flowable.combineLatest(source1, source2, combiner));
    }

    public static <T> g_2<T> l(T item) { return of(Flowable.just(item)); }

    @SafeVarargs
    public static <T, R> g_2<R> b(Function<? super Object[], ? extends R> combiner, Publisher<? extends T>... sources) {
        return of(Flowable.combineLatest(combiner, sources));
    }

    public final g_2<T> n(Scheduler scheduler) { return of(observeOn(scheduler)); }

    public final g.a.x.b_2 s(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
                             Consumer<? super Subscription> onSubscribe) {
        return g.a.x.b_2.of(subscribe(onNext, onError, onComplete, onSubscribe));
    }

    public final g_2<T> i(Predicate<? super T> predicate) { return of(filter(predicate)); }

    public final <R> g_2<R> m(Function<? super T, ? extends R> mapper) { return of(map(mapper)); }

    public final g_2<T> f(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        return new g_2<>(new FlowableDoOnEach<>(this, onNext, onError, onComplete, onAfterTerminate));
    }

    public final void a(Subscriber<? super T> subscriber) { subscribe(subscriber); }

    public final <E extends Subscriber<? super T>> E t(E subscriber) { return subscribeWith(subscriber); }
}
