// Stand-in for Play services' location settings call under its R8-shortened name e.e.a.c.g.i.t: checks the
// request against this host's LocationManager; unmet settings give RESOLUTION_REQUIRED with the system's location
// settings screen as the resolution.
package e.e.a.c.g.i;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class t {
    public final e.e.a.c.e.l.c_2 client;
    public final e.e.a.c.h.b_2 request;

    public t(e.e.a.c.e.l.c_2 client, e.e.a.c.h.b_2 request) {
        this.client = client;
        this.request = request;
    }

    public e.e.a.c.h.d_2 check(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean enabled = locationManager != null && locationManager.isLocationEnabled();
        Status status;
        if (enabled && (gps || network)) {
            status = new Status(CommonStatusCodes.SUCCESS, null, null);
        } else {
            PendingIntent settings = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    PendingIntent.FLAG_IMMUTABLE);
            status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings);
        }
        return new e.e.a.c.h.d_2(status, new e.e.a.c.h.e_2(gps, network));
    }
}
