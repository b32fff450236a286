// Adapter for io.reactivex.internal.operators.maybe.MaybeJust under its R8-shortened name g.a.z.e.c.d_2.
package g.a.z.e.c;

import io.reactivex.internal.operators.maybe.MaybeJust;

public final class d_2<T> extends g.a.k_2<T> {
    public d_2(T value) {
        super(new MaybeJust<>(value));
    }
}
