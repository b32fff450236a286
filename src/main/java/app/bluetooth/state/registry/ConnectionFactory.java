/*
 * Opens lock connections: each call builds a new BtConnection, which connects immediately.
 */
package app.bluetooth.state.registry;

import java.io.IOException;

import app.bluetooth.source.Action2;

public class ConnectionFactory
{

    public Action2 openConnection(String address, boolean recover) throws IOException {
        return new BtConnection(address, recover);
    }


}
