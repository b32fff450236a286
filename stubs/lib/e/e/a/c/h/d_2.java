// Stand-in for Play services' LocationSettingsResult under its R8-shortened name e.e.a.c.h.d_2 (f = the states).
package e.e.a.c.h;

import com.google.android.gms.common.api.Status;

public final class d_2 {
    public final Status status;
    public final e_2 f;

    public d_2(Status status, e_2 states) {
        this.status = status;
        this.f = states;
    }
}
