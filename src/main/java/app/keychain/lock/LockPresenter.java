/*
 * Drives the lock search screen through the attached NoteView. init picks the allowed locks,
 * either the given person's locks or the department's, and then loadLocks clears the list and
 * starts a scan. Each scan update goes to refreshLocks, which turns nearbyLocks into rows.
 * openLink and removeLink find a device for a row and unlock or lock it, and the callbacks may
 * start or open a visit and then close the screen. attachView must come before init, showLinks or
 * either link call, because these call the view without a null check.
 */
package app.keychain.lock;

import java.util.LinkedList;
import java.util.List;

import app.alarm.presenter.DetailView;
import app.alarm.view.BaseView;
import app.alarm.view.NoteView;
import app.data.repository.LockConnector;
import app.data.repository.LockDevice;
import app.domain.lock.LockController;
import app.domain.lock.VisitStarter;
import app.model.lockitem.PersonLock;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Visit;

public class LockPresenter implements DetailView {
    public final LockConnector repository;
    public LockController lockController;
    public VisitStarter visitController;
    public DataManager dataManager;
    public Person person;
    public List<LockInfo> lockList;
    /**
     * Set by attachView and cleared in onStart; the two done-callbacks check it for null, but the
     * other methods do not.
     */
    public NoteView view;

    public LockPresenter(LockConnector repository, LockController lockController, VisitStarter visitController, DataManager dataManager) {
        this.repository = repository;
        this.lockController = lockController;
        this.visitController = visitController;
        this.dataManager = dataManager;
    }

    @Override
    public void showLinks() {
        // Acts as retry: it reloads with the lockList chosen in the last init.
        loadLocks();
    }

    @Override
    public void openLink(PersonLock lockItem) {
        // Resets the repository before findDevice. A null device means the lock was not found, and
        // the user sees the out-of-range error instead of an unlock attempt.
        view.hideProgress();


        // Find a device and call lock/unlock!
        repository.reset();
        LockDevice device = repository.findDevice(lockItem.lock);

        if (device == null) {
            view.showOutOfRange();
        } else {
            // Unlock device and update visit.
            lockController.unlock(lockItem.person, device, lockItem.lock, () -> onUnlockDone(lockItem));
        }
    }

    @Override
    public void onStart() {
        view = null;
        repository.reset();
    }

    @Override
    public void init(String personId) {
        if (personId != null) {
            Person person = dataManager.getPerson(personId);
            // With a person, only that person's locks are allowed, and the person also filters the
            // rows made by toItems. Without one, the department's locks are used and person keeps
            // any earlier value.
            lockList = person.getLocks();
            this.person = person;
            // Shows the person's rows at once as the search state; this also stops the fragment's
            // count title from updating later.
            view.showSearching(toItems(dataManager.getLocksWithTBDN(person)));
        } else {
            lockList = dataManager.getLocksForDepartment();
        }

        loadLocks();
    }

    @Override
    public void attachView(NoteView baseView) {
        view = (NoteView) baseView;
    }

    @Override
    public void removeLink(PersonLock lockItem) {
        view.hideProgress();

        // Find a device and call lock/unlock!
        repository.reset();
        // Mirrors openLink, but calls lockController.lock and continues in onLockDone.
        LockDevice device = repository.findDevice(lockItem.lock);

        if (device == null) {
            view.showOutOfRange();
        } else {
            lockController.lock(lockItem.person, device, lockItem.lock, () -> onLockDone(lockItem));
        }
    }

    /**
     * Makes one row for each person of an installation type 1 lock and one row with a null person
     * for any other lock. A lock with persons A and B gives two rows, or just (B, lock) when the
     * presenter's person is B.
     */
    public final List<PersonLock> toItems(List<LockInfo> locks) {
        LinkedList<PersonLock> list = new LinkedList<>();
        for (LockInfo lock : locks) {
            if (lock.getInstallationType() == 1) {
                for (Person p : lock.getPersons()) {

                    if (person != null && !p.equals(person)) {
                        continue;
                    }

                    list.add(new PersonLock(p, lock));
                }
            } else {
                list.add(new PersonLock(null, lock));
            }
        }
        return list;
    }

    public void onLockDone(PersonLock lockItem) {
        if (view != null) {
            // A visit continues only when the person already has an ongoing visit; then it
            // restarts with flag true and the lock's device address.
            if (lockItem.lock.getInstallationType() == 1 && lockItem.lock.getDeviceType() != 8) { // Not CareLock Med.
                String id = lockItem.person.getID();
                String deviceAddress = lockItem.lock.getDeviceAddress();
                Visit ongoingVisit = visitController.dataManager.getOngoingVisit(id);
                if (ongoingVisit != null) {
                    visitController.startVisit(ongoingVisit.getID(), true, deviceAddress);
                }
            }
            // Device type 8 keeps the screen open after locking; every other type closes it.
            if (lockItem.lock.getDeviceType() != 8) {
                view.closeScreen();
            }
        }
    }

    public void onUnlockDone(PersonLock lockItem) {
        if (view != null) {
            if (lockItem.lock.getInstallationType() == 1 && lockItem.lock.getDeviceType() != 8) { // Not CareLock Med.
                // Unlocking opens the visit by person ID, with the flags true and false and the
                // device address.
                visitController.openVisit(lockItem.person.getID(), true, false, lockItem.lock.getDeviceAddress());
            } else {
                // Unlocks that open no visit offer the lock upgrade instead, when one is due.
                visitController.visitService.openLockUpgrade(lockItem.lock);
            }
            if (lockItem.lock.getDeviceType() != 8) {
                view.closeScreen();
            }
        }
    }

    public void refreshLocks() {
        // Called for each scan update; the whole nearbyLocks list is mapped again, and showLocks
        // works out what is added and removed.
        view.showLocks(toItems(repository.nearbyLocks));
    }

    @Override
    public void detachView() {
        //Nothing to do.
    }

    public final void loadLocks() {
        view.showProgress();

        repository.reset();
        // Pushing an empty list removes every row before the scan starts, so rows from an earlier
        // scan do not stay.
        view.showLocks(new LinkedList<>());

        LockConnector.DeviceListListener deviceListener = this::refreshLocks;

        // The allowed list is handed to the repository before startScanning.
        repository.allowedLocks = lockList;
        repository.startScanning(deviceListener);
    }

    @Override
    public void showNoLinks() {
        view.closeScreen();
    }

    @Override
    public void onStop() {
        //Nothing to do.
    }

}
