// Stand-in for Play services' GoogleApi (the SettingsClient) under its R8-shortened name e.e.a.c.e.l.b_2 (g = its client).
package e.e.a.c.e.l;

import android.content.Context;

public class b_2 {
    public final c_2 g;

    public b_2(Context context) {
        this.g = new c_2(context);
    }
}
