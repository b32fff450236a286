/*
 * Drives the lock list for one person. showError loads the person, shows their locks, gives the
 * connector the allowed locks and starts scanning. Each scan update sends the connector's nearby
 * locks to the view. Lock and unlock find the LockDevice through lockManager.findDevice and pass
 * it to lockRepository, or report out of range. showError must run before the other handlers,
 * which read person.
 */
package ui.locklist;

import app.alarm.presenter.LockDetailView;
import app.alarm.view.LockListView;
import app.data.ModulePermissions;
import app.data.repository.LockConnector;
import app.data.repository.LockDevice;
import app.domain.lock.LockController;
import app.ui.base2.PersonPresenter;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;

public class LockListPresenter extends PersonPresenter<LockListView> implements LockDetailView {

    public final LockController lockRepository;
    public LockConnector lockManager;

    public ModulePermissions roleChecker;

    public LockListPresenter(DataManager dataManager, Navigator navigator, LockConnector lockManager, LockController lockRepository, ModulePermissions roleChecker) {
        super(navigator, dataManager);

        this.lockManager = lockManager;
        this.lockRepository = lockRepository;

        this.roleChecker = roleChecker;
    }

    @Override
    public void showDetails(LockInfo lockInfo) {
        // A null device means the connector has not found this lock, so the user sees the
        // out-of-range message.
        LockDevice device = lockManager.findDevice(lockInfo);
        if (device != null) {
            // When the unlock completes, the navigator offers this lock's firmware upgrade if one
            // is due.
            lockRepository.unlock(person,
                    device,
                    lockInfo,
                    () -> personRepository.openLockUpgrade(lockInfo));
        } else {
            view.showOutOfRange();
        }
    }

    @Override
    public void setLockInfo(LockInfo lockInfo) {
        LockDevice device = lockManager.findDevice(lockInfo);
        if (device != null) {
            // Nothing needs to happen after locking, so the shared no-op callback is passed.
            lockRepository.lock(person,
                    device,
                    lockInfo,
                    NoOpRunnable.INSTANCE);
        } else {
            view.showOutOfRange();
        }
    }

    @Override
    public void showKeyReturned() {
        // With zero such locks there is nothing to show, so the view closes the screen.
        if (dataManager.getLocksWithTBDN(person).size() == 0) {
            view.closeScreen();
        }
    }

    @Override
    public void showKeyIssued() {
        // Scanning state is reset before the lock settings screen opens for this person.
        lockManager.reset();
        personRepository.openLockSettings(person.getID());
    }

    @Override
    public void showError(String personId) {
        this.person = dataManager.getPerson(personId);
        view.showLocks(dataManager.getLocksWithTBDN(person));
        // The allowed locks are set before scanning starts. Each scan update then calls
        // updateLockList.
        lockManager.allowedLocks = person.getLocks();
        lockManager.startScanning(this::updateLockList);
        // The install and settings actions are shown only to users with the LockInstall role for
        // this person.
        if (roleChecker.hasRoleForPerson(Role.LockInstall, person)) {
            view.showBottomActions();
        }
        bindPerson(person);
    }

    @Override
    public void onStart() {
        view = null;

        lockManager.reset();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Passes the connector's nearbyLocks list itself to the view, where the adapter uses it to
     * enable or dim rows.
     */
    public void updateLockList() {
        view.updateLocks(lockManager.nearbyLocks);
    }
}
