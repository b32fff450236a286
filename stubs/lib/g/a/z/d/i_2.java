// Adapter for io.reactivex.internal.observers.EmptyCompletableObserver under its R8-shortened name g.a.z.d.i_2
// (the real class is final, so this hands every call on to one).
package g.a.z.d;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.EmptyCompletableObserver;

public final class i_2 implements CompletableObserver, g.a.x.b_2 {
    public final EmptyCompletableObserver observer = new EmptyCompletableObserver();

    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
    @Override public void onComplete() { observer.onComplete(); }
    @Override public void onError(Throwable e) { observer.onError(e); }
    @Override public void dispose() { observer.dispose(); }
    @Override public boolean isDisposed() { return observer.isDisposed(); }
}
