package se.dravavia.utforarapp.managers.bt.commonlock;

import java.io.IOException;

/**
 * A failed exchange with a BT lock. errorCode is the lock's status code (7 battery dead, 71 keys
 * invalid, 120 connection failed, 135 timeout, 232 busy), or 0 when only a message is known.
 */
public class LockException extends IOException {
    public final int errorCode;

    public LockException(int errorCode) {
        super("Lock status " + errorCode);
        this.errorCode = errorCode;
    }

    public LockException(String message) {
        super(message);
        this.errorCode = 0;
    }

    public int getCode() {
        return errorCode;
    }
}
