/*
 * Runs the screen that registers a new lock, or updates a stored one, for a person. It loads the
 * person and any stored lock, starts a discovery session, opens the chosen device, writes settings
 * to it and registers them with the server. Lock and session callbacks send their view work
 * through a main-looper Handler. Several of those posted blocks check the view for null, because
 * onStart clears it. Fields such as lockInfo, person, currentDevice, lockSecret, secureDoor and
 * calibrating are set by earlier calls and read by later ones. So showContactInfo must run before
 * showData, and showData before the unlock, lock and write methods that use currentDevice.
 */
package app.keychain.setup;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import g.a.z.b.a;
import app.data.realm.p2;

import java.util.Iterator;
import java.util.List;

import app.alarm.presenter.EmployeeView;
import app.alarm.service.InitialDataLoader;
import app.alarm.service.ResponseBodyHandler;
import app.alarm.service.ServerActions;
import app.alarm.view.BaseView;
import app.alarm.view.LockDetailView;
import app.bluetooth.protocol.DeviceInfo;
import app.data.repository.LockCallback;
import app.data.repository.LockConnector;
import app.data.repository.LockDevice;
import app.data.repository.LockError;
import app.data.repository.LockManager;
import app.device.control.ControlState;
import app.ui.callback.Marker;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetLockSecretAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RegisterLockAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.LockSecretDto;
import timber.log.Timber;

public class RegisterLockPresenter implements EmployeeView {
    /**
     * Bound to the main looper; the callbacks post their view updates through it so the view is
     * touched on the UI thread.
     */
    public final Handler handler;
    public DataManager dataManager;
    public LockConnector lockInstaller;
    public ServerActions serverActions;
    public LockManager lockController;
    public LockDetailView view;
    public LockInfo lockInfo;
    public Person person;
    /**
     * Monitor that LockInfoCallback notifies when a result or lock info arrives.
     */
    public Object waitLock = new Object();
    /**
     * Set to true by onStart. OperationCallback.onTimeout reads it to skip the disconnect UI once,
     * then sets it back to false.
     */
    public boolean cancelled;
    public boolean lockInfoReceived;
    public InitialDataLoader lockSecretService;
    /**
     * The lock secret and its flag are filled in by the callback in showTimeline and copied into
     * DORNEVEX settings by showRecord.
     */
    public String lockSecret;
    public boolean secretFlag;
    /**
     * Set by showRecordDetails for ACE devices only; it gates both calibration and the extra error
     * handling in calibrationCallback.onResult.
     */
    public boolean secureDoor;
    public LockDevice currentDevice;
    /**
     * Blocks a second calibration from starting. startCalibrationIfReady sets it; showContactInfo
     * and a failed result on a secure door clear it.
     */
    public boolean calibrating = false;

