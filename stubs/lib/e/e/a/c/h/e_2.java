// Stand-in for Play services' LocationSettingsStates under its R8-shortened name e.e.a.c.h.e_2 (h = GPS usable,
// i = network location usable).
package e.e.a.c.h;

public final class e_2 {
    public final boolean h;
    public final boolean i;

    public e_2(boolean gpsUsable, boolean networkLocationUsable) {
        this.h = gpsUsable;
        this.i = networkLocationUsable;
    }
}
