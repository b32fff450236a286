/*
 * Presents one visit's detail screen and drives the visit through its life: start, end, undo or
 * delete, and cancel or miss with an exception reason. showAction loads the Visit by id and binds
 * its persons, actions, schedule info, relay state and notes to the view. Most methods dereference
 * the visit field, so showAction must run first. Each lifecycle step saves state through the data
 * manager and queues a matching action for the server under the visit's department. Start and end
 * may be acknowledged by RFID tag, by a Bluetooth lock or not at all. The lock flows pass through
 * a yes/no dialog, a location setting request, a key chain picker and the lock controller, while
 * the flags awaitingLock, unlockPending, lockOnStart and lockAllowed carry the flow in progress
 * between those callbacks, and refreshView recomputes button visibility after each change.
 */
package app.ui.visit;

import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import g.a.x.b_2;
import g.a.z.b.a;
import g.a.z.e.a.f_2;

import app.alarm.presenter.ActionView;
import app.alarm.view.ActionDetailView;
import app.bluetooth.ConfirmationListener;
import app.bluetooth.RealmModel2;
import app.data.AcknowledgeMethod;
import app.data.FeatureManager;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.data.NoteLoader;
import app.data.PerformerRelayRepository;
import app.data.RequestCode;
import app.data.VisitExceptReasons;
import app.data.repository.LockConnector;
import app.data.repository.LockDevice;
import app.di.component.AppComponent;
import app.domain.lock.LockController;
import app.keychain.lock.LockSearchFragment;
import app.session.SessionUserPrefs;
import app.ui.base2.PersonPresenter;
import app.ui.dialog.DialogBuilder;
import app.util.AppUtils;
import app.visit.edit.ActionEditDialog;
import app.visit.edit.ValueEditDialog;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.TESApp;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.LockInfo;
import se.dravavia.utforarapp.data.models.NextPlannedVisitInfo;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.domain.TesFeature;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.CancelVisitAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.EndVisitAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RejectVisitAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StartVisitAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.UndoAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActionDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Callbacks that may fire later check view for null before touching it; several direct button
 * handlers use view without a check and so expect an attached view.
 */
public class VisitPresenter2 extends PersonPresenter<ActionDetailView> implements ActionView {

    /**
     * Assigned only in showAction from the data manager; other methods read it without a null
     * check.
     */
    public Visit visit;

    /**
     * Set by startLockFlow just before offering the lock dialog; the dialog's confirm branch uses
     * it to end the visit with no acknowledgement and then clears it.
     */
    public boolean awaitingLock;

    /**
     * When true, startLockFlow ends the visit as acknowledged by lock without any dialog. It is
     * set from confirmLockOnStart in showAction and cleared after that use, by showPause, and
     * after requestLock starts a visit.
     */
    public boolean lockOnStart;

    /**
     * Set by showEditor before offering the unlock dialog; the dialog's confirm branch starts the
     * visit with no acknowledgement and clears it, but only when awaitingLock is false, since that
     * flag is checked first.
     */
    public boolean unlockPending;

    /**
     * Holds the current relay subscription; showIdle disposes the previous one before replacing
     * it, loadBatonRelay also assigns it, and onStop disposes it.
     */
    public b_2 relaySubscription;

    /**
     * Assigned in detachView and disposed in onStop.
     */
    public b_2 notesSubscription;

    public NoteLoader notesRepository;

    public LockConnector deviceManager;

    public LockController lockController;

    /**
     * The last yes/no dialog opened by showLockDialog, kept so a second dialog is not opened while
     * this one is still showing.
     */
    public DialogBuilder lockDialog;

    public PerformerRelayRepository relayRepository;

    public VisitExceptReasons visitUseCases;

    public FeatureManager featureToggles;

    public ApplicationSettings applicationSettings;

    /**
     * Cleared by showPause; while false, startLockFlow skips the lock dialog and ends the visit
     * with no acknowledgement.
     */
    public boolean lockAllowed = true;

    public ModulePermissions permissionChecker;
    public String displayName;
    public final SessionUserPrefs session;
    /**
     * Read once in the constructor; refreshView checks this cached list for emptiness but shows
     * the list freshly read from the session.
     */
    public List<ExternalAppConfiguration> externalApps;
    /**
     * Used by the lock dialog to check airplane mode and to request the location setting before a
     * lock search.
     */
    public LocationSettingsHelper lockSettings;

    /**
     * Stores the collaborators. applicationSettings is taken from the global app component instead
     * of a parameter, and the external app list is read from the session once, here.
     */
    public VisitPresenter2(DataManager dataManager,
                           Navigator navigator,
                           LockConnector lockDeviceManager,
                           LockController lockController,
                           ModulePermissions permissionChecker,
                           PerformerRelayRepository relayRepository,
                           NoteLoader notesRepository,
                           VisitExceptReasons visitUseCases,
                           FeatureManager featureToggles,
                           String displayName,
                           SessionUserPrefs session, LocationSettingsHelper lockSettings) {
        super(navigator, dataManager);
        this.deviceManager = lockDeviceManager;
        this.lockController = lockController;
        this.relayRepository = relayRepository;
        this.notesRepository = notesRepository;
        this.visitUseCases = visitUseCases;
        this.featureToggles = featureToggles;
        this.displayName = displayName;
        this.session = session;
        applicationSettings = ((AppComponent) TESApp.appComponent).getApplicationSettings();
        this.lockSettings = lockSettings;
        this.permissionChecker = permissionChecker;
        externalApps = session.getExternalAppConfigurations();
    }