    public RegisterLockPresenter(DataManager dataManager, ServerActions serverActions,
                                 LockConnector lockInstaller, LockManager lockController,
                                 InitialDataLoader lockSecretService) {
        this.dataManager = dataManager;
        this.serverActions = serverActions;
        this.lockInstaller = lockInstaller;
        this.lockController = lockController;
        this.lockSecretService = lockSecretService;

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void attachView(LockDetailView view) {
        this.view = (LockDetailView) view;
        // Attaching shows the fetching-settings state at once, before any lock data has been
        // loaded.
        this.view.showFetchingSettings();
    }

    @Override
    public void onStart() {
        // Clearing the view makes the null-checked posted blocks skip their UI work. Setting
        // cancelled silences the next OperationCallback timeout. Commands are stopped only if
        // showData has already opened a device.
        this.view = null;
        cancelled = true;
        lockInstaller.reset();
        if (currentDevice != null) {
            lockController.commandsFor(currentDevice).stop();
        }
    }

    @Override
    public void detachView() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void showEmployee() {
        // The discovery session is reset before navigating back so that it does not keep reporting
        // to this presenter.
        lockInstaller.reset();
        this.view.goBack();
    }

    @Override
    public void showData(LockDevice data) {
        // Stored first because showInfo, showNoRecords, showRecord and the other command methods
        // all act on currentDevice.
        this.currentDevice = data;
        view.showConnecting();
        // Runs on the data manager thread and stores the address with colons stripped, so
        // "AA:BB:CC" becomes "AABBCC".
        dataManager.runOnDataManagerThread(() -> storeDeviceAddressOnThread(data));

        // DORNEVEX devices report through LockEventCallback, which posts to the main thread. Other
        // types use LockInfoCallback, which also signals waitLock.
        if (data.type == LockDevice.ConnectionType.DORNEVEX) {
            lockController.openLock(data, lockInfo, new LockEventCallback());
        } else {
            lockController.openLock(data, lockInfo, new LockInfoCallback());
        }
    }

    @Override
    public void showContactInfo(String lockID, String mfrID, String iEmployeeID) {
        // The person is stored even when the lookup returns null; only the title depends on the
        // null check.
        person = dataManager.getPerson(iEmployeeID);
        if (person != null) {
            view.showTitle(person.getName());
        }
        // When lockID is null, lockInfo keeps whatever value it already held, which is null on
        // first use.
        if (lockID != null) {
            lockInfo = dataManager.getLock(lockID);
        }
        // The step is REGISTER when no stored lock was found and UPDATE otherwise, matching the
        // branch below.
        view.setSetupStep(lockInfo == null ?  SetupStep.REGISTER : SetupStep.UPDATE);
        if (lockInfo != null) {
            view.showLockInfo(lockInfo);
            view.setRegisterButtonText(R.string.update_lock);
            // An existing lock is handed to the session, while a new registration passes null
            // below.
            lockInstaller.startLockSession(new InstallListener(), lockInfo);
        } else {
            view.setRegisterButtonText(R.string.register_lock);
            // A new lock starts with the manufacturer id as its description and a person list
            // holding only the person looked up above.
            lockInfo = new LockInfo();
            lockInfo.setDescription(mfrID);
            p2<Person> persons = new p2<>();
            persons.add(person);
            lockInfo.setPersons(persons);

            lockInstaller.startLockSession(new InstallListener(), null);
        }

        // Reset here so that each session started by this call can run its own calibration.
        calibrating = false;
    }

    @Override
    public void showInfo() {
        view.showUnlocking();
        // The result of the unlock is reported through calibrationCallback, which is the same
        // callback used for lock and calibrate.
        lockController.performAction(currentDevice, LockManager.LockAction.UNLOCK, calibrationCallback);
    }

    @Override
    public void showName(String label) {
        // Passes the label to the command object of the opened device; showEmptyList likewise
        // forwards a success.
        lockController.commandsFor(currentDevice).onFailure(label);
    }

    @Override
    public void showRole(String description) {
        dataManager.saveLockDescription(lockInfo, description);
    }

    @Override
    public void showEmptyList() {
        lockController.commandsFor(currentDevice).onSuccess();
    }

    @Override
    public void showCount(int type) {
        dataManager.setLockInstallationType(lockInfo, type);
    }

    @Override
    public void showSaved() {
        dataManager.saveNewLock(lockInfo, person);
    }

    @Override
    public void showRecord(ControlState controlState) {
        view.showUpdatingSettings();

        // Marks the installation as ongoing before anything is written. Only the
        // server-registration listener in registerLockWithServer clears this mark.
        dataManager.setOnGoingInstallation(lockInfo, true);

        // The fetched secret is applied only to DORNEVEX devices and only after showTimeline has
        // stored a non-empty secret. Their settings must be a DeviceInfo for this cast.
        if (controlState.getConnectionType() == LockDevice.ConnectionType.DORNEVEX && !TextUtils.isEmpty(lockSecret)) {
            DeviceInfo deviceInfo = (DeviceInfo) controlState.getDevice();
            deviceInfo.valid = secretFlag;
            deviceInfo.label = lockSecret;
        }

        // Settings go to the device first and are then registered with the server using the same
        // ControlState.
        lockController.commandsFor(currentDevice).writeControlState(controlState);
        registerLockWithServer(controlState);
        view.setRegisterButtonText(R.string.update_lock);
    }

    @Override
    public void showTimeline() {
        view.showFetchingDornevexData();

        InitialDataLoader loader = lockSecretService;
        // The device address is read when the request is built, so it must already have been
        // stored through showData or onDeviceSelected.
        String deviceAddress = lockInfo.getDeviceAddress();
        LockSecretPresenter.LockSecretCallback callback = new LockSecretPresenter.LockSecretCallback() {
            @Override
            public void onFailure() {
                view.dismissProgress();
                view.showFailure(R.string.failed_to_get_lock_secret);
            }

            @Override
            public void onSecretReceived(boolean flag, String secret) {
                // Kept for showRecord, which copies both into the DORNEVEX settings.
                RegisterLockPresenter.this.secretFlag = flag;
                RegisterLockPresenter.this.lockSecret = secret;
                view.dismissProgress();
                view.showActivateDornevexDialog();
            }
        };
        GetLockSecretAction action = new GetLockSecretAction();
        action.setDeviceAddress(deviceAddress);
        // The answer comes on the server queue's thread; the callback shows dialogs, so it runs on the main thread.
        loader.serverHandler.addAction(action, loader.userSession.getDepartmentGuid(), false)
                .v(g.a.w.a.a.a())
                .A(result -> InitialDataLoader.onLockSecretLoaded(callback, (LockSecretDto) result),
                        error -> InitialDataLoader.onSecretLoadFailed(callback, error), a.c, a.d);
    }

    /**
     * Takes a snapshot of the lock's fields when called. The settings string is the device's
     * toString(), or "" when the state has no device.
     */
    public final void registerLockWithServer(ControlState state) {
        ServerActions actions = serverActions;
        String serialNumber = lockInfo.getSerialNumber();
        String deviceAddress = lockInfo.getDeviceAddress();
        String personId = person.getID();
        String settings = state.getDevice() != null ? state.getDevice().toString() : "";
        String description = lockInfo.getDescription();
        int battLevel = lockInfo.getBattLevel();
        int installationType = lockInfo.getInstallationType();
        // clears the ongoing-installation flag once the server has registered the lock
        ServerActions.ActionCallback listener = () -> dataManager.runOnDataManagerThread(() -> {
            final LockInfo lockInfo = dataManager.getLock(this.lockInfo.getDeviceAddress());
            if (lockInfo != null) {
                dataManager.setOnGoingInstallation(lockInfo, false);
            }
        });
        RegisterLockAction action = new RegisterLockAction();
        action.setRegisterLockSentData(new RegisterLockSentData(battLevel, settings, description, deviceAddress,
                installationType, personId, actions.session.getDepartmentId(), serialNumber));
        // Queued with the department GUID, and a success response is passed to ResponseBodyHandler
        // with the listener above.
        actions.actionHandler.addAction(action, actions.session.getDepartmentGuid())
                .A(new ResponseBodyHandler(listener), throwable -> ((i.i.i.m_2) null).j(action, throwable), a.c, a.d);
    }

    @Override
    public void showRecordDetails(ControlState controlState) {
        // Only ACE states are written and registered here; states for any other connection type
        // are ignored.
        if (controlState.getConnectionType() == LockDevice.ConnectionType.ACE) {
            lockController.commandsFor(currentDevice).writeControlState(controlState);

            // The flag is set before registration so that a later onConnectionChanged can start
            // calibration for a secure door.
            if (controlState.getLockType() == ControlState.LockType.SECURE) {
                Timber.d("Secure door");
                secureDoor = true;
            } else {
                secureDoor = false;
            }
            registerLockWithServer(controlState);
        }
    }

    @Override
    public void showNoRecords() {
        view.showLocking();

        // As with unlock, the outcome of the lock arrives through calibrationCallback.
        lockController.performAction(currentDevice, LockManager.LockAction.LOCK, calibrationCallback);
    }

    /**
     * Shared by the unlock, lock and calibrate actions. Any status code counts as success, and any
     * onResult counts as failure.
     */
    public LockCallback calibrationCallback = new LockCallback() {
        @Override
        public void onStarted() {
            handler.post(() -> view.showDoorOpen());
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onResult(LockError error) {
            // On a secure door the failure also resets the lock type shown in the view to NORMAL.
            // It clears calibrating, so the next connection change can start calibration again.
            handler.post(() -> {
                if (view != null) {
                    view.showOperationFailed();

                    if (secureDoor) {
                        view.showErrorDialog(R.string.calibrating, R.string.calibrating_error);
                        view.resetLockType(ControlState.LockType.NORMAL);
                        calibrating = false;
                    }
                }
            });
        }

        @Override
        public void onStatusCode(short code) {
            handler.post(() -> view.showOperationSucceeded());
        }

        @Override
        public void onConnectionChanged(boolean isConnected) {
            // A connection change first reports whether the config update worked, then checks
            // whether calibration should start.
            postOperationResult(RegisterLockPresenter.this, isConnected);
            startCalibrationIfReady(RegisterLockPresenter.this);
        }

        @Override
        public void onTimeout() {

        }

        @Override
        public void onInfo(LockInfo lockInfo) {

        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(ControlState result) {

        }
    };

    /**
     * Starts calibration only for a secure door that is not already calibrating. The flag is set
     * before posting, so if two connection events arrive in a row the second one sees true and
     * does nothing.
     */
    public static void startCalibrationIfReady(RegisterLockPresenter presenter) {
        if (presenter.secureDoor && !presenter.calibrating) {
            presenter.calibrating = true;

            presenter.handler.post(() -> {
                presenter.view.showCalibrating();
                presenter.lockController.performAction(presenter.currentDevice, LockManager.LockAction.CALIBRATE, presenter.calibrationCallback);
            });
        }
    }

    /**
     * Handles results from lock operations. Blacklist failures show a message and keep the screen
     * open, while other errors dismiss progress and navigate back.
     */
    public class OperationCallback implements LockCallback {
        @Override
        public void onStarted() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onResult(LockError rc) {
            handler.post(() -> {
                if (view != null) {
                    // These two errors return before dismissProgress and goBack, so the user stays
                    // on the screen.
                    if (rc == LockError.CLEAR_BLACKLIST_FAILED || rc == LockError.ADD_BLACKLIST_FAILED) {
                        view.showFailure(R.string.lock_op_failed);
                        return;
                    }

                    view.dismissProgress();
                    if (rc == LockError.TIMED_OUT) {
                        view.showFailure(R.string.lock_settings_operation_failed_timed_out);
                    } else {
                        view.showFailure(R.string.lock_settings_failed_admin);
                    }
                    view.goBack();
                }
            });
        }

        @Override
        public void onStatusCode(short code) {
            view.showOperationSucceeded();
        }

        @Override
        public void onConnectionChanged(boolean isConnected) {
            postOperationResult(RegisterLockPresenter.this, isConnected);
            startCalibrationIfReady(RegisterLockPresenter.this);
        }

        @Override
        public void onTimeout() {
            // When not cancelled, a timeout resets the session and leaves the screen. cancelled is
            // cleared either way, so only one timeout after onStart is swallowed.
            if (!cancelled) {
                lockInstaller.reset();
                handler.post(() -> {
                    view.showDisconnected();
                    view.dismissProgress();
                    view.goBack();
                });
            }
            cancelled = false;
        }

        @Override
        public void onInfo(LockInfo lockInfo) {
            postLockInfo(RegisterLockPresenter.this, lockInfo);
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(ControlState result) {
            postLockDevice(RegisterLockPresenter.this, result);
        }
    }

    /**
     * Receives discovery session events: searching, the list of found devices, the user's choice,
     * and finding no devices.
     */
    public class InstallListener implements LockConnector.SessionListener {
        public final RegisterLockPresenter presenter = RegisterLockPresenter.this;

        @Override
        public void onSearching() {
            view.showConnecting();
        }

        @Override
        public void onDevicesFound(List devices) {
            if (view != null) {
                view.dismissProgress();
                view.showLockChooser(devices);
            }
        }

        @Override
        public void onDeviceSelected(LockDevice result) {
            // Stores the chosen device's address without colons, the same form that showData
            // stores.
            dataManager.setDeviceAddress(lockInfo, result.address.replaceAll(":", ""));
        }

        @Override
        public void onNoDevicesFound() {
            if (view != null) {
                view.showEnableAdminWarning();
            }
        }
    }

    /**
     * Used by showData for every connection type except DORNEVEX.
     */
    public class LockInfoCallback implements LockCallback {
        @Override
        public void onStarted() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onResult(LockError rc) {
            // wake up whoever waits for the lock's answer
            synchronized (waitLock) {
                waitLock.notify();
            }
        }

        @Override
        public void onStatusCode(short code) {

        }

        @Override
        public void onConnectionChanged(boolean isConnected) {
            postOperationResult(RegisterLockPresenter.this, isConnected);
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onInfo(LockInfo lockInfo) {
            // The flag is set before notifying so that code woken on waitLock sees it as true.
            lockInfoReceived = true;
            synchronized (waitLock) {
                waitLock.notify();
            }
            postLockInfo(RegisterLockPresenter.this, lockInfo);
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(ControlState result) {
            postLockDevice(RegisterLockPresenter.this, result);
        }
    }

    /**
     * Used by showData for DORNEVEX devices; results and lock info go to the main thread through
     * the handler.
     */
    public class LockEventCallback implements LockCallback {
        @Override
        public void onStarted() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onResult(LockError rc) {
            handler.post(() -> {
                if (view != null) {
                    view.showOperationFailed();
                }
            });
        }

        @Override
        public void onStatusCode(short code) {

        }

        @Override
        public void onConnectionChanged(boolean isConnected) {
            postOperationResult(RegisterLockPresenter.this, isConnected);
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onInfo(LockInfo lockInfo) {
            // postLockInfo posts again, so the lock info and the shared-lock check run on a later
            // turn of the main loop, after this block.
            handler.post(() -> {
                if (view != null) {
                    Timber.d("onLockInfoReceived onLockInfoReceived onLockInfoReceived");
                    view.dismissProgress();
                    postLockInfo(RegisterLockPresenter.this, lockInfo);
                }
            });
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(ControlState result) {
            postLockDevice(RegisterLockPresenter.this, result);
        }
    }

    /**
     * Identical to storeDeviceAddress; showData calls this one from the data manager thread.
     */
    public void storeDeviceAddressOnThread(LockDevice data) {
        dataManager.setDeviceAddress(lockInfo, data.address.replaceAll(":", ""));
    }

    public void storeDeviceAddress(LockDevice data) {
        dataManager.setDeviceAddress(lockInfo, data.address.replaceAll(":", ""));
    }

    /**
     * Dismisses progress, shows the timeout message and leaves the screen, but only while a view
     * is attached.
     */
    public void onOperationTimedOut() {
        if (view != null) {
            view.dismissProgress();
            view.showFailure(R.string.lock_settings_operation_failed_timed_out);
            view.goBack();
        }
    }

    /**
     * Shows the settings carried in the ControlState, which the callbacks receive through
     * onFailure.
     */
    public static void postLockDevice(RegisterLockPresenter presenter, ControlState result) {
        presenter.handler.post(() -> {
            presenter.view.dismissProgress();
            presenter.view.showLockSettings(result);
        });
    }

    public static void postOperationResult(RegisterLockPresenter presenter, boolean rc) {
        presenter.handler.post(() -> {
            if (presenter.view != null) {
                presenter.view.dismissProgress();
                // A successful connection marks the setup step as DONE; otherwise only a failure
                // message is shown.
                if (rc) {
                    presenter.view.setSetupStep(SetupStep.DONE);
                    presenter.view.showConfigUpdated();
                } else {
                    presenter.view.showFailure(R.string.lock_settings_operation_config_update_failed);
                }
            }
        });
    }

    /**
     * Warns when the lock is also assigned to other people. For example, if a stored lock with the
     * same serial lists persons A and B and the current person is A, info becomes "A, B" and the
     * warning is shown because B differs. If only A is listed, no warning appears.
     */
    public static void postLockInfo(RegisterLockPresenter presenter, LockInfo lockInfo) {
        presenter.handler.post(() -> {
            presenter.view.showLockInfo(lockInfo);

            // check lock being used by other persons
            List<LockInfo> lockInfos = presenter.dataManager.getLocksForDepartment();
            boolean sharedLock = false;
            StringBuilder info = new StringBuilder();

            for (LockInfo info1 : lockInfos) {
                if (TextUtils.equals(info1.getSerialNumber(), lockInfo.getSerialNumber())) {
                    for (Iterator<Person> iterator = info1.getPersons().iterator(); iterator.hasNext(); ) {
                        Person item = iterator.next();
                        info.append(item.getName());
                        if (iterator.hasNext()) {
                            info.append(", ");
                        }
                        if (!TextUtils.equals(item.getID(), presenter.person.getID())) {
                            sharedLock = true;
                        }
                    }
                    // Only the first stored lock whose serial matches is checked; any later match
                    // is ignored.
                    break;
                }
            }

            if (sharedLock) {
                presenter.view.showLockOwnerWarning(info.toString());
            }
        });
    }

}
