/*
 * fetchConfiguration runs syncDevice on a new thread. syncDevice connects to the lock using its
 * address with the colons removed and reads the battery and version. It queues the stores on the
 * data manager thread, saves the address and passes a DornevexControlState with delay 10 to
 * onConfigReceived. writeControlState later reconnects to the saved address on its own thread. It
 * sends the lock timeout and, when the device info is valid, its decoded label. Both paths report
 * CONNECTION_FAILED on a failed connect or any exception, and both disconnect in a finally block.
 */
package dornevex;

import android.text.TextUtils;
import android.util.Base64;

import java.util.Random;

import app.bluetooth.protocol.CommandThread;
import app.bluetooth.protocol.DeviceInfo;
import app.bluetooth.protocol.Message2;
import app.data.repository.LockCallback;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.device.control.ControlState;
import app.device.control.DornevexControlState;
import app.lock.operation.LockSettingsOperation;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;

/**
 * Reads battery, firmware version and serial number from a DorneVex, stores them, then starts a
 * control cycle.
 */
public class DorneVexSettingsCommunicator extends LockSettingsOperation {
	/**
	 * Written by syncDevice on its worker thread and read by writeControlState; it stays null
	 * until a sync has stored it.
	 */
	public String address;

	public DorneVexSettingsCommunicator(DataManager manager) {
		super(manager);
	}

	/**
	 * The timer, success and failure callbacks have no effect in this operation.
	 */
	@Override
	public void onTimerExpired() {

	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onFailure(String label) {

	}

	@Override
	public void fetchConfiguration(LockInfo info, LockDevice device, LockCallback callback) {
		super.fetchConfiguration(info, device, callback);

		new Thread(() -> syncDevice(device)).start();
	}

	@Override
	public void writeControlState(ControlState state) {
		new Thread(() -> {
			// Narrowed to short, so a timeout outside -32768 to 32767 wraps around.
			short descismic = (short) state.getLockTimeout();
			CommandThread thread = new CommandThread(address);
			try {
				if (thread.connect()) {
					thread.sendNumber(descismic);
					// The state's device must be a DeviceInfo; otherwise the ClassCastException is
					// caught and reported as CONNECTION_FAILED.
					DeviceInfo info = (DeviceInfo) state.getDevice();
					if (info.getValid()) {
						thread.sendData(Base64.decode(info.getLabel(), Base64.DEFAULT));
					}
					onConfigSet(true);
				} else {
					reportResult((short) 1, LockError.CONNECTION_FAILED);
				}
			} catch (Exception e) {
				reportResult((short) 1, LockError.CONNECTION_FAILED);
			} finally {
				disconnect(thread);
			}
		}).start();
	}

	/**
	 * Cancels the operation's timeout first, then shuts down the thread's queues the same way
	 * DorneVexCommunicator.onAbort does.
	 */
	public final void disconnect(CommandThread thread) {
		cancelTimeout();
		thread.sendQueue.put(new Message2(5));
		thread.receiveQueue.stop();
	}

	/**
	 * Keeps the colon-free address that writeControlState connects to.
	 */
	public final void saveAddress(String address) {
		this.address = address;
	}

	@Override
	public String toString() {
		return "DorneVexSettings";
	}

	/**
	 * Unlike DorneVexCommunicator.toBatteryLevel, readings of zero or below count as Critical.
	 * Examples: 2200 gives Critical, 2400 gives Low, 2600 gives OK.
	 */
	public final LockDto.BatteryStatus toBatteryStatus(int battery) {
		LockDto.BatteryStatus state;
		if (battery <= 2200) {
			state = LockDto.BatteryStatus.Critical;
		} else if (battery <= 2500) {
			state = LockDto.BatteryStatus.Low;
		} else {
			state = LockDto.BatteryStatus.OK;
		}
		return state;
	}

	public void syncDevice(LockDevice device) {
		address = device.device.getAddress();
		// Colons are removed before connecting, and saveAddress keeps this same form.
		address = address.replace(":", "");
		CommandThread dorneVex = new CommandThread(address);
		try {
			if (dorneVex.connect()) {
				int battery = dorneVex.getStatus();
				int firmwareVersion = dorneVex.getVersion();
				// Each store goes to the data manager thread as its own task; battery and
				// firmwareVersion are effectively final locals, so the lambdas can capture them.
				dataManager.runOnDataManagerThread(() -> dataManager.setInstalledFirmwareVersion(lockInfo, String.valueOf(firmwareVersion)));
				dataManager.runOnDataManagerThread(() -> dataManager.setBattLevel(lockInfo, battery));
				dataManager.runOnDataManagerThread(() -> dataManager.setBattStatus(lockInfo, toBatteryStatus(battery)));
				dataManager.runOnDataManagerThread(() -> {
					String serialNumber = device.getName();
					// A device without a name gets a random serial number instead.
					if (TextUtils.isEmpty(serialNumber)) {
						serialNumber = generateSerialNumber();
					}
					dataManager.setSerialNumber(lockInfo, serialNumber);
				});
				dataManager.runOnDataManagerThread(() -> dataManager.setDeviceName(lockInfo, "DorneVex"));
				// The form shows the type, battery and serial once they are stored, as for the other locks.
				dataManager.runOnDataManagerThread(() -> onLockInfoUpdated(lockInfo));
				// Saved only after a successful connect, so writeControlState reuses the address
				// that worked here.
				saveAddress(address);
				DornevexControlState controlState = new DornevexControlState(new DeviceInfo());
				controlState.delay = 10;
				onConfigReceived(controlState);
			} else {
				reportResult((short) 1, LockError.CONNECTION_FAILED);
			}
		} catch (Exception e) {
			reportResult((short) 1, LockError.CONNECTION_FAILED);
		} finally {
			disconnect(dorneVex);
		}
	}

	/**
	 * Each call returns ten digits, the first from 1 to 9 and the rest from 0 to 9, so the value
	 * always lies between 1000000000 and 9999999999.
	 */
	public static String generateSerialNumber() {
		Random random = new Random();
		char[] serialNumber = new char[10];
		serialNumber[0] = (char) ('1' + random.nextInt(9)); // don't allow to start with 0
		for (int i = 1; i < 10; ++i) {
			serialNumber[i] = (char) ('0' + random.nextInt(10));
		}
		return new String(serialNumber);
	}
}
