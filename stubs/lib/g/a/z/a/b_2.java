// Adapter for io.reactivex.internal.disposables.DisposableHelper under its R8-shortened name g.a.z.a.b_2.
package g.a.z.a;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(AtomicReference<Disposable> field) { return DisposableHelper.dispose(field); }
}
