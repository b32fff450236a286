// Stand-in for Play services' PendingResultUtil result converter under its R8-shortened name e.e.a.c.e.n.d0: puts the
// result into the response.
package e.e.a.c.e.n;

public final class d0 {
    public final e.e.a.c.h.c_2 response;

    public d0(e.e.a.c.h.c_2 response) {
        this.response = response;
    }

    public e.e.a.c.h.c_2 convert(Object result) {
        response.a = result;
        return response;
    }
}
