// Adapter for io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax under its R8-shortened name g.a.z.e.b.n_2.
package g.a.z.e.b;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

public final class n_2 {
    public static final FlowableInternalHelper.RequestMax INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private n_2() {
    }
}
