/*
 * Runs a lock upgrade, carried out by LockManager.calibrateLock, and reports its progress and
 * result to a ShiftView. showError(deviceAddress) must run first, because it loads the lock whose
 * device address showForm reads; a null lock makes showForm throw NullPointerException. showForm
 * opens a device session, switches to the DataManager thread, and on success starts calibration
 * with an UpgradeListener. Every view or navigator call goes through mainHandler and checks that a
 * view is attached. cancel stops the running operation through the session handle saved on
 * success.
 */
package app.firmware.upgrade;

import android.os.Handler;
import android.os.Looper;

import app.alarm.presenter.LoginView;
import app.alarm.view.BaseView;
import app.alarm.view.ShiftView;
import app.data.repository.ConnectionListener;
import app.data.repository.LockConnector;
import app.data.repository.LockDevice;
import app.data.repository.LockManager;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;

public class UpgradePresenter implements LoginView {
	public ShiftView view;
	public Navigator navigator;
	public LockInfo lock;
	public LockManager upgrader;
	public LockDevice upgradeHandle;
	public DataManager dataManager;
	public LockConnector deviceService;
	/**
	 * Bound to the main looper, so lambdas posted here run on the UI thread whatever thread the
	 * session or lock callbacks use.
	 */
	public final Handler mainHandler;

	public UpgradePresenter(LockManager upgrader,
					 DataManager dataManager,
					 LockConnector deviceService,
					 Navigator navigator) {
		this.upgrader = upgrader;
		this.dataManager = dataManager;
		this.deviceService = deviceService;
		this.navigator = navigator;
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void showForm() {
		// The session callback's work is moved onto the DataManager thread before calibration
		// starts; only the failure path returns to the main thread, to show the error alert and
		// close the view.
		deviceService.startSession((success, message, handle) ->
					dataManager.runOnDataManagerThread(() -> {
						if (success) {
							// Saved so cancel can stop the operation; until a session succeeds it
							// stays null and cancel does nothing.
							upgradeHandle = handle;
							upgrader.calibrateLock(lock, new UpgradeListener(), upgradeHandle);
						} else {
							mainHandler.post(() -> {
								if (view != null) {
									navigator.showAlertDialog(R.string.upgrade_title, R.string.alert_firmwareupgrade_error, null);
									view.close();
								}
							});
						}
					}),
			lock.getDeviceAddress());
	}

	@Override
	public void showError(String deviceAddress) {
		// Loads the lock record that showForm later connects to and passes to calibrateLock.
		lock = dataManager.getLock(deviceAddress);
	}

	@Override
	public void cancel() {
		if (upgradeHandle != null) {
			upgrader.stopOperation(upgradeHandle, true);
		}
	}

	@Override
	public void onStart() {
		view = null;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void detachView() {

	}

	@Override
	public void attachView(ShiftView view) {
		this.view = (ShiftView) view;
	}

	/**
	 * Each callback re-posts onto mainHandler and checks for an attached view, so a result that
	 * arrives with no view attached changes nothing on screen.
	 */
	public class UpgradeListener implements ConnectionListener {
		@Override
		public void onFailure() {
			// The result comes on the lock's callback thread; the dialog is shown on the main thread.
			mainHandler.post(() -> {
			if (view != null) {
				navigator.showAlertDialog(R.string.upgrade_title, R.string.alert_firmwareupgrade_error, null);
				view.close();
			}
			});
		}

		@Override
		public void onSuccess() {
			// The result comes on the lock's callback thread; the dialog is shown on the main thread.
			mainHandler.post(() -> {
			if (view != null) {
				navigator.showAlertDialog(R.string.upgrade_title, R.string.alert_firmwareupgrade_success, null);
				view.close();
			}
			});
		}

		@Override
		public void onProgress(int progress) {
			// The value is passed to the view unchanged; UpgradeProgressFragment shows it both as
			// the bar position and as the percentage text.
			mainHandler.post(() -> {
			if (view != null) {
				view.updateProgress(progress);
			}
			});
		}

		@Override
		public void onReady() {
			// Calibration reports it is ready, and from then on the dialog's cancel button is
			// hidden.
			mainHandler.post(this::hideProgress);
		}

		public void hideProgress() {
			if (view != null) {
				view.hideCancelButton();
			}
		}
	}
}
