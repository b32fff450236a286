/*
 * Singleton mapper returning the first element of the given Pair cast to Connection; any other
 * first-element type throws ClassCastException.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

public final class PairConnectionExtractor implements g_2 {
    public static final PairConnectionExtractor INSTANCE = new PairConnectionExtractor();

    private PairConnectionExtractor() {
    }

    @Override // g.a.y.g_2
    public final Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
