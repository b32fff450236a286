// Adapter for io.reactivex.internal.functions.ObjectHelper under its R8-shortened name g.a.z.b.b_2.
package g.a.z.b;

import io.reactivex.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {
    }

    public static <T> T b(T object, String message) { return ObjectHelper.requireNonNull(object, message); }
}
