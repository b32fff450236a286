// Adapter for the Kotlin collections facade (kotlin.collections.CollectionsKt) under its R8-shortened name i.h.a (c = toList).
package i.h;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a {
    private a() {
    }

    public static <T> List<T> c(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }
}
