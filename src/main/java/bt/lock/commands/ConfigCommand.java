/*
 * Command 50 reads the lock's configuration into a new LockInfo2. The body holds byte flags,
 * signed 16-bit thresholds and times, a lock-type byte, the serial-number bytes and, only if bytes
 * remain, a battery-low level. Any header with a status other than 1 throws before the body is
 * read.
 */
package bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import app.bluetooth.source.Action2;
import app.bluetooth.source.LockInfo2;
import app.notify.bluetooth.CachedPayload;
import app.bluetooth.state.registry.BtConnection;
import timber.log.Timber;

public class ConfigCommand extends LockCommand {
	public LockInfo2 config = null;

	public LockInfo2 getConfig() { return this.config; }

	@Override
	public int getCommandId() { return 50; }

	@Override
	public void execute(CachedPayload key, Action2 action) throws IOException {
		ConfigReader status = new ConfigReader(((BtConnection) action).input);
		status.checkStatus();
	}

	public class ConfigReader extends ResponseHeader {
		public ConfigReader(DataInputStream in) throws IOException {
			super(in);
			// This sets the command's status field, so getBatteryLevel() reports the battery level
			// from this header.
			status = this;
			checkStatus();

			LockInfo2 info = new LockInfo2();

			ConfigCommand.this.config = info;

			// Body.
			info.mountedRight = (((int) in.read()) == 1);
			// Only a byte equal to 1 gives true, so 0, other values and the -1 returned at end of
			// stream all give false.
			info.motorOption = (((int) in.read()) == 1);
			info.batteryGoodLevelThreshold = (short) in.readShort();
			info.batteryBadLevelThreshold = (short) in.readShort();
			info.sessionMaxTime = (short) in.readShort();
			info.minimumWakeTime = (short) in.readShort();
			info.soundEnabled = (((int) in.read()) == 1);
			info.lockType = (int) in.readByte();
			// Reads up to serialNumber.length bytes into the existing array, and may fill fewer if
			// fewer have arrived.
			in.read(info.serialNumber);
			try {
				// The battery-low level is optional and read only when bytes remain. A failure
				// here is logged, not thrown.
				if (in.available() > 0) {
					info.batteryLowLevel = in.readShort();
				}
			}catch (Exception e){
				Timber.e(e, "********exception read = ");
			}

			String configStr = ConfigCommand.this.config.toString();
			Timber.i(configStr);

		}
	}
}
