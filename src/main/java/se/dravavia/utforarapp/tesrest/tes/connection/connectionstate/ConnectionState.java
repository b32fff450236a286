package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate;

/**
 * The state of the session towards one server.
 */
public abstract class ConnectionState {
    private final ConnectionConfiguration configuration;
    private final String dm80Uuid;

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
}