    /**
     * Runs the non-RFID path of requestLock: a running visit goes to the lock flow, and an
     * unstarted one starts acknowledged by lock.
     */
    @Override
    public void showFilter() {
        requestLock(false);
    }

    /**
     * Opens the visit details screen, then backs up the visit through the data manager.
     */
    @Override
    public void clearFilter() {
        personRepository.openVisitDetails(visit.getID());
        dataManager.backupVisit(visit);
    }

    /**
     * After the view's confirmation, marks an unlock as pending and offers the unlock dialog. If
     * showLockDialog returns false (no Bluetooth adapter, grouped visit, or a person without
     * personal locks), the visit starts at once with no acknowledgement.
     */
    @Override
    public void showEditor() {
        view.runAfterConfirm(() -> {
            unlockPending = true;
            if (!showLockDialog(R.string.button_unlock, R.string.try_to_unlock, new LockInfoHandler(this),
                    LockSearchFragment.LockFilter.ONLY_UNLOCK)) {
                startVisit(AcknowledgeMethod.None);
            }});
    }

    /**
     * Asks whether to undo a visit that came from a schedule, or to delete an ad hoc one. The
     * listener does its work in onCancel: it queues an UndoAction carrying the visit's current
     * start data, deletes or undoes the visit locally and leaves the screen. onConfirm has an
     * empty body.
     */
    @Override
    public void showDetails() {
        boolean hasReservedVisit = visit.getScheduleVisit() != null;
        int titleRes = hasReservedVisit ? R.string.undo : R.string.delete;
        int messageRes = hasReservedVisit ? R.string.undo_confirmation : R.string.delete_confirmation;
        ConfirmationListener confirmationListener = new ConfirmationListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                // The payload is built the same way as in startVisit, from the person ids, the
                // action DTOs and the stored start date and verification.
                List<String> personIds = visitUseCases.actionDispatcher.getPersonIds(visit);
                List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
                StartVisitSentData data = new StartVisitSentData(visit.getID(), visit.getName(), personIds,
                        actionDtos, visit.getStartDate(), visit.getStartVerification());
                UndoAction action = new UndoAction();
                action.setVisit(data);
                visitUseCases.actionDispatcher.serverHandler.addAction(action, visit.getDepartment());
                visitUseCases.dataManager.deleteOrUndoVisit(visit);
                if (view != null) {
                    view.navigateBack();
                }
            }
        };
        personRepository.showYesNoDialog(titleRes, messageRes, false, confirmationListener);
    }

    /**
     * Only resets the lock device manager; the visit is not read.
     */
    @Override
    public void showSummary() {
        deviceManager.reset();
    }

    /**
     * Only for visits that are not done; shows the notes of the first person.
     */
    @Override
    public void showHistory() {
        if (isVisitOpen())
        view.showNotesDialog(dataManager.getNotes(visit.getFirstPerson().getID()));
    }

    /**
     * For open visits, opens the person picker with a NoteSubscriber as its listener.
     */
    @Override
    public void showStart() {
        if (isVisitOpen())
            view.showPersonPicker(new NoteSubscriber());
    }

    /**
     * Ends a started visit through confirmStop and then startLockFlow. now is captured before the
     * confirmation, so the end time is the moment of the tap and not the moment the dialog is
     * answered.
     */
    @Override
    public void showStop() {
        if (hasPersonsAndActions()) {
            final Date now = new Date();
            ConfirmationListener confirmationListener = new ConfirmationListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    startLockFlow(now);
                }
            };
            confirmStop(confirmationListener);
        }
    }

    /**
     * Turns off both the lock-on-start shortcut and the lock dialog for later end flows.
     */
    @Override
    public void showPause() {
        lockOnStart = false;
        lockAllowed = false;
    }

    /**
     * Opens person selection only while the visit is not done.
     */
    @Override
    public void showResume() {
        if (isVisitOpen()) {
            personRepository.openPersonSelection(visit.getID());
        }
    }

    /**
     * Only for single-person visits; opens the relay record of the first person, and its callback
     * shows the relay indicator if a view is still attached.
     */
    @Override
    public void showSuccess() {
        if (!visit.isGroupedVisit()) {
            personRepository.openRelayRecord(visit.getFirstPerson().getID(), () -> {
                if (view != null)
                    view.showRelay();
            });
        }
    }

    /**
     * Offers the cancel reasons; the chosen one goes to finishWithException with false, which
     * queues a CancelVisitAction.
     */
    @Override
    public void showFailure() {
        List<Parameter> exceptions = visitUseCases.getCancelReasons();
        personRepository.showParameters(R.string.choose_exception_canceled, exceptions, parameter ->
                finishWithException(false, parameter));
    }

    /**
     * Offers the missed reasons; the chosen one goes to finishWithException with true, which
     * queues a RejectVisitAction.
     */
    @Override
    public void showBusy() {
        List<Parameter> exceptions = visitUseCases.getMissedReasons();
        personRepository.showParameters(R.string.choose_exception_missed, exceptions, parameter ->
                finishWithException(true, parameter));
    }

    /**
     * Disposes any earlier relay subscription so only one stays live, then subscribes to whether
     * the first person has performer relays and shows or hides the relay indicator. Relay playback
     * is then opened whatever the result.
     */
    @Override
    public void showIdle() {
        if (relaySubscription != null) {
            relaySubscription.b();
        }
        relaySubscription = relayRepository.dataManager.getPerformerRelays(visit.getFirstPerson().getID())
                .h()
                .m(PerformerRelayRepository::hasItems)
                .s(hasRelay -> {
                    // Trace: hasRelay true with view null skips the early return, then the second
                    // view check skips hideRelay, so nothing is touched. With hasRelay false and a
                    // view, the indicator is hidden.
                    if (hasRelay) {
                        if (view != null) {
                            view.showRelay();
                            return;
                        }
                    }
                    if (view != null) {
                        view.hideRelay();
                    }
                }, a.e_3, a.c, g.a.z.e.b.n_2.INSTANCE);
        personRepository.openRelayPlayback(visit.getFirstPerson().getID());
    }

    /**
     * For open visits: a visit with a schedule entry shows its reserved name, and any other visit
     * opens a name dialog fed by the VISIT_NAME list. onDone saves the name and refreshes the
     * view, and onCancel leaves the name unchanged.
     */
    @Override
    public void showReady() {
        if (isVisitOpen()) {
            boolean reservation = visit.getScheduleVisit() != null;
            boolean fetchVisitName = true;
            if (reservation) {
                view.showReservedVisitName();
                fetchVisitName = false;
            }
            if (fetchVisitName) {
                personRepository.showVisitNameDialog(visit.getName(),
                        visitUseCases.dataManager.getTesList("VISIT_NAME"), new VisitNameDialog.VisitNameListener() {
                    @Override
                    public void onDone(String name) {
                        visitUseCases.dataManager.saveVisitName(visit, name);
                        refreshView();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    /**
     * A grouped visit with no persons shows the must-choose-person message; a single-person visit
     * or a grouped visit with persons gets the action picker while open.
     */
    @Override
    public void showComplete() {
        if (isVisitOpen()) {
            if (visit.isGroupedVisit() && visit.getPersons().size() < 1) {
                view.showMustChoosePerson();
                return;
            }
            view.showActionPicker();
        }
    }

    /**
     * Disposes both subscriptions so their callbacks stop reaching the view.
     */
    @Override
    public void onStop() {
        if (relaySubscription != null) {
            relaySubscription.b();
        }
        if (notesSubscription != null) {
            notesSubscription.b();
        }
    }

    /**
     * Calls the co-worker's phone number, trimmed. TextUtils.isEmpty treats null and "" alike, so
     * either shows the missing-number message. The visit must have a schedule entry with a
     * co-worker.
     */
    @Override
    public void showCancelled() {
        if (!TextUtils.isEmpty(visit.getScheduleVisit().getCoWorker().getPhone())) {
            String phone = visit.getScheduleVisit().getCoWorker().getPhone().trim();
            personRepository.makeCall(phone);
        } else {
            view.showMissingPhoneNumber();
        }
    }

    /**
     * Only for single-person visits: a scanned tag that matches the first person runs requestLock
     * on the RFID path, and a mismatch shows the wrong-tag message. Grouped visits ignore the
     * scan.
     */
    @Override
    public void showNote(String note) {
        if (!visit.isGroupedVisit()) {
            if (RealmModel2.matchesRfid(visit.getFirstPerson(), note)) {
                requestLock(true);
            } else {
                view.showWrongTag();
            }
        }
    }

    /**
     * Entry point that loads the visit and fills the screen. Traces: showAsDialog with
     * confirmLockOnStart shows a confirm dialog titled stop or start by visit state; showAsDialog
     * without it runs requestLock(true) at once; no showAsDialog forces lockOnStart off. Binding,
     * refresh, schedule info, the optional lock upgrade, relay and notes follow.
     */
    @Override
    public void showAction(String visitID, boolean showAsDialog, String lockId, boolean confirmLockOnStart) {
        visit = visitUseCases.dataManager.getVisit(visitID);
        lockOnStart = confirmLockOnStart;
        if (showAsDialog) {
            if (confirmLockOnStart) {
                int titleRes = visit.isVisitStarted() ? R.string.confirm_stop_visit : R.string.confirm_start_visit;
                view.showConfirmDialog(titleRes);
            } else {
                requestLock(true);
            }
        } else {
            lockOnStart = false;
        }
        if (visit.isGroupedVisit()) {
            // A grouped visit lists all its persons and uses the display name as the title; a
            // single visit binds its first person instead.
            view.showPersons(visit.getPersons().d().j(), visit.isVisitStopped(), new ArrayList<>());
            view.setPersonTitle(displayName, false);
        } else {
            bindPerson(visit.getFirstPerson());
        }
        view.setActions(visit.getActions(), visit.isPlanned());
        refreshView();
        showScheduleInfo();
        // A given lock id opens the lock upgrade for that stored lock.
        if (lockId != null) {
            personRepository.openLockUpgrade(dataManager.getLock(lockId));
        }
        loadBatonRelay();
        fetchNotes();
    }

    /**
     * Does nothing unless the department has the ActionReg module. A running visit (started, not
     * stopped) that has persons and actions is ended: the non-RFID path goes to startLockFlow, and
     * the RFID path asks confirmStop and then ends with RFID acknowledgement, staying on the
     * screen (returnToMain false). An unstarted visit is started instead.
     */
    public final void requestLock(boolean rfid) {
        if (permissionChecker.departmentHasModule(Module.ActionReg, visit.getDepartment())) {
            if (visit.isVisitStarted() && !visit.isVisitStopped()) {
                if (hasPersonsAndActions()) {
                    final Date now = new Date();
                    if (!rfid) {
                        startLockFlow(now);
                    } else {
                        ConfirmationListener confirmationListener = new ConfirmationListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                                endVisit(AcknowledgeMethod.RFID, false, now);
                            }
                        };
                        confirmStop(confirmationListener);
                    }
                }
            } else if (!visit.isVisitStarted() ) {
                if (rfid) {
                    startVisit(AcknowledgeMethod.RFID);
                } else {
                    startVisit(AcknowledgeMethod.Lock);
                }
                // Cleared so a later end of this visit does not skip the lock dialog.
                lockOnStart = false;
            }
        }
    }

    /**
     * Measures the time from the visit start to AppUtils.now(). Under 30 000 ms it asks a
     * short-visit question; otherwise it calls onCancel directly, so callers put their ending work
     * in onCancel. Examples: started 12 s ago gives 12 000 < 30 000, so the dialog shows; started
     * 45 s ago ends at once.
     */
    public final void confirmStop(ConfirmationListener confirmationListener) {
        long duration = AppUtils.now().getTime() - visit.getStartDate().getTime();
        if (duration < 30 * 1000) {
            personRepository.showYesNoDialog(R.string.short_visit, R.string.confirm_stop_visit, true, confirmationListener);
        } else {
            confirmationListener.onCancel();
        }
    }

    /**
     * Grouped visits end with no acknowledgement and return to main. With lockOnStart set, the
     * visit ends acknowledged by lock and the flag is cleared. Otherwise a lock callback is
     * prepared and the lock dialog offered.
     */
    public final void startLockFlow(final Date now) {
        if (visit.isGroupedVisit()) {
            endVisit(AcknowledgeMethod.None, true, now);
        } else if (lockOnStart) {
            endVisit(AcknowledgeMethod.Lock, true, now);
            lockOnStart = false;
        } else {
            awaitingLock = true;
            LockCallback callback = new LockCallback() {
                @Override
                public void onLockSelected(LockInfo lockInfo) {
                    handleLock(lockInfo);
                }

                @Override
                public void onLockChosen(LockInfo lockInfo) {
                    handleLock(lockInfo);
                }

                // Shared by both callback methods. A device type of 5 or more opens a session and
                // continues in lockWithDevice from the session callback; a type of 4 or less goes
                // straight to lockWithBluetooth.
                public final void handleLock(LockInfo lockInfo) {
                    // Device types above 4 need a session to be opened before locking
                    if (lockInfo.getDeviceType() > 4) {
                        view.showLockProgress();
                        deviceManager.startSession((success, message, device)
                                -> lockWithDevice(lockInfo, now, success, message, device),
                                lockInfo.getDeviceAddress());
                    } else {
                        // The LockDevice is built from the default adapter's remote device, after
                        // converting the stored address with AppUtils.toMacAddress.
                        String deviceAddress = lockInfo.getDeviceAddress();
                        LockDevice deviceInfo = new LockDevice(deviceManager.bluetoothAdapter.getRemoteDevice(
                                AppUtils.toMacAddress(deviceAddress)), lockInfo.getDeviceType(), deviceAddress);
                        lockWithBluetooth(lockInfo, deviceInfo, now);
                    }
                }
            };
            // When lockAllowed is false the dialog is not even tried. A true result means a dialog
            // now owns the flow, or one is already showing, so the visit is not ended here; false
            // ends it with no acknowledgement.
            if (lockAllowed && showLockDialog(R.string.button_lock, R.string.try_to_lock, callback
                    , LockSearchFragment.LockFilter.ONLY_LOCK)) {
                return;
            }
            endVisit(AcknowledgeMethod.None, true, now);
        }
    }

    /**
     * Handles the session result on the data manager thread. On success it hides progress and
     * unlocks through lockPerson; lockPerson runs even with no view attached. On failure it shows
     * a connection error if a view exists.
     */
    public void unlockAfterConnect(LockInfo info, boolean success, String message, LockDevice device) {
        dataManager.runOnDataManagerThread(() -> {
            if (success) {
                if (view != null)
                view.hideProgressDialog();
                lockPerson(info, device);
            } else {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showConnectionError();
                }
            }
        });
    }

    /**
     * Same as unlockAfterConnect but for locking: on success it goes to lockWithBluetooth with the
     * end time captured when the lock flow began.
     */
    public void lockWithDevice(LockInfo lockInfo, Date now, boolean success, String message, LockDevice device) {
        dataManager.runOnDataManagerThread(() -> {
            if (success) {
                if (view != null)
                view.hideProgressDialog();
                lockWithBluetooth(lockInfo, device, now);
            } else {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showConnectionError();
                }
            }
        });
    }

    /**
     * Locks for the first person; when the controller reports completion, the visit ends
     * acknowledged by lock and the screen returns to main, using the time captured earlier.
     */
    public final void lockWithBluetooth(final LockInfo lockInfo, final LockDevice deviceInfo, final Date now) {
        lockController.lock(visit.getPersons().get(0), deviceInfo, lockInfo, () -> endVisit(AcknowledgeMethod.Lock, true, now));
    }

    /**
     * Unlocks for the first person; on completion it starts the visit acknowledged by lock, then
     * opens the lock upgrade for that lock.
     */
    public final void lockPerson(LockInfo info, LockDevice deviceInfo) {
        lockController.unlock(visit.getPersons().get(0), deviceInfo, info, () -> {
            startVisit(AcknowledgeMethod.Lock);
            personRepository.openLockUpgrade(info);
        });
    }

    /**
     * Stores the chosen exception reason on the action and redraws the action list.
     */
    public void onActionException(final Action action, final Parameter parameter) {
        dataManager.setActionException(action, parameter);
        view.refreshActions();
    }

    /**
     * Opens the action dialog only when the department has ActionReg and the visit is not done. It
     * passes whether more than one action exists and whether the EditActionTime feature is on.
     */
    @Override
    public void updateAction(final Action action, int totalActions) {
        if (permissionChecker.departmentHasModule(Module.ActionReg, visit.getDepartment())
                && !visit.isDone()) {
            view.showActionDialog(action, new ActionListener(), totalActions > 1, featureToggles.isDm80FeatureEnabled(
                    Dm80Feature.EditActionTime));
        }
    }

    /**
     * Returns false, so the caller proceeds without a lock, when there is no Bluetooth adapter,
     * the visit is grouped, or the first person has no personal locks. Otherwise it returns true,
     * whether it opened a new dialog or one was already showing.
     */
    public final boolean showLockDialog(int titleRes, int messageRes, final LockCallback callback,
                                        final LockSearchFragment.LockFilter filter) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        }
        if (visit.isGroupedVisit()) {
            return false;
        }
        final List<LockInfo> locks = dataManager.getPersonalLocksWithoutMed(visit.getFirstPerson());
        if (locks.size() > 0) {
            if (lockDialog == null || lockDialog.dialog == null
                    || !lockDialog.dialog.isShowing()) {

                // This time is used only by the confirm branch below; startLockFlow's own time is
                // kept for the lock callbacks.
                final Date now = new Date();
                ConfirmationListener confirmationListener = new ConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        // Answering confirm continues without a lock. awaitingLock is checked
                        // before unlockPending, so when both are set only the end runs and
                        // unlockPending stays set.
                        AcknowledgeMethod acknowledgeMethod = AcknowledgeMethod.None;
                        if (awaitingLock) {
                            endVisit(acknowledgeMethod, true, now);
                            awaitingLock = false;
                        } else if (unlockPending) {
                            startVisit(acknowledgeMethod);
                            unlockPending = false;
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (lockSettings.isAirplaneModeOn()) {
                            lockSettings.showAirplaneModeDialog();
                        } else {
                            lockSettings.requestSetting(RequestCode.LOCATION, permissionGranted -> {
                                if (permissionGranted) {
                                    if (locks.size() == 1) {
                                        callback.onLockChosen(locks.get(0));
                                    } else {
                                        LockListenerAdapter lockListener = new LockListenerAdapter(this, callback);
                                        personRepository.openKeyChainDialog(visit.getFirstPerson().getID(),
                                                lockListener, filter);
                                    }
                                }
                            });
                        }
                    }
                };
                lockDialog = personRepository.showYesNoDialog(titleRes, messageRes, true, confirmationListener);
                return true;
            }
            // A dialog from an earlier call is still showing, so true is returned and the caller
            // must not continue its own fallback.
            return true;
        }
        return false;
    }

    /**
     * Open means not done; a stopped visit that is not yet done still counts as open.
     */
    public final boolean isVisitOpen() {
        return !visit.isDone();
    }

    /**
     * Persons are checked before actions, so with both empty only the must-choose-person message
     * is shown.
     */
    public final boolean hasPersonsAndActions() {
        if (visit.getPersons().isEmpty()) {
            view.showMustChoosePerson();
            return false;
        }
        if (visit.getActions().isEmpty()) {
            view.showNoActionsSelected();
            return false;
        }
        return true;
    }

    /**
     * Requires the Baton module and a single-person visit that is not done. The callback shows the
     * relay only if the visit is still not done at delivery time, for example when the visit was
     * ended while the relay was loading.
     */
    public final void loadBatonRelay() {
        if (!featureToggles.isTesFeatureEnabled(TesFeature.BatonModule)) {
            return;
        }
        if (visit.isDone() || visit.isGroupedVisit()) {
            return;
        }
        view.showRelayLoading();
        relaySubscription = relayRepository.fetchPerformerRelay(visit.getFirstPerson().getID())
                .i((relay) -> {
                    if (!visit.isDone()) {
                        if (view != null)
                            view.showRelay();
                    }
                });
    }

    /**
     * Requires the Notes module. A done or grouped visit only hides the add-note control;
     * otherwise the first person's notes are loaded and the control is shown.
     */
    public final void fetchNotes() {
        if (!featureToggles.isTesFeatureEnabled(TesFeature.NotesModule)) {
            return;
        }
        if (visit.isDone() || visit.isGroupedVisit()) {
            if (view != null) {
                view.hideAddNote();
                return;
            } else {
                return;
            }
        }
        Person person = visit.getFirstPerson();
        notesRepository.loadNotes(person.getID()).b(new g.a.z.d.i_2());
        if (view != null)
        view.showAddNote();
    }

    /**
     * Traces: a single-person visit always shows the person buttons; a grouped visit with 0
     * persons does not; a grouped visit with 2 persons does.
     */
    public final void updatePersons() {
        if (!visit.isGroupedVisit() || visit.getPersons().size() > 0) {
            view.showPersonButtons();
        }
    }

    /**
     * startLockFlow handles both methods the same way; showLockDialog calls onLockChosen directly
     * when the person has exactly one lock.
     */
    public interface LockCallback {

        void onLockSelected(LockInfo lockInfo);

        void onLockChosen(LockInfo lockInfo);
    }

    /**
     * Handles the edit, delete, restore and exception choices from the action dialog opened by
     * updateAction.
     */
    public class ActionListener implements ActionEditDialog.ActionListener {

        @Override
        public void onEdit(final Action action) {
            view.showActionEditor(action, new ActionCountListener());
        }

        @Override
        public void onDelete(final Action action) {
            // The action is removed from the view before it is removed from the stored visit.
            view.removeAction(action);
            dataManager.removeOneActionFromVisit(visit, action);
        }

        @Override
        public void onRestore(final Action action) {
            dataManager.restoreActionFromException(action);
            view.refreshActions();
        }

        /**
         * Offers missed reasons first, then cancel reasons, in one list; the choice goes to
         * onActionException.
         */
        @Override
        public void onException(final Action action) {
            List<Parameter> exceptions = new ArrayList<>();
            exceptions.addAll(visitUseCases.getMissedReasons());
            exceptions.addAll(visitUseCases.getCancelReasons());
            personRepository.showParameters(R.string.action_exception, exceptions, parameter ->
                    onActionException(action, parameter));
        }
    }

    /**
     * Receives the edited value from the action editor opened by ActionListener.onEdit.
     */
    public class ActionCountListener implements ValueEditDialog.ValueListener {

        @Override
        public void onValueChanged(final Action action, final int count, boolean showValue) {
            // Time-selection actions store the value as their time, all others as their count; the
            // manual-selection flag is saved in both cases.
            if (action.isTimeSelection()) {
                dataManager.setActionTime(action, count);
            } else {
                dataManager.setActionCount(action, count);
            }
            dataManager.setActionManualSelection(action, showValue);
            view.refreshActions();
        }
    }

    /**
     * Preconditions: the department has ActionReg, or requireTrue fails with "permission", and the
     * visit has no start date, or an IllegalStateException is thrown. The work clock is punched
     * before the start is saved with the current time.
     */
    public final void startVisit(AcknowledgeMethod acknowledgeMethod) {
        AppUtils.requireTrue(visitUseCases.modules.departmentHasModule(Module.ActionReg,
                visit.getDepartment()), "permission");
        if (visit.getStartDate() != null) {
            AppUtils.rethrow(new IllegalStateException("visit start must be null"));
            // rethrow never returns
            throw null;
        }
        visitUseCases.workShiftStarter.autoPunchClock();
        Date date = new Date();
        AppUtils.requireNotNull(acknowledgeMethod, "verification method");
        visitUseCases.dataManager.saveVisitStart(visit, date, acknowledgeMethod);
        // The payload reads the start date and verification back from the visit after saving, then
        // is queued as a StartVisitAction under the visit's department.
        List<String> personIds = visitUseCases.actionDispatcher.getPersonIds(visit);
        List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
        StartVisitSentData data = new StartVisitSentData(visit.getID(), visit.getName(), personIds, actionDtos,
                visit.getStartDate(), visit.getStartVerification());
        StartVisitAction action = new StartVisitAction();
        action.setStartVisitSentData(data);
        visitUseCases.actionDispatcher.serverHandler.addAction(action, visit.getDepartment());
        if (view != null) {
            this.view.onVisitStarted();
        }
        refreshView();
    }

    /**
     * The view is prepared to close before the checks, even when returnToMain is false. The visit
     * must have at least one action, and endVerification must be non-null.
     */
    public final void endVisit(final AcknowledgeMethod endVerification, final boolean returnToMain, Date now) {
        if (view != null) {
            this.view.prepareToClose();
        }
        if (visit.getActions() == null || visit.getActions().size() == 0) {
            AppUtils.rethrow(new IllegalStateException("actions must not be empty"));
            // rethrow never returns
            throw null;
        }
        AppUtils.requireNotNull(endVerification, "verification method");
        // The end is saved with the given time and the visit is marked done before the payload is
        // built, so the payload reads the stored end date, end verification and time-changed flag.
        visitUseCases.dataManager.saveVisitEnd(visit, now, endVerification);
        visitUseCases.dataManager.saveVisitDone(visit);
        List<String> personIds = visitUseCases.actionDispatcher.getPersonIds(visit);
        List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
        EndVisitSentData data = new EndVisitSentData(visit.getID(), visit.getName(), personIds, actionDtos,
                visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(), visit.getEndVerification(),
                visit.isTimeChanged());
        EndVisitAction action = new EndVisitAction();
        action.setEndVisitSentData(data);
        visitUseCases.actionDispatcher.serverHandler.addAction(action, visit.getDepartment());
        // Returning to main just leaves the screen; staying redraws the visit, schedule info,
        // relay and notes.
        if (returnToMain) {
            if (view != null) {
                this.view.navigateBack();
            }
        } else {
            refreshView();
            showScheduleInfo();
            loadBatonRelay();
            fetchNotes();
        }
    }

    /**
     * Picks one of three layouts: stopped or done, started, and not started. The ActionReg check
     * afterwards hides start, stop, add and undo in every state. The visit name is editable only
     * when the visit is neither planned nor done.
     */
    public final void refreshView() {
        if (view != null) {
            view.setVisitName(visit.getName(), !visit.isPlanned() && !visit.isDone());
            if (permissionChecker.departmentHasModule(Module.ActionReg, visit.getDepartment()) && !visit.isDone()
                    ) {
                view.showActionRegistration();
            } else {
                view.hideActionRegistration();
            }
            if (visit.isVisitStopped() || visit.isDone()) {
                view.hideStartButton();
                view.hideStopButton();
                view.setPlanned(visit.isPlanned());
                view.showStartTime(visit.getStartDate());
                view.showStopTime(visit.getEndDate());
                view.hideAddNote();
                view.showVisitDone();
                if (TextUtils.isEmpty(visit.getName())) {
                    view.hideVisitName();
                }
                if (!TextUtils.isEmpty(visit.getExceptionId())) {
                    view.showException(visit.getExceptionReason());
                }
                view.disableActionEditing();
                view.hideAddButton();
                if (visit.isApproved() || visit.isAttested()) {
                    view.hideEditVisitButton();
                } else {
                    // With a DM80 version set, editing needs both the DM80 EditVisit feature and
                    // the AppVisitEditing feature; with a blank version, AppVisitEditing alone is
                    // enough. Example: blank version and AppVisitEditing on gives canEditTes true,
                    // so the edit button shows.
                    boolean canEdit = !AppUtils.isBlank(session.getDm80Version()) && featureToggles.isDm80FeatureEnabled(
                            Dm80Feature.EditVisit) && featureToggles.isTesFeatureEnabled(TesFeature.AppVisitEditing);
                    boolean canEditTes = AppUtils.isBlank(session.getDm80Version()) && featureToggles.isTesFeatureEnabled(TesFeature.AppVisitEditing);
                    if (canEdit || canEditTes) {
                        view.showEditVisitButton();
                    } else {
                        view.hideEditVisitButton();
                    }
                }
            } else if (visit.isVisitStarted()) {
                view.setOngoing();
                // The undo button is shown only when this stored preference is true; it defaults
                // to false.
                if (session.mPreferences.getBoolean("IsUndoVisitEndPointImplemented", false)) {
                    view.showUndoButton();
                }
                updatePersons();
                view.showStopButton();
                view.showStartTime(visit.getStartDate());
                view.hideEditVisitButton();
            } else {
                view.hideEditVisitButton();
                view.showStartButton();
                updatePersons();
                // For planned visits with visit times enabled, the end is computed with
                // AppUtils.addMinutes from the scheduled start and duration.
                if (visit.isPlanned() && applicationSettings.getShowVisitTime()) {
                    view.showStartStopTimes(visit.getScheduleVisit().getStartDateTime(),
                            AppUtils.addMinutes(visit.getScheduleVisit().getStartDateTime(),
                                    visit.getScheduleVisit().getDuration()));
                }
                view.setPlanned(visit.isPlanned());
            }

            // Runs after the state branches, so it overrides any start, stop, add or undo button
            // shown above.
            if (!permissionChecker.departmentHasModule(Module.ActionReg, visit.getDepartment())) {
                view.hideStartButton();
                view.hideStopButton();
                view.hideAddButton();
                view.hideUndoButton();
            }
            if (externalApps != null && !externalApps.isEmpty()) {
                view.showExternalApps(session.getExternalAppConfigurations());
            }
        }
    }

    /**
     * Only for planned visits with a view attached. It shows the co-worker if present, the next
     * visit only when its personnel text is non-empty, and the description and note only when
     * non-empty.
     */
    public final void showScheduleInfo() {
        if (view != null && visit.isPlanned()) {
            ScheduleVisit scheduleVisit = visit.getScheduleVisit();
            if (scheduleVisit.getCoWorker() != null) {
                view.showCoop(scheduleVisit.getCoWorker().getPersonnel(), scheduleVisit.getCoWorker().isMainVisit());
            }
            if (scheduleVisit.getNextPlannedVisit() != null) {
                NextPlannedVisitInfo nextVisit = scheduleVisit.getNextPlannedVisit();
                if (!TextUtils.isEmpty(nextVisit.getPersonnel())) {
                    view.showNextVisit(nextVisit.getDateTime(), nextVisit.getPersonnel(),
                            nextVisit.getVisitName());
                }
            }
            if (!TextUtils.isEmpty(scheduleVisit.getDescription())) {
                view.showVisitDescription(scheduleVisit.getDescription());
            }
            if (!TextUtils.isEmpty(scheduleVisit.getNote())) {
                view.showTempDescription(scheduleVisit.getNote());
            }
        }
    }

    /**
     * Planned visits use the schedule entry's inactive flag; other visits use the base-class check
     * against the visit's department.
     */
    @Override
    public boolean isPersonInactive() {
        if (visit.isPlanned()) {
            return visit.getScheduleVisit().isInactive();
        }
        return isPersonInactiveIn(dataManager.getDepartment(visit.getDepartment()));
    }

    /**
     * Launches the external app with the first person's SSN.
     */
    @Override
    public void openConfig(ExternalAppConfiguration config) {
        view.launchExternalApp(config, visit.getFirstPerson().getSSN());
    }

    @Override
    public void assignPerson(Person person) {
        personRepository.openPerson(person.getID());
    }

    @Override
    public void showWarning() {
        if (isVisitOpen()) {
            personRepository.openServiceSelection(visit.getID());
        }
    }

    /**
     * The reason must be non-null. An unstarted visit first gets a start at the current time with
     * no acknowledgement. After punching the clock, the exception is saved and the visit marked
     * done. true queues a RejectVisitAction (missed reasons), false a CancelVisitAction (cancel
     * reasons); both payloads are built the same way.
     */
    public void finishWithException(boolean showAppreciation, Parameter parameter) {
        AppUtils.requireNotNull(parameter, "reason");
        if (!visit.isVisitStarted()) {
            visitUseCases.dataManager.saveVisitStart(visit, new Date(), AcknowledgeMethod.None);
        }
        visitUseCases.workShiftStarter.autoPunchClock();
        visitUseCases.dataManager.saveVisitException(visit, parameter);
        visitUseCases.dataManager.saveVisitDone(visit);
        if (showAppreciation) {
            List<String> personIds = visitUseCases.actionDispatcher.getPersonIds(visit);
            List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
            NonFinishedVisitSentData data = new NonFinishedVisitSentData(visit.getID(), visit.getName(), personIds,
                    actionDtos, visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(),
                    visit.getEndVerification(), visit.isTimeChanged(), visit.getExceptionId());
            RejectVisitAction action = new RejectVisitAction();
            action.setNonFinishedVisitSentData(data);
            visitUseCases.actionDispatcher.serverHandler.addAction(action, visit.getDepartment());
        } else {
            List<String> personIds = visitUseCases.actionDispatcher.getPersonIds(visit);
            List<ActionDto> actionDtos = AppUtils.toActionDtos(visit.getActions());
            NonFinishedVisitSentData data = new NonFinishedVisitSentData(visit.getID(), visit.getName(), personIds,
                    actionDtos, visit.getStartDate(), visit.getStartVerification(), visit.getEndDate(),
                    visit.getEndVerification(), visit.isTimeChanged(), visit.getExceptionId());
            CancelVisitAction action = new CancelVisitAction();
            action.setNonFinishedVisitSentData(data);
            visitUseCases.actionDispatcher.serverHandler.addAction(action, visit.getDepartment());
        }
        // Closes the screen only when a view is attached; the saved state and queued action stay
        // either way.
        if (view != null) {
            view.prepareToClose();
            view.navigateBack();
        }
    }

    /**
     * For a single-person visit that is not done, with the Notes module on, subscribes to whether
     * the first person has notes and shows the notes icon when there are some. onStop disposes the
     * handle through notesSubscription.
     */
    @Override
    public void detachView() {
        if (featureToggles.isTesFeatureEnabled(TesFeature.NotesModule)) {
            if (!visit.isDone() && !visit.isGroupedVisit()) {
                Person person = visit.getFirstPerson();
                notesSubscription = notesRepository.dataManager.getNotes(person.getID())
                        .h()
                        .m(NoteLoader::hasNotes)
                        .s(hasNote -> {
                            if (hasNote) {
                                view.showNotesIcon();
                            }
                        }, a.e_3, a.c, g.a.z.e.b.n_2.INSTANCE);
            }
        }
    }

    /**
     * Passed to the person picker in showStart; report loads notes for the given text and shows
     * the notes icon on completion if a view is attached.
     */
    public class NoteSubscriber implements AddNoteDialog.AddNoteListener {

        @Override
        public void report(String text) {
            // Observed on the main thread; shows the notes indicator once completed
            g.a.b_2 completable = notesRepository.loadNotes(text).d(g.a.w.a.a.a());
            g.a.y.a onComplete = () -> {
                if (view != null)
                    view.showNotesIcon();
            };
            g.a.y.d_2<Object> emptyConsumer = a.d;
            g.a.y.a emptyAction = a.c;
            g.a.z.b.b_2.b(emptyConsumer, "onSubscribe is null");
            g.a.z.b.b_2.b(emptyConsumer, "onError is null");
            g.a.z.b.b_2.b(onComplete, "onComplete is null");
            g.a.z.b.b_2.b(emptyAction, "onTerminate is null");
            g.a.z.b.b_2.b(emptyAction, "onAfterTerminate is null");
            g.a.z.b.b_2.b(emptyAction, "onDispose is null");
            new f_2(completable, emptyConsumer, emptyConsumer, onComplete, emptyAction, emptyAction, emptyAction)
                    .b(new g.a.z.d.i_2());
        }
    }
}
