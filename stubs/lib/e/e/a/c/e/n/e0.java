// Stand-in for Play services' PendingResultUtil status listener under its R8-shortened name e.e.a.c.e.n.e0: completes
// the task with the converted result, or fails it with the converted status.
package e.e.a.c.e.n;

import com.google.android.gms.common.api.Status;

public final class e0 implements e.e.a.c.e.l.d_2.StatusListener {
    public final e.e.a.c.e.l.d_2 pendingResult;
    public final e.e.a.c.k.h_2 completionSource;
    public final d0 resultConverter;
    public final r.b_2 statusConverter;

    public e0(e.e.a.c.e.l.d_2 pendingResult, e.e.a.c.k.h_2 completionSource, d0 resultConverter, r.b_2 statusConverter) {
        this.pendingResult = pendingResult;
        this.completionSource = completionSource;
        this.resultConverter = resultConverter;
        this.statusConverter = statusConverter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            completionSource.setResult(resultConverter.convert(pendingResult.await()));
        } else {
            completionSource.setException(statusConverter.convert(status));
        }
    }
}
