/*
 * Singleton mapper whose apply returns the Pair's first element as a Connection; a non-Connection
 * first element throws ClassCastException.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

public final class PairConnectionGetter implements g_2 {
    public static final PairConnectionGetter INSTANCE = new PairConnectionGetter();

    private PairConnectionGetter() {
    }

    @Override // g.a.y.g_2
    public final Object apply(Object obj) {
        return (Connection) ((Pair) obj).first;
    }
}
