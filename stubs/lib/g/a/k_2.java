// Adapter for io.reactivex.Maybe under its R8-shortened name g.a.k_2: a Maybe over a source, with the renamed
// operators handing on to the real ones.
package g.a;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class k_2<T> extends Maybe<T> {
    public final MaybeSource<T> source;

    public k_2(MaybeSource<T> source) {
        this.source = source;
    }

    /** The given Maybe as a k_2 (itself when it is one already). */
    public static <T> k_2<T> of(Maybe<T> maybe) {
        return maybe instanceof k_2 ? (k_2<T>) maybe : new k_2<>(maybe);
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }

    public final k_2<T> h(Scheduler scheduler) { return of(observeOn(scheduler)); }

    public final <R> k_2<R> f(Function<? super T, ? extends R> mapper) { return of(map(mapper)); }

    public final void b(MaybeObserver<? super T> observer) { subscribe(observer); }

    public final g.a.x.b_2 i(Consumer<? super T> onSuccess) { return g.a.x.b_2.of(subscribe(onSuccess)); }
}
