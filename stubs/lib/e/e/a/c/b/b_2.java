// Stand-in for Play services' com.google.android.gms.analytics.ExceptionReporter under its R8-shortened name
// e.e.a.c.b.b_2: sends an exception hit, then hands the exception on to the handler it replaced.
package e.e.a.c.b;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class b_2 implements Thread.UncaughtExceptionHandler {
    public final i_2 tracker;
    public final Thread.UncaughtExceptionHandler original;
    public final Context context;

    public b_2(i_2 tracker, Thread.UncaughtExceptionHandler original, Context context) {
        this.tracker = tracker;
        this.original = original;
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "exception");
        hit.put("&exd", throwable.getClass().getSimpleName() + " (@" + thread.getName() + ")");
        hit.put("&exf", "1");
        tracker.s0(hit);
        if (original != null) original.uncaughtException(thread, throwable);
    }
}
