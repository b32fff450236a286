/*
 * Opens a lock in three steps. start() decodes the TBDN key from Base64 and splits it at the first
 * newline into a key and an IV. It then runs the connect and open sequence on a new thread. Only
 * return code 0 counts as success, and it leads to a status read. Every other code, a failed
 * connect or an exception becomes a LockError. The worker's finally block calls onAbort to shut
 * down the CommandThread.
 */
package dornevex;

import android.util.Base64;

import app.alarm.service.ServerActions;
import app.bluetooth.protocol.CommandThread;
import app.bluetooth.protocol.Message2;
import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.lock.operation.LockOperation;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.TBDN;
import timber.log.Timber;

/**
 * Opens a DorneVex on a worker thread. The result goes through onLockResult, either as a battery
 * status or as a LockError.
 */
public class DorneVexCommunicator extends LockOperation {
	/**
	 * Written by the worker thread and read by onAbort, which also runs on the worker through the
	 * finally block.
	 */
	public CommandThread dorneVex;
	public String address;

	public DorneVexCommunicator(DataManager dm, ServerActions serverActions) {
		super(dm, serverActions);
	}

	@Override
	public void onRetry() {
	}

	@Override
	public void onAbort() {
		// The connect thread's finally block also calls this, so every attempt ends with this
		// shutdown. dorneVex stays null until the worker has created it.
		handler.removeCallbacksAndMessages(null);
		if (dorneVex != null) {
			dorneVex.sendQueue.put(new Message2(5));
			dorneVex.receiveQueue.stop();
		}
	}

	@Override
	public void onError(LockError error) {
		// Sends no status and carries the error; sendStatus does the reverse, passing a status and
		// no error.
		super.onLockResult(address, (short) 0, (short) 1, error, 0, null, null, null, null);
	}

	/**
	 * Maps a raw reading to 2, 1 or 0: 2000 gives 2, 2400 gives 1, 2600 gives 0. A reading of 0 or
	 * below fails the first test but passes the second, so it gives 1.
	 */
	public final short toBatteryLevel(int battery) {
		short result;
		if (battery > 0 && battery <= 2200) {
			result = 2;
		} else if (battery <= 2500) {
			result = 1;
		} else {
			result = 0;
		}

		return result;
	}

	public final void sendStatus(short status) {
		super.onLockResult(address, (short) 0, (short) 0, null, 0, null, status, null, null);
	}

	@Override
	public void start(Person operator, LockDevice device, LockManager.LockAction action, LockCallback deviceHandler, LockInfo info) {
		super.start(operator, device, action, deviceHandler, info);

		TBDN tbdn = info.getTBDN();
		this.address = tbdn.getAddress();
		// Android's decoder throws IllegalArgumentException on malformed Base64, and this method
		// does not catch it.
		byte[] tbdnKey = Base64.decode(tbdn.getKey(), Base64.NO_WRAP);
		final LockKeys keys = new LockKeys();
		if (tbdnKey != null) {
			// key and iv are separated by a newline
			int i;
			// Scans for the first newline. If there is none, i ends at the length and both keys
			// stay null.
			for (i = 0; i < tbdnKey.length; ++i) {
				if (tbdnKey[i] == (byte) '\n')
					break;
			}

			// For the bytes a b newline c d, i is 2, so key gets 2 bytes and iv gets 5 - 2 - 1 =
			// 2. A trailing newline gives an empty iv, which still passes the null check below.
			if (i < tbdnKey.length) {
				keys.key = new byte[i];
				keys.iv = new byte[tbdnKey.length - i - 1];
				System.arraycopy(tbdnKey, 0, keys.key, 0, i);
				System.arraycopy(tbdnKey, i + 1, keys.iv, 0, tbdnKey.length - i - 1);
			}
		}

		if (keys.key != null && keys.iv != null) {
			// Copied into a local so that the worker connects to the address stored by this call
			// to start().
			String address = this.address;
			new Thread(() -> {
				try {
					dorneVex = new CommandThread(address);
					if (dorneVex.connect()) {
						int ret = dorneVex.sendOpenCommand(keys.key, keys.iv);
						switch (ret) {
							case 0:
								sendStatus(toBatteryLevel(dorneVex.getStatus()));
								break;
							case -1:
								Timber.e("Could not create DorneVex RET_ERROR");
								onError(LockError.CONNECTION_FAILED);
								break;
							case -2:
								Timber.e("Could not create DorneVex RET_NO_RIGHTS");
								onError(LockError.INVALID_KEYS);
								break;
							case -4:
								Timber.e("Could not create DorneVex RET_NO_CONNECTION");
								onError(LockError.CONNECTION_FAILED);
								break;
							case -5:
								Timber.e("Could not create DorneVex RET_UNKNOWN");
								onError(LockError.UNKNOWN);
								break;
							default:
								Timber.e("Could not create DorneVex RET_DEFAULT");
								onError(LockError.UNKNOWN);
								break;
						}
					} else {
						onError(LockError.CONNECTION_FAILED);
					}
				} catch (Exception e) {
					Timber.e("Exception in DorneVex", e);
					onError(LockError.UNKNOWN);
				} finally {
					onAbort();
				}
			}).start();
		} else {
			Timber.e("Could not create DorneVex key");
			onError(LockError.UNKNOWN);
		}
	}

	@Override
	public String toString() {
		return "DorneVex";
	}

	public class LockKeys {
		public byte[] key = null;
		public byte[] iv = null;
	}
}
