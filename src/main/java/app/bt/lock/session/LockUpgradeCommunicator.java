/*
 * Builds a firmware image for a lock and uploads it over Bluetooth on a background thread.
 * upgrade() makes a CachedPayload key from the lock's TBDN and the device address, then calls
 * createFirmwareImage. It starts UpgradeThread only when both the key and the image exist, and
 * reports false through onUpgradeResult otherwise. UpgradeThread logs in and then sends the image,
 * passing progress to the listener through ProgressListener. onTimeout and the thread's finally
 * block share lockConnection, and each calls perform() on it.
 */
package app.bt.lock.session;

import java.io.IOException;

import app.alarm.service.InitialDataLoader;
import app.alarm.service.ServerActions;
import app.bluetooth.source.Action2;
import app.bluetooth.source.DataBlock;
import app.bluetooth.source.FirmwareVersion2;
import app.bluetooth.state.LockCallback;
import app.bluetooth.state.registry.BtConnection;
import app.data.repository.ConnectionListener;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.device.control.ControlListener;
import app.lock.operation.FirmwareUpgradeOperation;
import app.notify.bluetooth.ByteCounter;
import app.notify.bluetooth.CachedPayload;
import app.session.SessionUserPrefs;
import app.firmware.upgrade.UpgradePresenter;
import app.util.AppUtils;
import bt.lock.commands.LoginCommand;
import bt.lock.commands.WaitForLockCommand;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.FirmwareSignature;
import se.dravavia.utforarapp.data.models.FirmwareVersion;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.TBDN;
import se.dravavia.utforarapp.managers.bt.commonlock.LockException;
import timber.log.Timber;

public class LockUpgradeCommunicator extends FirmwareUpgradeOperation {
	public DataBlock firmware;
	public CachedPayload upgradeKey;
	/**
	 * Set by upgrade() when the upload starts; onTimeout interrupts it if it is present.
	 */
	public Thread upgradeThread;
	/**
	 * Created at the start of UpgradeThread.run, so it stays null until the worker reaches that
	 * point; both onTimeout and the worker's finally block call perform() on it.
	 */
	public Action2 lockConnection;
	public InitialDataLoader manager;

	/**
	 * Passed to the LoginCommand; every callback is empty, so state, connection and data events
	 * during login have no effect here.
	 */
	public class UpgradeListener implements ControlListener {
		@Override
		public void onStateChanged(LockError error) {

		}

		@Override
		public void onConnected() {

		}

		@Override
		public void onDisconnected() {

		}

		@Override
		public void onData(TBDN tbdn) {

		}
	}

	/**
	 * Set as the uploader's progress listener; hands the percentage to the upgrade's listener on
	 * the handler's thread.
	 */
	public class ProgressListener implements LockCallback {
		@Override
		public void onProgress(int percent) {
			handler.post(() -> listener.onProgress(percent));
		}
	}

	public LockUpgradeCommunicator(DataManager dm, ServerActions sa, InitialDataLoader manager, SessionUserPrefs model) {
		super(dm, sa);
		this.manager = manager;
	}

	@Override
	public void onTimeout() {
		// Removes every pending callback on the handler, such as queued progress posts, so none
		// reach the listener after the timeout.
		handler.removeCallbacksAndMessages(null);
		if (upgradeThread != null) {
			// interrupt only sets the thread's interrupt flag; the upload stops only where the
			// running command reacts to it.
			upgradeThread.interrupt();
		}
		if (lockConnection != null) {
			lockConnection.perform();
		}
	}

	@Override
	public void upgrade(LockInfo info, ConnectionListener context, LockDevice device) {
		// createFirmwareImage reads the inherited lockInfo and dataManager, not the info argument.
		super.upgrade(info, context, device);
		String address = device.device.getAddress();
		TBDN tbdn = info.getTBDN();
		// UpgradeThread later uses upgradeKey.label both as the connection target and as the
		// address in every result it reports.
		upgradeKey = new CachedPayload(tbdn.getValidFrom(), tbdn.getValidUntil(), tbdn.getKey(), address);
		try {
			// A malformed version string throws a RuntimeException, which is reported as a failed
			// result.
			firmware = createFirmwareImage();
		} catch (IOException e) {
			Timber.e(e, " BtLockUpgradeCommunicator got IOException when creating firmware ");
			onUpgradeResult(info.getDeviceAddress(), false);
			return;
		} catch (RuntimeException e) {
			Timber.e(e, " BtLockUpgradeCommunicator got exception when creating firmware ");
			onUpgradeResult(info.getDeviceAddress(), false);
			return;
		}

		// The upload starts only when both the key and the image exist; otherwise the failure is
		// reported at once on the calling thread.
		if (upgradeKey != null && firmware != null) {
			upgradeThread = new UpgradeThread();
			upgradeThread.start();
		} else {
			onUpgradeResult(info.getDeviceAddress(), false);
		}
	}

