package bt.lock.commands;

import java.io.DataInputStream;
import java.io.IOException;

import app.bluetooth.source.Action2;
import app.notify.bluetooth.CachedPayload;
import app.bluetooth.state.registry.BtConnection;

import se.dravavia.utforarapp.managers.bt.commonlock.LockException;
import timber.log.Timber;

/**
 * Command 12 polls the operation status. Its counters persist across execute() calls on the same
 * instance.
 */
public class RetryCommand extends LockCommand {

	public int successCount = 0;
	public int retryCount = 0;
	public String responseText;
	public boolean succeeded;
	public boolean busy;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCommandId() {
		return 12;
	}

	@Override
	public void execute(CachedPayload key, Action2 action) throws IOException {
		DataInputStream in = ((BtConnection) action).input;
		OperationStatusReader status = null;
		try {
			status = new OperationStatusReader(in);
			status.checkStatus();
			successCount++;
			// Else it's fine, carry on.
		} catch (LockException e) {
			// Below the retry limit, only error 232 changes state: it marks the command busy and
			// counts a retry. Other error codes are dropped.
			if (retryCount < 5) {
				Timber.i("----------------before LockException exception ----------------");
				if (e.errorCode == 232)
				{
					Timber.i("----------------run LockException exception ----------------");
					busy = true;
					succeeded = false;
					responseText = "1";
					// status is still null if the reader's constructor threw.
					if (status != null) {
						status.ignoreStatus = true;
						status.checkStatus();
					}

					Timber.i("retry after exception: %s", ++retryCount);
				}
			}
			else {
				succeeded = false;
				if (status != null) {
					status.ignoreStatus = true;
					status.checkStatus();
				}
				retryCount = 0;
			}
		}
	}

	/**
	 * Status reader.
	 *
	 */
	public class OperationStatusReader extends ResponseHeader {
		public OperationStatusReader(DataInputStream in) throws IOException {
			super(in);
			// successCount goes up by one per execute() and is reset only when a full body
			// arrives. At four, a response without a body is raised as a LockException.
			if (successCount >= 4 && this.extraLength < 2)
			{
				this.ignoreStatus = true;
				throw new LockException(this.statusCode);
			}
			// Every header that is not raised as an error resets retryCount to 0.
			retryCount = 0;
			// ignoreStatus is set before any status check, so checkStatus() on this reader never
			// throws.
			this.ignoreStatus = true;
			// Fewer than two extra bytes means there is no body. The result is then treated as
			// busy with no outcome.
			if (this.extraLength < 2 && successCount < 4) {
				busy = true;
				succeeded = false;
				responseText = "1";
				Timber.i("Empty status response!");
				return;
			}
			successCount = 0;
			//Body
			busy = (((int) in.read()) == 1);
			succeeded = (((int) in.read()) == 1);

			Timber.i("operationSucceeded: %s", succeeded);

			if (this.extraLength > 2) {
				Timber.i("Status response > 2, %s", this.extraLength);
				// Exactly 8 text bytes are read whatever extraLength is. They are decoded with the
				// platform default charset.
				byte[] txtBuf = new byte[8];
				in.read(txtBuf);
				responseText = new String(txtBuf);
			}
			else {
				responseText = null;
			}
		}
	}
}
