// Adapter for kotlinx.coroutines.internal.SystemPropsKt (shortened name b.a.a.q): a = systemProp.
package b.a.a;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class q {
    public static String a(String propertyName) {
        return SystemPropsKt.systemProp(propertyName);
    }
}
