// Stand-in for Play services' GoogleApiClient under its R8-shortened name e.e.a.c.e.l.c_2 (a = enqueue): runs the
// call on this host and hands back its pending result.
package e.e.a.c.e.l;

import android.content.Context;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    public d_2 a(e.e.a.c.g.i.t call) {
        e.e.a.c.h.d_2 result = call.check(context);
        return new d_2(result, result.status);
    }
}
