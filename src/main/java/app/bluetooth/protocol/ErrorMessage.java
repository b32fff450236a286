/*
 * A message reporting failure, carrying a numeric error code beside its kind.
 */
package app.bluetooth.protocol;

public class ErrorMessage extends Message2 {
    public ErrorMessage(int kind, int errorCode) {
        super(kind);
        this.errorCode = errorCode;
}

    public int errorCode;
}
