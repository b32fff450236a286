/*
 * Singleton mapper returning the first element of the given Pair unchanged, with no cast on it.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.g_2;

public final class PairFirstExtractor implements g_2 {
    public static final PairFirstExtractor INSTANCE = new PairFirstExtractor();

    private PairFirstExtractor() {
    }

    @Override // g.a.y.g_2
    public final Object apply(Object obj) {
        return ((Pair) obj).first;
    }
}
