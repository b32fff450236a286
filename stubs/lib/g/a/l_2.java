// Adapter for io.reactivex.MaybeObserver under its R8-shortened name g.a.l_2 (onSubscribe takes the shortened Disposable).
package g.a;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

public interface l_2<T> extends MaybeObserver<T> {
    void onSubscribe(g.a.x.b_2 d);

    @Override
    default void onSubscribe(Disposable d) { onSubscribe(g.a.x.b_2.of(d)); }
}
