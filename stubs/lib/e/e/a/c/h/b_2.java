// Stand-in for Play services' LocationSettingsRequest under its R8-shortened name e.e.a.c.h.b_2.
package e.e.a.c.h;

import com.google.android.gms.location.LocationRequest;
import java.util.List;

public final class b_2 {
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public b_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
