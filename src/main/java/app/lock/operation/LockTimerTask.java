/*
 * Runs on the Timer's thread and passes expiry to the owning settings operation's onTimerExpired,
 * keeping a strong reference to that owner.
 */
package app.lock.operation;

import java.util.TimerTask;

/**
 * Timer for LockSettingsOperation
 */
public class LockTimerTask extends TimerTask {

    public final LockSettingsOperation owner;

    public LockTimerTask(final LockSettingsOperation owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onTimerExpired();
    }
}
