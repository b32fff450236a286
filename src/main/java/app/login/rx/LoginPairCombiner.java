/*
 * Three-argument combiner that drops the LoginReceivedData and returns a new Pair of the String
 * and the incoming Pair; for example (data, s, p) gives Pair(s, p).
 */
package app.login.rx;

import android.util.Pair;

import g.a.y.e_2;

import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;

public final class LoginPairCombiner implements e_2 {
    public static final LoginPairCombiner INSTANCE = new LoginPairCombiner();

    private LoginPairCombiner() {
    }

    @Override // g.a.y.e_2
    public final Object a(Object obj, Object obj2, Object obj3) {
        LoginReceivedData loginReceivedData = (LoginReceivedData) obj;
        String str = (String) obj2;
        Pair pair = (Pair) obj3;
        return new Pair(str, pair);
    }
}
