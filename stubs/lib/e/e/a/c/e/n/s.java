// Adapter for the R8 merge class e.e.a.c.e.n.s (Play services Preconditions bucket): w = Dagger
// Preconditions.checkNotNull(T, String), B = Kotlin collectionSizeOrDefault, V = RxJava Disposables.fromRunnable.
package e.e.a.c.e.n;

import dagger.internal.Preconditions;
import io.reactivex.disposables.Disposables;
import kotlin.collections.CollectionsKt;

public final class s {
    private s() {
    }

    public static <T> T w(T reference, String errorMessage) { return Preconditions.checkNotNull(reference, errorMessage); }

    public static <T> int B(Iterable<? extends T> iterable, int defaultSize) { return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }

    public static g.a.x.b_2 V(Runnable run) { return g.a.x.b_2.of(Disposables.fromRunnable(run)); }
}
