// Stand-in for Play services' HitBuilders.ScreenViewBuilder under its R8-shortened name e.e.a.c.b.g_2.
package e.e.a.c.b;

public class g_2 extends f_2<g_2> {
    public g_2() {
        b("&t", "screenview");
    }
}
