// Adapter for io.reactivex.subscribers.DisposableSubscriber under its R8-shortened name g.a.d0.a (onNext renamed a,
// the upstream reference kept in the public field e_3 as the callers cancel it through it).
package g.a.d0;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

public abstract class a<T> implements FlowableSubscriber<T>, g.a.x.b_2 {
    public final AtomicReference<Subscription> e_3 = new AtomicReference<>();

    public abstract void a(T t);

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(e_3, s, getClass())) {
            e_3.get().request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(T t) { a(t); }

    @Override
    public final boolean isDisposed() { return e_3.get() == SubscriptionHelper.CANCELLED; }

    @Override
    public final void dispose() { SubscriptionHelper.cancel(e_3); }
}
