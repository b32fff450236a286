// Stand-in for Play services' com.google.android.gms.analytics.GoogleAnalytics under its R8-shortened name
// e.e.a.c.b.c_2 (a = getInstance, d = the context holder, g = the activity trackers, h = callbacks registered,
// b_2 = its activity lifecycle callbacks).
package e.e.a.c.b;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import java.util.HashSet;
import java.util.Set;

public class c_2 {
    private static c_2 instance;

    public final Holder d;
    public final Set<i_2.a> g = new HashSet<>();
    public boolean h;

    private c_2(Context context) {
        this.d = new Holder(context.getApplicationContext(), this);
    }

    public static synchronized c_2 a(Context context) {
        if (instance == null) instance = new c_2(context);
        return instance;
    }

    /** Holds the application context for the analytics objects (a = the context). */
    public static final class Holder {
        public final Context a;
        public final c_2 analytics;

        Holder(Context context, c_2 analytics) {
            this.a = context;
            this.analytics = analytics;
        }
    }

    /** Reports each started activity to the activity trackers. */
    public class b_2 implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            for (i_2.a tracker : g) tracker.onActivityStarted(activity);
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
