/*
 * Singleton mapper whose apply returns the first element of an android Pair cast to
 * RegisterPhoneReceivedData; a first element of another type throws ClassCastException.
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.g_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.connection.RegisterPhoneReceivedData;

public final class RegisterPhoneDataExtractor implements g_2 {
    public static final RegisterPhoneDataExtractor INSTANCE = new RegisterPhoneDataExtractor();

    private RegisterPhoneDataExtractor() {
    }

    @Override // g.a.y.g_2
    public final Object apply(Object obj) {
        return (RegisterPhoneReceivedData) ((Pair) obj).first;
    }
}
