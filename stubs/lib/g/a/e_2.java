// Adapter for io.reactivex.CompletableSource under its R8-shortened name g.a.e_2. Its one implementor in the
// tree (NoOpCompletableSource) is a source that never signals, so the default subscribe does nothing.
package g.a;

import io.reactivex.CompletableObserver;

public interface e_2 extends io.reactivex.CompletableSource {
    @Override
    default void subscribe(CompletableObserver observer) {
    }
}
