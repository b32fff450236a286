// Stand-in for Play services' Task implementation (zzu) under its R8-shortened name e.e.a.c.k.d0: completes once,
// then runs each listener on its executor (c = addOnSuccessListener, m = addOnCompleteListener).
package e.e.a.c.k;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class d0<TResult> extends g_2<TResult> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Sets the outcome once and runs the listeners added so far. */
    public void complete(TResult result, Exception exception) {
        List<Runnable> pending;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            this.result = result;
            this.exception = exception;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) listener.run();
    }

    private Task<TResult> add(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(() -> executor.execute(listener));
                return this;
            }
        }
        executor.execute(listener);
        return this;
    }

    @Override public synchronized boolean isComplete() { return complete; }

    @Override public synchronized boolean isSuccessful() { return complete && exception == null; }

    @Override public synchronized Exception getException() { return exception; }

    @Override
    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    @Override
    public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return getResult();
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return add(executor, () -> { if (isSuccessful()) listener.onSuccess(result); });
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(executor, () -> { if (exception != null) listener.onFailure(exception); });
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return add(executor, () -> listener.onComplete(this));
    }

    public Task<TResult> c(Executor executor, e_2<? super TResult> listener) { return addOnSuccessListener(executor, listener); }

    public Task<TResult> m(Executor executor, c_2<TResult> listener) { return addOnCompleteListener(executor, listener); }
}
