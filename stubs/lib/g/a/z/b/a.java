// Adapter for io.reactivex.internal.functions.Functions under its R8-shortened name g.a.z.b.a: its constants
// (b = EMPTY_RUNNABLE, c = EMPTY_ACTION, d = EMPTY_CONSUMER, e_3 = ON_ERROR_MISSING) handed on to the real ones,
// and d_2 = Array6Func.
package g.a.z.b;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;
import io.reactivex.internal.functions.Functions;

public final class a {
    public static final Runnable b = Functions.EMPTY_RUNNABLE;
    public static final g.a.y.a c = Functions.EMPTY_ACTION::run;
    public static final g.a.y.d_2<Object> d = Functions.emptyConsumer()::accept;
    public static final g.a.y.d_2<Throwable> e_3 = Functions.ON_ERROR_MISSING::accept;

    private a() {
    }

    public static final class d_2<T1, T2, T3, T4, T5, T6, R> implements Function<Object[], R> {
        public final Function<Object[], R> function;

        public d_2(Function6<T1, T2, T3, T4, T5, T6, R> f) {
            this.function = Functions.toFunction(f);
        }

        @Override
        public R apply(Object[] array) throws Exception { return function.apply(array); }
    }
}