	/**
	 * Splits the version string on underscores. The first two parts each lose one leading
	 * character and are read as the hardware and software numbers; each later part is split at its
	 * first digit. For example, X3_Y7_AB12 gives hardware 3, software 7, prefix AB (vendor 0) and
	 * version text 12.
	 */
	public final DataBlock createFirmwareImage() throws IOException {
		FirmwareVersion firmwareVersion = dataManager.getFirmwareVersion(lockInfo.getRecommendedFirmwareVersion());
		FirmwareSignature signature = dataManager.getFirmwareSignature(lockInfo.getDeviceAddress());

		String version = firmwareVersion.getVersion();

		FirmwareVersion2[] codeVersions;

		try {
			String[] versions = AppUtils.splitOnChar(version, '_');
			FirmwareVersion2 mainVersion = new FirmwareVersion2();
			mainVersion.hardwareVersion = Integer.parseInt(versions[0].substring(1));
			mainVersion.softwareVersion = Integer.parseInt(versions[1].substring(1));
			// One entry for each part after the first two.
			codeVersions = new FirmwareVersion2[versions.length - 2];
			for (int i = 2; i < versions.length; i++) {
				String tmp = versions[i];
				// each part is a vendor prefix followed by the version number
				for (int j = 0; j < tmp.length(); ++j) {
					char c = tmp.charAt(j);
					if (c >= '0' && c <= '9') {
						String codeVersion = tmp.substring(0, j);
						String versionNumber = tmp.substring(j);
						// The two known prefixes map to vendor 1 and 2; any other prefix maps to
						// 0.
						mainVersion.vendor = "NEC".equals(codeVersion) ? 1 : "BC".equals(codeVersion) ? 2 : 0;
						mainVersion.versionNumber = FirmwareVersion2.parseVersion(versionNumber);
						break;
					}
				}
				codeVersions[i - 2] = new FirmwareVersion2(mainVersion);
			}
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}

		// The image is built from the first code version only.
		FirmwareVersion2 firmwareSignature = codeVersions[0];
		ByteCounter osData = new ByteCounter(firmwareSignature, signature.getSignature(), firmwareVersion.getData(), firmwareVersion.getChecksum());
		return new DataBlock(osData, osData.source, osData.headerBytes, osData.attempts, 128);
	}

	/**
	 * Runs login and upload in that order on one connection; any failure reports false with the
	 * key's label.
	 */
	public class UpgradeThread extends Thread {

		@Override
		public void run() {
			try {
				lockConnection = new BtConnection(upgradeKey.label, false);
				((UpgradePresenter.UpgradeListener) listener).onReady();
				LoginCommand loginCommand = new LoginCommand(upgradeKey, false, null, manager, new UpgradeListener());
				WaitForLockCommand uploader = new WaitForLockCommand(firmware, loginCommand);
				uploader.progressListener = new ProgressListener();
				// Login must finish before the upload is sent; a LockException from either step
				// skips straight to the catch.
				loginCommand.send(upgradeKey, lockConnection);
				uploader.send(upgradeKey, lockConnection);
				onUpgradeResult(upgradeKey.label, true);
			} catch (LockException ex) {
				Timber.w(ex, "BT got LockException when performing lock upgrade operation.");
				LockError error = LockError.UNKNOWN;
				// map the lock's fail code to an error
				switch (ex.errorCode) {
					case 71:
						error = LockError.INVALID_KEYS;
						break;
					case 120:
						error = LockError.CONNECTION_FAILED;
						break;
					case 135:
						error = LockError.TIMED_OUT;
						break;
					default:
						break;

				}
				// The mapped error is only logged; the reported result is just false.
				Object[] objArr2 = {error};
				Timber.w("BT got authentication error with fail code %s", objArr2);
				onUpgradeResult(upgradeKey.label, false);
			} catch (IOException e) {
				Timber.w(e, "BT got IOException when performing lock upgrade operation.");
				onUpgradeResult(upgradeKey.label, false);
			} catch (Exception e) {
				Timber.w(e, "BT got Exception when performing lock upgrade operation.");
				onUpgradeResult(upgradeKey.label, false);
			} finally {
				if (lockConnection != null) {
					lockConnection.perform();
				}
			}
		}
	}
}
