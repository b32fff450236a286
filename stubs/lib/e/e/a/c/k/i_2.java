// Stand-in for Play services' TaskExecutors under its R8-shortened name e.e.a.c.k.i_2 (a = MAIN_THREAD).
package e.e.a.c.k;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private i_2() {
    }
}
