package se.dravavia.utforarapp.tesrest.actionhandler;

/**
 * The server no longer accepts the session's token (HTTP 401).
 */
public class SessionExpired extends RuntimeException {
    public SessionExpired(Throwable cause) {
        super("The session has expired", cause);
    }
}
