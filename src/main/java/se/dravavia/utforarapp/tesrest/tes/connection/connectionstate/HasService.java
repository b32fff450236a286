package se.dravavia.utforarapp.tesrest.tes.connection.connectionstate;

import se.dravavia.utforarapp.tesrest.tes.connection.Connection;

/**
 * A state in which requests can be sent to the server.
 */
public interface HasService {
    Connection getConnection();
}
