/*
 * Requests reference data, colleagues, alarms, chat messages and visit history from serverHandler
 * and stores each result through DataSyncRepository, AlarmHandler or the message sync.
 * loadInitialData decides from module and role checks which requests to queue, pairs each with a
 * store method of this class or the repository, and gathers their handles into one list from which
 * the return value is built. The colleague loaders report their outcome through
 * ConnectionCallbacks, while the static handlers at the end relay results to RefreshCallback or
 * LockSecretCallback listeners. Every request is scoped to the department GUID read from the user
 * session at the time of the call.
 */
package app.alarm.service;

import g.a.n_2;
import g.a.x.b_2;

import java.util.ArrayList;
import java.util.List;

import app.data.ModulePermissions;
import app.data.MessageSync;
import o.a.b.o.f.alarmlog.AlarmLogPresenter.RefreshCallback;
import app.keychain.setup.LockSecretPresenter.LockSecretCallback;
import app.session.SessionUserPrefs;
import app.alarm2.AlarmHandler;
import app.ui.callback.ConnectionCallbacks;
import app.ui.callback.Marker;
import app.ui.callback.Tagged;

import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetActivityTypesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetAdminColleaguesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetAllAlarmsAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetAllColleaguesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetCancelledReasonsAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetChatMessageAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetColleaguesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetRejectedReasonsAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetScheduleAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetServicesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.GetVisitNamesAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.VisitHistoryAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.utforarapp.tesrest.model.generaldata.ListItemsDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import timber.log.Timber;

public class InitialDataLoader {
    public final DataSyncRepository repository;
    public final ServerHandler serverHandler;
    public final ModulePermissions connectionState;
    public final SessionUserPrefs userSession;
    public final AlarmHandler alarmNotifier;
    public final ApplicationSettings settings;

    public MessageSync sessionRepository;

    public InitialDataLoader(DataSyncRepository repository,
                             ServerHandler serverHandler,
                             ModulePermissions connectionState,
                             MessageSync sessionRepository,
                             SessionUserPrefs session,
                             AlarmHandler alarmNotifier,
                             ApplicationSettings settings) {
        this.repository = repository;
        this.serverHandler = serverHandler;
        this.connectionState = connectionState;
        this.sessionRepository = sessionRepository;
        this.userSession = session;
        this.alarmNotifier = alarmNotifier;
        this.settings = settings;
    }

