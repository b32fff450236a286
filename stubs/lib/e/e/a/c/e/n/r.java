// Stand-in for Play services' PendingResultUtil under its R8-shortened name e.e.a.c.e.n.r (a = the status converter
// that turns a failed Status into an ApiException, b_2 = its interface).
package e.e.a.c.e.n;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class r {
    public static final b_2 a = status -> status.hasResolution() ? new ResolvableApiException(status) : new ApiException(status);

    private r() {
    }

    public interface b_2 {
        ApiException convert(Status status);
    }
}
