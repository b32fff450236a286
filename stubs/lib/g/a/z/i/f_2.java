// Adapter for io.reactivex.internal.subscriptions.SubscriptionHelper under its R8-shortened name g.a.z.i.f_2.
package g.a.z.i;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

public final class f_2 {
    private f_2() {
    }

    public static boolean a(AtomicReference<Subscription> field) { return SubscriptionHelper.cancel(field); }
}
