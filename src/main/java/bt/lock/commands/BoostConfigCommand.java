/*
 * Builds the payload for lock command 55 from a LockSettings object: thirteen big-endian 16-bit
 * fields with a fixed 0xFFFF in the eleventh slot, then up to two optional trailing fields. A null
 * settings object yields a null payload instead of an empty array.
 */
package bt.lock.commands;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import app.bluetooth.source.LockSettings;
import timber.log.Timber;

public class BoostConfigCommand extends LockCommand
{
    public LockSettings boostSettings;

    public BoostConfigCommand(LockSettings boostSettings)
    {
        this.boostSettings = boostSettings;
    }

    @Override
    public int getCommandId()
    {
        return 55;
    }

    @Override
    public byte[] getPayload() throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        LockSettings bs = boostSettings;
        if (bs == null) {
            // Returned before any bytes are written, so callers must handle null rather than a
            // zero-length payload.
            return null;
        }
        DataOutputStream dos = new DataOutputStream(baos);
        dos.writeShort(bs.minTimeLock);
        dos.writeShort(bs.minTimeUnlock);
        dos.writeShort(bs.maxTimeLock);
        dos.writeShort(bs.maxTimeUnlock);
        dos.writeShort(bs.bumpLimitLock);
        dos.writeShort(bs.slopeLimitLock);
        dos.writeShort(bs.bumpLengthLock);
        dos.writeShort(bs.bumpLimitUnlock);
        dos.writeShort(bs.slopeLimitUnlock);
        dos.writeShort(bs.bumpLengthUnlock);
        // Constant filler slot between the unlock bump fields and the hard current limits;
        // writeShort keeps only the low 16 bits.
        dos.writeShort(0xFFFF);
        dos.writeShort(bs.hardCurrentLimit);
        dos.writeShort(bs.hardCurrentDerivateLimit);

        try
        {
            // A value of -2 marks the field as absent. write() emits only the low 8 bits, so this
            // field takes one byte, unlike its neighbours.
            if (bs.hardCurrentBoostTime != -2)
            {
                dos.write(bs.hardCurrentBoostTime);
            }

            if (bs.holdTimeUnlock != -2)
            {
                dos.writeShort(bs.holdTimeUnlock);
            }
        }
        catch (Exception e)
        {
            // A failure here is only logged, and the bytes written so far are still returned.
            Timber.e(e, "********hardCurrentBoostTime writeShort = ");
        }

        return baos.toByteArray();
    }
}
