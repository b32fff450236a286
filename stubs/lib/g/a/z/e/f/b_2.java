// Adapter for io.reactivex.internal.operators.single.SingleDoOnSubscribe under its R8-shortened name g.a.z.e.f.b_2.
package g.a.z.e.f;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

public final class b_2<T> extends g.a.u<T> {
    public b_2(SingleSource<T> source, Consumer<? super g.a.x.b_2> onSubscribe) {
        super(new SingleDoOnSubscribe<>(source, d -> onSubscribe.accept(g.a.x.b_2.of(d))));
    }
}
