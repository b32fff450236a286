/*
 * A request holding only a command code, which the worker writes without data.
 */
package app.bluetooth.protocol;

public class CommandMessage extends Message2 {
    public short command;

    public CommandMessage(int kind, short command) {
        super(kind);
        this.command = command;
    }
}
