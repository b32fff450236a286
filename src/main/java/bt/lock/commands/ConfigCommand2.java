/*
 * Serializes a LockInfo2 into the payload of lock command 51. Flags become single bytes,
 * thresholds and times become big-endian 16-bit values, and an optional low-battery short comes
 * last. Each call overwrites battery fields on the passed config before writing them, so the
 * caller's object is changed.
 */
package bt.lock.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.bluetooth.source.LockInfo2;
import timber.log.Timber;

public class ConfigCommand2 extends LockCommand
{
    public LockInfo2 config;

    public ConfigCommand2(LockInfo2 config)
    {
        this.config = config;


    }

    @Override
    public int getCommandId()
    {
        return 51;
    }

    @Override
    public byte[] getPayload() throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        LockInfo2 lock = config;
        // These fixed thresholds replace whatever the config held, and the change stays on the
        // shared config object after the call.
        lock.batteryGoodLevelThreshold = 7500;
        lock.batteryBadLevelThreshold = 6400;
        dos.writeByte(lock.mountedRight ? 1 : 0);
        dos.writeByte(lock.motorOption ? 1 : 0);
        dos.writeShort(lock.batteryGoodLevelThreshold);
        dos.writeShort(lock.batteryBadLevelThreshold);
        dos.writeShort(lock.sessionMaxTime);
        dos.writeShort(lock.minimumWakeTime);
        dos.writeByte(lock.soundEnabled ? 1 : 0);
        // writeByte keeps only the low 8 bits of lockType.
        dos.writeByte(lock.lockType);
        try
        {
            // -2 leaves the field out. Any other value is replaced by 7000 before it is written.
            if (lock.batteryLowLevel != -2)
            {
                lock.batteryLowLevel = 7000;
                dos.writeShort(lock.batteryLowLevel);
            }
        }
        catch (Exception e)
        {
            Timber.e(e, "********exception write = ");
        }

        return baos.toByteArray();
    }
}
