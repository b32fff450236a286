// Stand-in for Play services' com.google.android.gms.analytics.Tracker under its R8-shortened name e.e.a.c.b.i_2:
// keeps the sent hits in memory and logs them (p0 = initialize, k0 = log, s0 = send, t0 = set, also under its real name; e_3 = the context
// holder, l = the exception reporter, g = auto activity tracking, k = the activity tracker).
package e.e.a.c.b;

import android.app.Activity;
import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i_2 {
    public final c_2.Holder e_3;
    public final Map<String, String> params = new HashMap<>();
    public final List<Map<String, String>> hits = new ArrayList<>();
    public b_2 l;
    public boolean g;
    public final a k;

    public i_2(c_2.Holder holder, String trackingId) {
        this.e_3 = holder;
        this.k = new a();
        params.put("&tid", trackingId);
    }

    public void p0() {
        params.put("&an", e_3.a.getPackageName());
    }

    public void k0(String message) {
        Log.i("GAv4", message);
    }

    public synchronized void s0(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        hits.add(sent);
        Log.v("GAv4", "Hit: " + sent);
    }

    public void set(String key, String value) {
        t0(key, value);
    }

    public synchronized void t0(String key, String value) {
        params.put(key, value);
    }

    /** Sends a screen view for each started activity while enabled (g). */
    public class a {
        public boolean g;

        public c_2 d0() { return e_3.analytics; }

        public void onActivityStarted(Activity activity) {
            if (!g) return;
            t0("&cd", activity.getClass().getCanonicalName());
            s0(new g_2().a());
        }
    }
}
