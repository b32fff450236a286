// Stand-in for Play services' com.google.android.gms.location.LocationServices under its R8-shortened name e.e.a.c.h.a
// (a = getSettingsClient).
package e.e.a.c.h;

import android.app.Activity;

public final class a {
    private a() {
    }

    public static e.e.a.c.e.l.b_2 a(Activity activity) { return new e.e.a.c.e.l.b_2(activity); }
}
