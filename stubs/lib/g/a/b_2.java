// Adapter for io.reactivex.Completable under its R8-shortened name g.a.b_2: a Completable over a source, with the
// renamed operators handing on to the real ones.
package g.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;

public class b_2 extends Completable {
    public final CompletableSource source;

    public b_2(CompletableSource source) {
        this.source = source;
    }

    /** The given Completable as a b_2 (itself when it is one already). */
    public static b_2 of(Completable completable) {
        return completable instanceof b_2 ? (b_2) completable : new b_2(completable);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    public final b_2 d(Scheduler scheduler) { return of(observeOn(scheduler)); }

    public final void b(CompletableObserver observer) { subscribe(observer); }
}
