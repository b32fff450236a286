package se.dravavia.utforarapp.managers.bt.commonlock;

import java.io.IOException;

/**
 * No answer from a BT lock before the deadline of the read or operation.
 */
public class TimedOutException extends IOException {
    public TimedOutException() {
        super("Timed out waiting for the lock");
    }
}
