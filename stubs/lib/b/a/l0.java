// Adapter for kotlinx.coroutines.Job (shortened name b.a.l0), G = invokeOnCompletion(onCancelling, invokeImmediately, handler).
package b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface l0 extends Job {
    default y G(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        DisposableHandle handle = invokeOnCompletion(onCancelling, invokeImmediately, handler);
        return handle::dispose;
    }
}
