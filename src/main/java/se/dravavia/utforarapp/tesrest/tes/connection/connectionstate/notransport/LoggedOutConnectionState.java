package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.notransport;

import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Not logged in to the server; holds what a login or session restore needs: the password or
 * token, the user name or personnel id, and the PNC or DM80-only flag.
 */
public class LoggedOutConnectionState extends ConnectionState {
    private final String secret;
    private final String user;
    private final boolean flag;

    public LoggedOutConnectionState(ConnectionConfiguration configuration, String secret, String user, boolean flag, String dm80Uuid) {
        super(configuration, dm80Uuid);
        this.secret = secret;
        this.user = user;
        this.flag = flag;
    }

    public String getSecret() {
        return secret;
    }

    public String getUser() {
        return user;
    }

    public boolean getFlag() {
        return flag;
    }
}
