package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate;

import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

/**
 * The state of the session towards one server.
 */
public abstract class ConnectionState {
    private final ConnectionConfiguration configuration;
    private final String dm80Uuid;
    private volatile Connection.ConnectionToRemoteState connectionToRemoteState = Connection.ConnectionToRemoteState.DISCONNECTED;

    protected ConnectionState(ConnectionConfiguration configuration, String dm80Uuid) {
        this.configuration = configuration;
        this.dm80Uuid = dm80Uuid;
    }

    public ConnectionConfiguration getConfiguration() {
        return configuration;
    }

    public String getDM80Uuid() {
        return dm80Uuid;
    }

    /**
     * Whether the server answered the last request sent to it.
     */
    public Connection.ConnectionToRemoteState getConnectionToRemoteState() {
        return connectionToRemoteState;
    }

    public void setConnectionToRemoteState(Connection.ConnectionToRemoteState connectionToRemoteState) {
        this.connectionToRemoteState = connectionToRemoteState;
    }
}
