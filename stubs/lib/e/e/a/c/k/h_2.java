// Stand-in for Play services' TaskCompletionSource under its R8-shortened name e.e.a.c.k.h_2 (a = its task).
package e.e.a.c.k;

import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2<TResult> extends TaskCompletionSource<TResult> {
    public final d0<TResult> a = (d0<TResult>) getTask();
}
