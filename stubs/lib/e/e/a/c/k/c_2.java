// Stand-in for Play services' OnCompleteListener under its R8-shortened name e.e.a.c.k.c_2 (its callers take the
// shortened Task, g_2).
package e.e.a.c.k;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface c_2<TResult> extends OnCompleteListener<TResult> {
    void a(g_2<TResult> task);

    @Override
    default void onComplete(Task<TResult> task) { a((g_2<TResult>) task); }
}
