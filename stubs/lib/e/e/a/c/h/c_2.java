// Stand-in for Play services' LocationSettingsResponse under its R8-shortened name e.e.a.c.h.c_2 (a = the result).
package e.e.a.c.h;

public class c_2 {
    public Object a;
}
