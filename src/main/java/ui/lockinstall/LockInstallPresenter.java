/*
 * Handles the lock installation screen for one person. It loads the person, gives their locks to
 * the view, starts installs through personRepository and queues unregister actions for the server.
 * showError(personId) must come first, because every other handler reads person. Row buttons lead
 * to showLockInfo or showLockError, which open dialogs. Confirming those calls showLockStatus or
 * showUnlocked.
 */
package ui.lockinstall;

import app.alarm.presenter.LockView;
import app.alarm.service.ServerActions;
import app.bluetooth.BluetoothChecker;
import app.data.repository.LockConnector;
import app.ui.base2.PersonPresenter;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.UnregisterLockAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.lock.UnregisterLockSentData;

public class LockInstallPresenter extends PersonPresenter<app.alarm.view.LockView> implements LockView {

    /**
     * Used only in showError, to call isBluetoothReady once the person is loaded.
     */
    public final BluetoothChecker sessionTracker;
    public ServerActions actionQueue;
    public LockConnector lockManager;

    public LockInstallPresenter(DataManager dataManager, ServerActions actionQueue, Navigator navigator, LockConnector lockManager, BluetoothChecker sessionTracker) {
        super(navigator, dataManager);

        this.lockManager = lockManager;
        this.actionQueue = actionQueue;
        this.sessionTracker = sessionTracker;
    }

    @Override
    public void showLock() {
        lockManager.reset();
    }

    @Override
    public void showUnlocked(LockInfo lockInfo) {
        // Builds the unregister request from the lock's address and the person's id, and queues it
        // for the session's department. The lock is then removed locally and the view refreshed
        // from person.getLocks().
        String deviceAddress = lockInfo.getDeviceAddress();
        String personId = person.getID();
        UnregisterLockAction action = new UnregisterLockAction();
        action.setUnregisterLockSentData(new UnregisterLockSentData(deviceAddress, personId));
        actionQueue.actionHandler.addAction(action, actionQueue.session.getDepartment());
        dataManager.removeLock(lockInfo);

        view.showLockUnregistered();
        view.showLocks(person.getLocks());
    }

    @Override
    public void showLockInfo(LockInfo lockInfo) {
        view.showEnableAdminReminder(lockInfo);
    }

    @Override
    public void showLockStatus(LockInfo lockInfo) {
        // Installs an existing lock, reusing its stored address and description.
        personRepository.installLock(lockInfo.getDeviceAddress(), lockInfo.getDescription(), person.getID());
    }

    @Override
    public void showError(String personId) {
        // person is set only here; the later handlers need it.
        this.person = dataManager.getPerson(personId);
        view.showLocks(person.getLocks());
        bindPerson(person);

        // Checked after the person is bound.
        sessionTracker.isBluetoothReady();
    }

    @Override
    public void showLockError(LockInfo lockInfo) {
        view.confirmUnregister(lockInfo);
    }

    @Override
    public void showCode(String code) {
        view.showAdminSearching();

        // A new lock has no device address yet, so null is passed with the chosen name. The
        // searching dialog is shown before the install starts.
        personRepository.installLock(null, code, person.getID());
    }

    @Override
    public void showAddLockDialog() {
        view.showAddLockDialog();
    }

    /**
     * Nothing is released on detach or stop.
     */
    @Override
    public void detachView() {

    }

    @Override
    public void onStop() {

    }
}
