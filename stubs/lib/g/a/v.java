// Adapter for io.reactivex.SingleObserver under its R8-shortened name g.a.v (onSubscribe takes the shortened Disposable).
package g.a;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public interface v<T> extends SingleObserver<T> {
    void onSubscribe(g.a.x.b_2 d);

    @Override
    default void onSubscribe(Disposable d) { onSubscribe(g.a.x.b_2.of(d)); }
}
