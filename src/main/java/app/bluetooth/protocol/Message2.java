/*
 * The base message: only an integer kind, which receivers switch on to choose their handling.
 */
package app.bluetooth.protocol;

public class Message2 {
    public int kind;

    public Message2(int kind) {
        this.kind = kind;
    }
}
