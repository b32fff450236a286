/*
 * Singleton test returning true only if the given Pair's first element is a HasService instance;
 * null first gives false.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.h_2;

import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.HasService;

public final class HasServicePairMatcher implements h_2 {
    public static final HasServicePairMatcher INSTANCE = new HasServicePairMatcher();

    private HasServicePairMatcher() {
    }

    @Override // g.a.y.h_2
    public final boolean test(Object obj) {
        return ((Pair) obj).first instanceof HasService;
    }
}
