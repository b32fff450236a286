package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate;

import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState;

/**
 * Builds the state a connection starts from: logged out, with the credentials to log in or to
 * restore the session with.
 */
public final class ConnectionStateHandler {
    public static final ConnectionStateHandler INSTANCE = new ConnectionStateHandler();

    private ConnectionStateHandler() {
    }

    public ConnectionState nextState(ConnectionConfiguration configuration, String secret, String user, boolean flag, String dm80Uuid) {
        return new LoggedOutConnectionState(configuration, secret, user, flag, dm80Uuid);
    }
}
