// Stand-in for Play services' HitBuilders.EventBuilder under its R8-shortened name e.e.a.c.b.d_2.
package e.e.a.c.b;

public class d_2 extends f_2<d_2> {
    public d_2() {
        b("&t", "event");
    }
}
