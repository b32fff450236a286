// Stand-in for RootBeer's com.scottyab.rootbeer.util.QLog under its R8-shortened name e.f.a.c.a (a = e, c = v).
package e.f.a.c;

import android.util.Log;

public final class a {
    private static final String TAG = "RootBeer";

    private a() {
    }

    public static void a(String message) { Log.e(TAG, "[QLog] " + message); }

    public static void c(String message) { Log.v(TAG, "[QLog] " + message); }
}
