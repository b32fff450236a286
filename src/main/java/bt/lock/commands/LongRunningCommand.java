/*
 * Adds a polling phase after a lock command's normal execute. A RetryCommand is sent, then resent
 * every half second while the lock reports busy. The loop fails with TimedOutException once
 * timeoutMillis (30 seconds by default) has passed, or with LockException if the final reply is
 * not a success.
 */
package bt.lock.commands;

import java.io.IOException;

import app.notify.bluetooth.CachedPayload;
import app.bluetooth.source.Action2;

import se.dravavia.utforarapp.managers.bt.commonlock.LockException;
import se.dravavia.utforarapp.managers.bt.commonlock.TimedOutException;

public abstract class LongRunningCommand extends LockCommand
{
    public long timeoutMillis = 30000L;
    /**
     * Checked by WaitForLockCommand's chunk loop to stop sending early.
     */
    public boolean failed;

    public LongRunningCommand()
    {
    }

    public LongRunningCommand(long timeoutMillis)
    {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void execute(CachedPayload payload, Action2 action) throws IOException
    {
        super.execute(payload, action);

        waitForCompletion(payload, action);
    }

    public void waitForCompletion(CachedPayload payload, Action2 action) throws IOException
    {
        // Send retry commands until timeout or receive the 'completed' status.
        long timeout = System.currentTimeMillis() + timeoutMillis;
        RetryCommand retry = new RetryCommand();
        retry.send(payload, action);

        // An interrupted sleep is swallowed and polling simply continues. The deadline is checked
        // only after each sleep, so the wait can run up to one extra half-second step.
        while (retry.busy)
        {
            // Wait half a second before checking with the lock again.
            try
            {
                Thread.sleep(500);
            }
            catch (InterruptedException e)
            {
            }

            if (timeout < System.currentTimeMillis())
            {
                throw new TimedOutException();
            }
            else
            {
                retry.send(payload, action);
            }
        }

        if (!retry.succeeded)
        {
            // The lock's responseText, when present, is appended to the message.
            throw new LockException("Failed long running operation. " + (retry.responseText == null ? "" : retry.responseText));
        }
    }
}
