// Stand-in for Play services' com.google.android.gms.location.LocationRequest (e_3 = priority).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public int e_3 = PRIORITY_BALANCED_POWER_ACCURACY;
}
