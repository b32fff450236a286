// Adapter for io.reactivex.internal.operators.completable.CompletablePeek under its R8-shortened name g.a.z.e.a.f_2.
package g.a.z.e.a;

import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletablePeek;

public final class f_2 extends g.a.b_2 {
    public f_2(CompletableSource source, Consumer<? super g.a.x.b_2> onSubscribe, Consumer<? super Throwable> onError,
               Action onComplete, Action onTerminate, Action onAfterTerminate, Action onDispose) {
        super(new CompletablePeek(source, d -> onSubscribe.accept(g.a.x.b_2.of(d)), onError, onComplete, onTerminate,
                onAfterTerminate, onDispose));
    }
}
