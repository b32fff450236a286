// Adapter for kotlinx.coroutines' handleCoroutineExceptionImpl (shortened name b.a.s).
package b.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

public final class s {
    public static void a(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
