// Adapter for io.reactivex.CompletableObserver under its R8-shortened name g.a.c_2 (onSubscribe takes the shortened Disposable).
package g.a;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public interface c_2 extends CompletableObserver {
    void onSubscribe(g.a.x.b_2 d);

    @Override
    default void onSubscribe(Disposable d) { onSubscribe(g.a.x.b_2.of(d)); }
}
