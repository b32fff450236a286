// Adapter for kotlin.collections.CollectionsKt (shortened name i.h.a): c = toList.
package i.h;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a {
    public static <T> List<T> c(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
