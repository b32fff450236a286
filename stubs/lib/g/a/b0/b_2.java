// Adapter for io.reactivex.schedulers.Timed under its R8-shortened name g.a.b0.b_2 (the real Timed is final, so
// this holds one and hands its values on).
package g.a.b0;

import io.reactivex.schedulers.Timed;
import java.util.concurrent.TimeUnit;

public final class b_2<T> {
    public final Timed<T> timed;

    public b_2(Timed<T> timed) {
        this.timed = timed;
    }

    public T value() { return timed.value(); }
    public long time() { return timed.time(); }
    public TimeUnit unit() { return timed.unit(); }
}
