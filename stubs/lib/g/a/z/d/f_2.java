// Adapter for io.reactivex.internal.observers.CallbackCompletableObserver under its R8-shortened name g.a.z.d.f_2
// (the real class is final, so this hands every call on to one).
package g.a.z.d;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;

public final class f_2 implements CompletableObserver, g.a.x.b_2 {
    public final CallbackCompletableObserver observer;

    public f_2(Consumer<? super Throwable> onError, Action onComplete) {
        this.observer = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override public void onSubscribe(Disposable d) { observer.onSubscribe(d); }
    @Override public void onComplete() { observer.onComplete(); }
    @Override public void onError(Throwable e) { observer.onError(e); }
    @Override public void dispose() { observer.dispose(); }
    @Override public boolean isDisposed() { return observer.isDisposed(); }
}
