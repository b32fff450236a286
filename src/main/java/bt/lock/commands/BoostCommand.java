/*
 * Command 54 reads the lock's boost settings. The reader parses the response header and checks its
 * status. It then reads thirteen 16-bit fields into a new LockSettings held in boost. After those,
 * two optional trailing fields are read, chosen by how many bytes remain.
 */
package bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import app.bluetooth.source.Action2;
import app.bluetooth.source.LockSettings;
import app.notify.bluetooth.CachedPayload;
import app.bluetooth.state.registry.BtConnection;
import timber.log.Timber;

public class BoostCommand extends LockCommand {
	public LockSettings boost = null;
	public LockSettings getBoost() { return this.boost; }
	
	@Override
	public int getCommandId() { return 54; }

	@Override
	public void execute(CachedPayload key, Action2 action) throws IOException {
		// The reader's constructor does all the parsing, and checkStatus() throws a LockException
		// for any status other than 1.
		BoostReader status = new BoostReader(((BtConnection) action).input);
		status.checkStatus();
	}

	public class BoostReader extends ResponseHeader {
		public BoostReader(DataInputStream in) throws IOException {
			super(in);
			checkStatus();
			
			LockSettings boost = new LockSettings();
			
			// The object is published before the body is read, so if a read throws, boost holds a
			// partly filled object.
			BoostCommand.this.boost = boost;
			
			// Body.
			boost.minTimeLock = in.readShort() & 0xFFFF;
			// Masking with 0xFFFF turns the signed short into an unsigned value: a raw -1 becomes
			// 65535.
			boost.minTimeUnlock = in.readShort()  & 0xFFFF;
			boost.maxTimeLock = in.readShort() & 0xFFFF;
			boost.maxTimeUnlock = in.readShort() & 0xFFFF;
			boost.bumpLimitLock = in.readShort() & 0xFFFF;
			boost.slopeLimitLock = in.readShort() & 0xFFFF;
			boost.bumpLengthLock = in.readShort() & 0xFFFF;
			boost.bumpLimitUnlock =  in.readShort() & 0xFFFF;
			boost.slopeLimitUnlock = in.readShort()  & 0xFFFF;
			boost.bumpLengthUnlock = in.readShort()  & 0xFFFF;
			boost.hardDropLimit = in.readShort()  & 0xFFFF;
			boost.hardCurrentLimit = in.readShort()  & 0xFFFF;
			boost.hardCurrentDerivateLimit = in.readShort()  & 0xFFFF;
			// Failures while reading the optional fields are only logged, so the command still
			// completes with the fields read so far.
			try
			{
				if (in.available() > 0)
				{
					Timber.i("Read hardCurrentBoostTime: %s", in.available());
					// The single byte is read only when exactly three bytes remain, one for this
					// field and two for holdTimeUnlock.
					if (in.available() == 3)
						boost.hardCurrentBoostTime = in.read();
					Timber.i("Read hardCurrentBoostTime: %s", boost.hardCurrentBoostTime);
				}
			}
			catch (Exception e)
			{
				Timber.e(e, "********hardCurrentBoostTime read = ");
			}
			try
			{
				if (in.available() > 0)
				{
					int len = in.available();
					Timber.i("Read holdTimeUnlock: %s", len);
					// When hardCurrentBoostTime holds -2, the remaining bytes are read and
					// discarded. Otherwise a tail of exactly two bytes becomes holdTimeUnlock.
					if (boost.hardCurrentBoostTime == -2)
					{
						for (int i = 0; i < len; i++)
							in.read();
					}
					else if (len == 2)
					{
						boost.holdTimeUnlock = in.readShort() & 0xFFFF;
					}
					Timber.i("Read holdTimeUnlock: %s", boost.holdTimeUnlock);
				}
			}
			catch (Exception e)
			{
				Timber.e(e, "********holdTimeUnlock read = ");
			}
			

			String boostStr = BoostCommand.this.boost.toString();
			Timber.i(boostStr);

		}
	}
}
