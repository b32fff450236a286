// Adapter for io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable under its R8-shortened name g.a.z.e.b.m_2.
package g.a.z.e.b;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable;

public final class m_2<T> extends g.a.b_2 {
    public m_2(Flowable<T> source) {
        super(new FlowableIgnoreElementsCompletable<>(source));
    }
}
