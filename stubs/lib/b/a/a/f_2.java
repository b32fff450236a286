// Adapter for kotlinx.coroutines.internal.DispatchedContinuation (shortened name b.a.a.f_2): c = context, j = countOrElement, l = continuation.
package b.a.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class f_2<T> implements Continuation<T> {
    private final DispatchedContinuation<T> continuation;
    public final Object j;
    public final Continuation<T> l;

    public f_2(CoroutineDispatcher dispatcher, Continuation<? super T> continuation) {
        this.continuation = new DispatchedContinuation<>(dispatcher, continuation);
        this.j = this.continuation.countOrElement;
        this.l = this.continuation.continuation;
    }

    public CoroutineContext c() {
        return continuation.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public String toString() {
        return continuation.toString();
    }
}
