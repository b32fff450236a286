package bt.lock.commands;

import java.io.DataOutputStream;
import java.io.IOException;

import app.bluetooth.source.Action2;
import app.notify.bluetooth.CachedPayload;
import app.bluetooth.state.registry.BtConnection;

/**
 * Base class for all Bluetooth lock commands.
 */
public abstract class LockCommand {

    /**
     * Set by execute(). It stays null until a response header has been parsed.
     */
    public ResponseHeader status;

    /**
     * Sends the command to the lock using the specified connection.
     *
     * @param key
     *            Locks key.
     * @throws java.io.IOException
     */
    public void send(CachedPayload key, Action2 action) throws IOException {

        // Only BtConnection actions work here; any other Action2 fails with a ClassCastException.
        BtConnection conn = (BtConnection) action;

        // Send command.
        writeHeader(conn.output);
        // Flushed so that the whole frame reaches the lock before execute() blocks reading the
        // reply.
        conn.output.flush();

        execute(key, action);
    }

    /**
     * Executes an implementation of a command.
     *
     * @param key
     *            Locks key.
     * @param action
     *            Connection to the lock.
     * @throws java.io.IOException
     */
    public void execute(CachedPayload key, Action2 action) throws IOException {

        BtConnection conn = (BtConnection) action;

        // status is assigned before checkStatus(), so it is still readable after a failed status,
        // for example by getBatteryLevel().
        this.status = new ResponseHeader(conn.input);
        this.status.checkStatus();
    }

    public int getBatteryLevel() {
        // -1 means no response has been parsed yet.
        return this.status != null ? this.status.batteryLevel : -1;
    }

    /**
     * @param out
     *            The stream to write the payload to (if the version for the
     *            command has payload).
     * @throws java.io.IOException
     */
    public void writePayload(DataOutputStream out) throws IOException {
        byte[] buf = getPayload();
        if (buf != null) {
            // The payload is prefixed by a 4-byte big-endian length. For example, 3 bytes are sent
            // as 00 00 00 03 followed by the bytes. A null payload sends only a length of 0.
            out.writeInt(buf.length);
            out.write(buf);
        } else {
            out.writeInt(0);
        }
    }

    /**
     * Writes the command header to the specified stream.
     *
     * @param out
     *            The stream to write the header to.
     */
    public void writeHeader(DataOutputStream out) throws IOException {
        // Command Id.
        out.writeShort((short) getCommandId());

        // Wire order is a 2-byte command id, the 4-byte payload length, the payload, then one
        // version byte.
        writePayload(out);

        // write(int) sends only the low 8 bits of formatVersion().
        out.write(formatVersion());
    }

    /**
     * Gets the id of the command.
     */
    public abstract int getCommandId();

    /**
     * Gets the version of the command to use.
     */
    public int formatVersion() {
        return 0;
    }

    /**
     * Compiles the payload for sending to the lock.
     *
     */
    public byte[] getPayload() throws IOException {
        return null;
    }
}
