package se.dravavia.utforarapp.tesrest;

/**
 * No server connection is logged in.
 */
public class NoConnectionsException extends RuntimeException {
    public NoConnectionsException() {
        super("No server connection is logged in");
    }
}
