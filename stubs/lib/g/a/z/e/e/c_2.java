// Adapter for io.reactivex.internal.operators.observable.ObservableCollectSingle under its R8-shortened name g.a.z.e.e.c_2.
package g.a.z.e.e;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.operators.observable.ObservableCollectSingle;
import java.util.concurrent.Callable;

public final class c_2<T, U> extends g.a.u<U> {
    public c_2(ObservableSource<T> source, Callable<? extends U> initialSupplier, BiConsumer<? super U, ? super T> collector) {
        super(new ObservableCollectSingle<>(source, initialSupplier, collector));
    }
}
