/*
 * Command 60 reads the lock's program version, Bluetooth module version, program type code and
 * hardware type as nine single bytes into a new ProgramVersion. execute() stores the reader as the
 * command's status, so the header's battery level stays available afterwards.
 */
package bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import app.bluetooth.source.Action2;
import app.bluetooth.source.ProgramVersion;
import app.notify.bluetooth.CachedPayload;
import app.bluetooth.state.registry.BtConnection;
import timber.log.Timber;

public class FlagsCommand extends LockCommand {
	public ProgramVersion flags = null;

	public ProgramVersion getFlags() {
		return this.flags;
	}

	@Override
	public int getCommandId() {
		return 60;
	}

	@Override
	public void execute(CachedPayload key, Action2 action) throws IOException {
		FlagsReader status = new FlagsReader(((BtConnection) action).input);
		// Stored before the status check, so getBatteryLevel() works even when checkStatus() then
		// throws.
		this.status = status;
		status.checkStatus();
	}

	public class FlagsReader extends ResponseHeader {
		public FlagsReader(DataInputStream in) throws IOException {
			super(in);
			checkStatus();
			
			ProgramVersion flags = new ProgramVersion();
			
			// Published before the body is read, so a failed read leaves a partly filled
			// ProgramVersion.
			FlagsCommand.this.flags = flags;
			
			// Body.
			flags.programVersion = (int) in.read();
			// Each read() gives 0 to 255, or -1 once the stream has ended.
			flags.programSubversion = (int) in.read();
			flags.programBuild = (int) in.read();
			flags.bc4Major = (int) in.read();
			flags.bc4Minor = (int) in.read();
			flags.programTypeCodeHigh = (int) in.read();
			flags.programTypeCodeLow = (int) in.read();
			flags.hardwareTypeHigh = (int) in.read();
			flags.hardwareTypeLow = (int) in.read();

			String flagsStr = FlagsCommand.this.flags.toString();
			Timber.i(flagsStr);
		}
	}
}
