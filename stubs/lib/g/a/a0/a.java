// Adapter for io.reactivex.observers.DisposableObserver under its R8-shortened name g.a.a0.a (onNext renamed a,
// the upstream reference kept in the public field e_3 as the callers dispose it through it).
package g.a.a0;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import java.util.concurrent.atomic.AtomicReference;

public abstract class a<T> implements Observer<T>, g.a.x.b_2 {
    public final AtomicReference<Disposable> e_3 = new AtomicReference<>();

    public abstract void a(T t);

    @Override
    public final void onSubscribe(Disposable d) {
        EndConsumerHelper.setOnce(e_3, d, getClass());
    }

    @Override
    public void onNext(T t) { a(t); }

    @Override
    public final boolean isDisposed() { return e_3.get() == DisposableHelper.DISPOSED; }

    @Override
    public final void dispose() { DisposableHelper.dispose(e_3); }
}