    @SuppressWarnings("unchecked")
    public n_2 loadInitialData() {
        List disposables = new ArrayList<>();

        // Reference lists need a global ActionReg or Planning module. Example: a global ActionReg
        // alone queues five requests (services, visit names, cancelled and rejected reasons,
        // activity types) and no schedule; adding global Planning queues the schedule as a sixth.
        if (connectionState.hasGlobalModule(Module.ActionReg)
                || connectionState.hasGlobalModule(Module.Planning)) {
            GetServicesAction servicesWebAction = new GetServicesAction();
            // These five requests pass false as the third addAction argument, whereas the schedule
            // and visit history requests use the two-argument form.
            n_2 servicesDisposable = serverHandler
                    .addAction(servicesWebAction, userSession.getDepartmentGuid(), false)
                    .i(repository::saveServices, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
            disposables.add(servicesDisposable);

            GetVisitNamesAction visitNamesWebAction = new GetVisitNamesAction();
            n_2 visitNamesDisposable = serverHandler
                    .addAction(visitNamesWebAction, userSession.getDepartmentGuid(), false)
                    .i(this::storeVisitNames, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
            disposables.add(visitNamesDisposable);

            GetCancelledReasonsAction cancelledReasonsWebAction = new GetCancelledReasonsAction();
            n_2 cancelledDisposable = serverHandler
                    .addAction(cancelledReasonsWebAction, userSession.getDepartmentGuid(), false)
                    .i(this::storeCancelledReasons, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
            disposables.add(cancelledDisposable);

            GetRejectedReasonsAction rejectedReasonsWebAction = new GetRejectedReasonsAction();
            n_2 rejectedDisposable = serverHandler
                    .addAction(rejectedReasonsWebAction, userSession.getDepartmentGuid(), false)
                    .i(this::storeRejectedReasons, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
            disposables.add(rejectedDisposable);

            GetActivityTypesAction activityTypesWebAction = new GetActivityTypesAction();
            n_2 activityTypesDisposable = serverHandler
                    .addAction(activityTypesWebAction, userSession.getDepartmentGuid(), false)
                    .i(this::storeActivityTypes, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
            disposables.add(activityTypesDisposable);

            if (connectionState.hasGlobalModule(Module.Planning)) {
                GetScheduleAction scheduleWebAction = new GetScheduleAction();
                n_2 scheduleDisposable = serverHandler.addAction(scheduleWebAction, userSession.getDepartmentGuid())
                        .i(repository::savePersonnelSchedule, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
                disposables.add(scheduleDisposable);
            }
        }

        // This block checks hasModule rather than hasGlobalModule and also requires the Performer
        // role, so it is independent of the block above. Example: a Performer with a non-global
        // Planning module and no global modules gets only visit history and messages; with neither
        // condition met the list stays empty and is still passed on.
        if ((connectionState.hasModule(Module.Planning)
                || connectionState.hasModule(Module.ActionReg)) && connectionState.hasRole(Role.Performer)) {
            VisitHistoryAction visitHistoryAction = new VisitHistoryAction();
            n_2 visitHistoryDisposable = serverHandler
                    .addAction(visitHistoryAction, userSession.getDepartmentGuid())
                    .i(repository::saveVisits, g.a.z.b.a.d, g.a.z.b.a.c, g.a.z.b.a.c);
            disposables.add(visitHistoryDisposable);

            // The message fetch from sessionRepository is added alongside the server requests, so
            // it is only included for Performers with Planning or ActionReg.
            disposables.add(sessionRepository.fetchMessages().k());
        }
        return n_2
                .u(disposables)
                .C(g.a.b0.a.a_4);
    }

    /**
     * Outcome mapping shared by all three colleague loaders: a non-null list is saved with
     * saveColleaguesAsync and then onConnect is called, a null list calls onRetry without saving,
     * and an error calls onDisconnect. A null callBack is tolerated in every branch. This variant
     * uses the two-argument addAction, the other two pass false.
     */
    public b_2 loadAdminColleagues(ConnectionCallbacks callBack) {
        GetAdminColleaguesAction action = new GetAdminColleaguesAction();

        return serverHandler
                .addAction(action, userSession.getDepartmentGuid())
                .A(colleagues -> {
                    if (colleagues != null) {
                        // Saving is started before onConnect, so the callback runs after the save
                        // has been handed to the repository; whether it has finished depends on
                        // saveColleaguesAsync.
                        repository.saveColleaguesAsync(colleagues);
                        if (callBack != null)
                            callBack.onConnect();
                    } else {
                        if (callBack != null)
                            callBack.onRetry();
                    }
                }, error -> {
                    if (callBack != null)
                        callBack.onDisconnect();
                }, g.a.z.b.a.c, g.a.z.b.a.d);
    }

    /**
     * Same mapping as loadAdminColleagues, but for GetColleaguesAction.
     */
    public b_2 loadColleagues(ConnectionCallbacks callBack) {
        GetColleaguesAction action = new GetColleaguesAction();
        return serverHandler
                .addAction(action, userSession.getDepartmentGuid(), false)
                .A(colleagues -> {
                    if (colleagues != null) {
                        repository.saveColleaguesAsync(colleagues);

                        if (callBack != null)
                            callBack.onConnect();
                    } else {
                        if (callBack != null)
                            callBack.onRetry();
                    }
                }, error -> {
                    if (callBack != null)
                        callBack.onDisconnect();
                }, g.a.z.b.a.c, g.a.z.b.a.d
                );
    }

    /**
     * Same mapping again for GetAllColleaguesAction; the three loaders differ only in the action
     * sent and the addAction form.
     */
    public b_2 loadAllColleagues(ConnectionCallbacks callBack) {
        GetAllColleaguesAction action = new GetAllColleaguesAction();
        return serverHandler
                .addAction(action, userSession.getDepartmentGuid(), false)
                .A(colleagues -> {
                    if (colleagues != null) {
                        repository.saveColleaguesAsync(colleagues);

                        if (callBack != null)
                            callBack.onConnect();
                    } else {
                        if (callBack != null)
                            callBack.onRetry();
                    }
                }, error -> {
                    if (callBack != null)
                        callBack.onDisconnect();
                }, g.a.z.b.a.c, g.a.z.b.a.d);
    }

    /**
     * The received list goes to handleAlarms with a null department GUID, unlike notifyAlarms,
     * which passes one.
     */
    public void loadAllAlarms() {
        GetAllAlarmsAction allAlarmsWebAction = new GetAllAlarmsAction();
        serverHandler
                .addAction(allAlarmsWebAction, userSession.getDepartmentGuid())
                .v(g.a.w.a.a.a())
                .A(list -> alarmNotifier.handleAlarms(list, null),
                        g.a.z.b.a.e_3, g.a.z.b.a.c, g.a.z.b.a.d);

    }

    /**
     * Copies all four filter values onto the action before it is queued; the reply is stored by
     * storeChatHistory and failures are only logged.
     */
    public void loadChatMessages(String userId, String colleagueId, int seq, boolean onlyUnseen) {
        GetChatMessageAction chatMessageAction = new GetChatMessageAction();
        chatMessageAction.setUserId(userId);
        chatMessageAction.setColleagueId(colleagueId);
        chatMessageAction.setSeq(seq);
        chatMessageAction.setOnlyUnseen(onlyUnseen);
        serverHandler.addAction(chatMessageAction, userSession.getDepartmentGuid(), false)
                .A(this::storeChatHistory, InitialDataLoader::logChatHistoryError,
                        g.a.z.b.a.c, g.a.z.b.a.d);
    }

    /**
     * Error handler for loadChatMessages; it only logs, so a failed fetch never reaches
     * storeChatHistory.
     */
    public static void logChatHistoryError(Throwable error) throws Exception {
        Timber.e(error, "Failed to get the list of ChatHistory");
    }

    @SuppressWarnings("unchecked")
    public void storeColleagues(String departmentGuid, List colleagues) throws Exception {
        repository.savePersons(colleagues, departmentGuid);
    }

    @SuppressWarnings("unchecked")
    public void storeLockInfo(String departmentGuid, LockInfoReceivedData locks) throws Exception {
        repository.saveLocks(locks, departmentGuid);
    }

    @SuppressWarnings("unchecked")
    public void storeAlarmReasons(ListItemsDto alarmReasons) throws Exception {
        // Each reference list is saved under its own category key: ALARM_REASON here, and
        // VISIT_NAME, VISITEXCEPT_CANCEL, VISITEXCEPT_MISSED and ACTIVITY_TYPE in the store
        // methods below.
        repository.saveItems(alarmReasons.parameters, "ALARM_REASON");
    }

    @SuppressWarnings("unchecked")
    public g.a.b_2 storeColleaguesAndLocks(String departmentGuid, Object colleagues, Object locks) throws Exception {
        repository.savePersons((List) colleagues, departmentGuid);
        repository.saveLocks((LockInfoReceivedData) locks, departmentGuid);
        return g.a.z.e.a.b_2.e;
    }

    @SuppressWarnings("unchecked")
    public void storeAlarmList(String departmentGuid, List colleagues) throws Exception {
        repository.savePersons(colleagues, departmentGuid);
    }

    @SuppressWarnings("unchecked")
    public void notifyAlarms(String departmentGuid, List alarms) throws Exception {
        alarmNotifier.handleAlarms(alarms, departmentGuid);
    }

    @SuppressWarnings("unchecked")
    public void storeChatHistory(List chatHistory) throws Exception {
        // Null or empty replies skip the transaction entirely; otherwise the personnel ID is read
        // once, outside the transaction, and passed with the whole list to saveChatMessages inside
        // one session transaction.
        if (chatHistory != null && chatHistory.size() > 0) {
            String personnelId = userSession.getPersonnelId();
            repository.realmFactory.sessionTransaction(realm -> repository.saveChatMessages(chatHistory, personnelId, realm));
        }
    }

    @SuppressWarnings("unchecked")
    public void storeVisitNames(ListItemsDto visitNames) throws Exception {
        repository.saveItems(visitNames.parameters, "VISIT_NAME");
    }

    @SuppressWarnings("unchecked")
    public void storeCancelledReasons(ListItemsDto cancelledReasons) throws Exception {
        repository.saveItems(cancelledReasons.parameters, "VISITEXCEPT_CANCEL");
    }

    @SuppressWarnings("unchecked")
    public void storeRejectedReasons(ListItemsDto rejectedReasons) throws Exception {
        repository.saveItems(rejectedReasons.parameters, "VISITEXCEPT_MISSED");
    }

    @SuppressWarnings("unchecked")
    public void storeActivityTypes(ListItemsDto activityTypes) throws Exception {
        repository.saveItems(activityTypes.parameters, "ACTIVITY_TYPE");
    }

    public void onVisitsLoaded(Tagged callback_t, List data) throws Exception {
        // The Tagged argument must be a RefreshCallback or the cast throws. Non-empty data is
        // saved as alarm logs in one transaction; null or empty data skips saving but still
        // reports onSuccess, so an empty history counts as a successful refresh. An exception from
        // the transaction propagates before any notification.
        RefreshCallback callback = (RefreshCallback) callback_t;
        if (data != null && data.size() > 0) {
            repository.realmFactory.sessionTransaction(realm -> DataSyncRepository.saveAlarmLogs(data, realm));
            callback.notify(RefreshCallback::onSuccess);
        } else {
            callback.notify(RefreshCallback::onSuccess);
        }
    }

    /**
     * The error itself is discarded; the listener only learns that the load failed.
     */
    public static void onLoadError(Tagged callback_t, Throwable error) throws Exception {
        ((RefreshCallback) callback_t).notify(RefreshCallback::onFailure);
    }

    @SuppressWarnings("ConstantConditions")
    public static void onLockSecretLoaded(Marker marker, LockSecretDto lock) throws Exception {
        // Both fields are read before notify so the lambda captures plain values; a null lock
        // throws NullPointerException here.
        final boolean mustBeChanged = lock.needsChange;
        final String secret = lock.secret;
        ((LockSecretCallback) marker).notify(callback ->
                callback.onSecretReceived(mustBeChanged, secret)
        );
    }

    /**
     * Like onLoadError, the Throwable is dropped and only onFailure is delivered.
     */
    public static void onSecretLoadFailed(Marker marker, Throwable error) throws Exception {
        ((LockSecretCallback) marker).notify(LockSecretCallback::onFailure);
    }


}
