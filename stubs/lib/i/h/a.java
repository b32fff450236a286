<<<<<<< HEAD
// Adapter for the Kotlin collections facade (kotlin.collections.CollectionsKt) under its R8-shortened name i.h.a (c = toList).
=======
// Adapter for kotlin.collections.CollectionsKt (shortened name i.h.a): c = toList.
>>>>>>> main
package i.h;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class a {
<<<<<<< HEAD
    private a() {
    }

    public static <T> List<T> c(Iterable<? extends T> iterable) { return CollectionsKt.toList(iterable); }
=======
    public static <T> List<T> c(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
>>>>>>> main
}
