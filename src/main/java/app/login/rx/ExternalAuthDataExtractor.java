/*
 * Singleton mapper whose apply returns the first element of an android Pair cast to
 * ExternalAuthReceivedData; a first element of another type throws ClassCastException.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.connection.ExternalAuthReceivedData;

public final class ExternalAuthDataExtractor implements g_2 {
    public static final ExternalAuthDataExtractor INSTANCE = new ExternalAuthDataExtractor();

    private ExternalAuthDataExtractor() {
    }

    @Override // g.a.y.g_2
    public final Object apply(Object obj) {
        return (ExternalAuthReceivedData) ((Pair) obj).first;
    }
}
