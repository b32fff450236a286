// Stand-in for Play services' PendingResult under its R8-shortened name e.e.a.c.e.l.d_2 (b = addStatusListener).
package e.e.a.c.e.l;

import com.google.android.gms.common.api.Status;

public class d_2 {
    public final Object result;
    public final Status status;

    public d_2(Object result, Status status) {
        this.result = result;
        this.status = status;
    }

    public Object await() { return result; }

    public void b(StatusListener listener) { listener.onComplete(status); }

    public interface StatusListener {
        void onComplete(Status status);
    }
}
