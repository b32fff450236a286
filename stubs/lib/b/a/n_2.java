// Stand-in for kotlinx.coroutines.CompletedWithCancellation (shortened name b.a.n_2), gone from the served kotlinx-coroutines: a result with its cancellation handler.
package b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n_2 {
    public final Object a;
    public final Function1<Throwable, Unit> b;

    public n_2(Object result, Function1<Throwable, Unit> onCancellation) {
        this.a = result;
        this.b = onCancellation;
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + a + ", onCancellation=" + b + ")";
    }
}
