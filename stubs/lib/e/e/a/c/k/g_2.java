// Stand-in for Play services' Task under its R8-shortened name e.e.a.c.k.g_2 (i = getResult(Class)).
package e.e.a.c.k;

import com.google.android.gms.tasks.Task;

public abstract class g_2<TResult> extends Task<TResult> {
    public final <X extends Throwable> TResult i(Class<X> exceptionType) throws X { return getResult(exceptionType); }
}
