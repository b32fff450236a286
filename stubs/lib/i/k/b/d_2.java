// Adapter for kotlin.jvm.internal.Intrinsics (shortened name i.k.b.d_2): a = areEqual.
package i.k.b;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
