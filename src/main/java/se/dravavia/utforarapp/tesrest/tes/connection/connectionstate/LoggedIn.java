package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate;

import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

/**
 * Logged in to the server: the connection carries the session token.
 */
public class LoggedIn extends ConnectionState implements HasService {
    private final Connection connection;
    private final String personnelId;

    public LoggedIn(Connection connection, String token, String personnelId, String dm80Uuid) {
        super(connection.configuration, dm80Uuid);
        this.connection = connection;
        this.personnelId = personnelId;
        connection.token = token;
        setConnectionToRemoteState(Connection.ConnectionToRemoteState.CONNECTED);
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    public String getPersonnelId() {
        return personnelId;
    }
}
