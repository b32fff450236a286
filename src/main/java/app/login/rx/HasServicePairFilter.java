/*
 * Singleton test that is true only when the first element of the given Pair is a HasService; a
 * null first element gives false.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.h_2;

import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.HasService;

public final class HasServicePairFilter implements h_2 {
    public static final HasServicePairFilter INSTANCE = new HasServicePairFilter();

    private HasServicePairFilter() {
    }

    @Override // g.a.y.h_2
    public final boolean test(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
