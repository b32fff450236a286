/*
 * Singleton test on a ConnectionState that returns true only for a LoggedIn instance; null gives
 * false, and a non-ConnectionState argument throws ClassCastException.
 */
package app.login.rx;

import g.a.y.h_2;

import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.LoggedIn;

public final class LoggedInStateMatcher implements h_2 {
    public static final LoggedInStateMatcher INSTANCE = new LoggedInStateMatcher();

    private LoggedInStateMatcher() {
    }

    @Override // g.a.y.h_2
    public final boolean test(Object obj) {
        return (ConnectionState) obj instanceof LoggedIn;
    }
}
