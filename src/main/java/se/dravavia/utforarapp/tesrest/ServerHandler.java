package se.dravavia.utforarapp.tesrest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import se.dravavia.utforarapp.tesrest.actionhandler.ActionData;
import se.dravavia.utforarapp.tesrest.actionhandler.ActionPersister;
import se.dravavia.utforarapp.tesrest.actionhandler.ActionPersisterFactory;
import se.dravavia.utforarapp.tesrest.actionhandler.BaseAction;
import se.dravavia.utforarapp.tesrest.actionhandler.SessionExpired;
import se.dravavia.utforarapp.tesrest.error.ApiError;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.ExternalAuthReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.connection.RegisterPhoneReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.utforarapp.tesrest.tes.TesService;
import se.dravavia.utforarapp.tesrest.tes.TesServiceHandler;
import se.dravavia.utforarapp.tesrest.tes.connection.Connection;
import se.dravavia.utforarapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.utforarapp.tesrest.tes.connection.connectionstate.LoggedIn;
import timber.log.Timber;

/**
 * The app's traffic with its servers: the session calls, the action queue and the alarm channel.
 *
 * Actions are sent one after the other on the queue's own thread, to the first logged-in server
 * that answers (or to the DM80 an alarm came from). An action that cannot reach any server is
 * stored through the session's ActionPersister and sent again by restoreFailed(). At the
 * keep-alive interval the servers are asked for the active alarms, which go to the schedule-ping
 * listener; each answer or failure is reported to the AlarmConnectionMonitor's listeners.
 */
public class ServerHandler {
    public interface SchedulePingListener {
        void onSchedulePing(List<AlarmDto> pings, String departmentGuid);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final ConnectivityManager connectivityManager;
    private final String userAgent;
    private final Context context;
    private final AlarmConnectionMonitor connectionMonitor = new AlarmConnectionMonitor();
    private final Scheduler queueScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    private final List<ConnectionState> connectionStates = new CopyOnWriteArrayList<>();
    private volatile String personnelId;
    private volatile String departmentGuid;
    private volatile ActionPersister persister;
    private volatile PublishProcessor<Object> sessionEvents;
    private volatile SchedulePingListener schedulePingListener;
    private volatile int keepAliveInterval;
    private Disposable pingSubscription;

    public ServerHandler(ConnectivityManager connectivityManager, String userAgent, Context context) {
        this.connectivityManager = connectivityManager;
        this.userAgent = userAgent;
        this.context = context;
    }

    public String getUserAgent() {
        return userAgent;
    }

    // ---------------------------------------------------------------- calls before a session

    public g.a.u<CheckConnectionReceivedData> checkConnection(String url, Connection.Transport transport, boolean pncMode) {
        return g.a.u.of(Single.defer(() -> connect(url, transport, pncMode).service.checkConnection())
                .subscribeOn(Schedulers.io()));
    }

    public g.a.u<RegisterPhoneReceivedData> registerPhone(String url, Connection.Transport transport, String phoneSecurityCode) {
        Map<String, String> body = new HashMap<>();
        body.put("securityCode", phoneSecurityCode);
        return g.a.u.of(Single.defer(() -> connect(url, transport, false).service.registerPhone(body))
                .subscribeOn(Schedulers.io()));
    }

    public g.a.u<ExternalAuthReceivedData> getExternalAuthSetting(String url, Connection.Transport transport, boolean pncMode) {
        return g.a.u.of(Single.defer(() -> connect(url, transport, pncMode).service.getExternalAuthSetting())
                .subscribeOn(Schedulers.io()));
    }

    public g.a.n_2<Integer> getDm80ApiVersion(String url, Connection.Transport transport, boolean pncMode) {
        return g.a.n_2.of(Single.defer(() -> connect(url, transport, pncMode).service.getDm80ApiVersion())
                .subscribeOn(Schedulers.io()).toObservable());
    }

    /**
     * Turns Wi-Fi on when the connection is to go over Wi-Fi.
     */
    public void enableWifi(Connection.Transport transport) {
        if (transport == Connection.Transport.WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && !wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        }
    }

    private Connection connect(String url, Connection.Transport transport, boolean pncMode) {
        return new Connection(new ConnectionConfiguration(url, userAgent, transport, pncMode), connectivityManager);
    }

    // ---------------------------------------------------------------- session

    public g.a.u<LoginReceivedData> login(List<ConnectionConfiguration> configurations, LoginSentData loginSentData, boolean reconnect) {
        return login(configurations, loginSentData, reconnect, null);
    }

    /**
     * Logs in to every configured server; the reply of the first one that accepts is the result.
     * With a reply from the web sign-on the servers are not asked again: its token is used.
     * Errors: {@link ApiError} (the server refused), {@link TimeoutException}, or the network's own.
     */
    public g.a.u<LoginReceivedData> login(List<ConnectionConfiguration> configurations, LoginSentData loginSentData,
                                          boolean reconnect, LoginReceivedData webLogin) {
        return g.a.u.of(Single.fromCallable(() -> {
            List<ConnectionState> states = new ArrayList<>();
            LoginReceivedData result = null;
            Throwable firstError = null;
            for (ConnectionConfiguration configuration : configurations) {
                Connection connection = new Connection(configuration, connectivityManager);
                String dm80Uuid = dm80Uuid(configuration.getUrl());
                try {
                    LoginReceivedData data = webLogin;
                    if (data == null) {
                        loginSentData.dm80Uuid = dm80Uuid;
                        data = connection.service.login(loginSentData).blockingGet();
                    }
                    states.add(new LoggedIn(connection, data.authorization, data.personnelID, dm80Uuid));
                    if (result == null) {
                        result = data;
                    }
                } catch (Throwable e) {
                    if (firstError == null) {
                        firstError = toLoginError(unwrap(e));
                    }
                }
            }
            if (result == null) {
                throw asException(firstError != null ? firstError : new NoConnectionsException());
            }
            startSession(states, result.personnelID);
            // The login just reached a server: the new session starts connected, whatever the last session's pings said.
            connectionMonitor.report(true);
            return result;
        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Takes up a stored session: the servers get the stored token, and the department and FCM
     * token are registered again. A server that cannot be reached is kept (disconnected); one that
     * refuses the token ends the restore with {@link SessionExpired}.
     */
    public g.a.b_2 restoreSession(List<ConnectionState> states, boolean reconnect, String personnelId, String fcmToken,
                                  LoginReceivedData data, String departmentGuid, String departmentName) {
        return g.a.b_2.of(Completable.fromAction(() -> {
            List<ConnectionState> loggedIn = new ArrayList<>();
            for (ConnectionState state : states) {
                LoggedIn restored = new LoggedIn(new Connection(state.getConfiguration(), connectivityManager),
                        data.authorization, personnelId, state.getDM80Uuid());
                try {
                    restored.getConnection().service.session().blockingAwait();
                } catch (Throwable e) {
                    Throwable error = unwrap(e);
                    if (isUnauthorized(error)) {
                        throw new SessionExpired(error);
                    }
                    restored.setConnectionToRemoteState(Connection.ConnectionToRemoteState.DISCONNECTED);
                }
                loggedIn.add(restored);
            }
            if (loggedIn.isEmpty()) {
                throw new NoConnectionsException();
            }
            startSession(loggedIn, personnelId);
            this.departmentGuid = departmentGuid;
            setKeepAliveInterval(data.keepAliveInterval);
            setSelectedDepartment(departmentGuid, departmentName).subscribe(dto -> { }, e -> Timber.e(e, "Could not register the department"));
            sendFcmTokenAndDepartment(fcmToken, departmentGuid, departmentName);
        }).subscribeOn(Schedulers.io()));
    }

    private void startSession(List<ConnectionState> states, String personnelId) {
        connectionStates.clear();
        connectionStates.addAll(states);
        this.personnelId = personnelId;
        restartPing();
    }

    /**
     * The states of the logged-in servers.
     *
     * @throws NoConnectionsException when no server is logged in
     */
    public List<ConnectionState> getDataForAllConnections() {
        if (connectionStates.isEmpty()) {
            throw new NoConnectionsException();
        }
        return new ArrayList<>(connectionStates);
    }

    public g.a.n_2<RegisterDepartmentDto> setSelectedDepartment(String departmentId, String departmentName) {
        this.departmentGuid = departmentId;
        restartPing();
        Map<String, String> body = new HashMap<>();
        body.put("departmentId", departmentId);
        body.put("departmentName", departmentName);
        return g.a.n_2.of(Observable.fromCallable(() -> request(null, service -> service.setDepartment(body).blockingGet()))
                .subscribeOn(Schedulers.io()));
    }

    public void sendFcmTokenAndDepartment(String fcmToken, String departmentId, String departmentName) {
        Map<String, String> body = new HashMap<>();
        body.put("token", fcmToken);
        body.put("departmentId", departmentId);
        body.put("departmentName", departmentName);
        for (LoggedIn state : loggedIn(null)) {
            state.getConnection().service.sendFcmToken(body).subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, e -> Timber.e(e, "Could not send the FCM token"));
        }
    }

    /**
     * Tells the servers the user logs out, then ends the session locally.
     */
    public g.a.b_2 logout() {
        List<LoggedIn> states = loggedIn(null);
        return g.a.b_2.of(Completable.fromAction(() -> {
            for (LoggedIn state : states) {
                try {
                    state.getConnection().service.logout().blockingAwait();
                } catch (Throwable e) {
                    Timber.e(unwrap(e), "Logout failed for %s", state.getConfiguration().getUrl());
                }
            }
            finalCleanUp();
        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Ends the session locally: no more pings, no servers, the session stream completes.
     */
    public synchronized void finalCleanUp() {
        keepAliveInterval = 0;
        connectionStates.clear();
        restartPing();
        personnelId = null;
        departmentGuid = null;
        PublishProcessor<Object> events = sessionEvents;
        sessionEvents = null;
        if (events != null) {
            events.onComplete();
        }
        ActionPersister oldPersister = persister;
        persister = null;
        if (oldPersister != null) {
            queueScheduler.scheduleDirect(oldPersister::close);
        }
    }

    // ---------------------------------------------------------------- alarm channel

    public void setSchedulePingListener(SchedulePingListener listener) {
        this.schedulePingListener = listener;
    }

    public void setKeepAliveInterval(Integer seconds) {
        keepAliveInterval = seconds == null ? 0 : seconds;
        restartPing();
    }

    private synchronized void restartPing() {
        if (pingSubscription != null) {
            pingSubscription.dispose();
            pingSubscription = null;
        }
        if (keepAliveInterval > 0 && !connectionStates.isEmpty()) {
            pingSubscription = Observable.interval(keepAliveInterval, TimeUnit.SECONDS, Schedulers.io())
                    .subscribe(tick -> ping(), e -> Timber.e(e, "Alarm ping stopped"));
        }
    }

    /**
     * One check of the alarm channel: every logged-in server is asked for its active alarms.
     */
    public void ping() {
        String department = departmentGuid;
        for (LoggedIn state : loggedIn(null)) {
            try {
                List<AlarmDto> alarms = state.getConnection().service.alarmPing(department).blockingGet();
                state.setConnectionToRemoteState(Connection.ConnectionToRemoteState.CONNECTED);
                for (AlarmDto alarm : alarms) {
                    alarm.dm80Uuid = state.getDM80Uuid();
                }
                SchedulePingListener listener = schedulePingListener;
                if (listener != null) {
                    listener.onSchedulePing(alarms, department);
                }
                connectionMonitor.report(true);
            } catch (Throwable e) {
                Throwable error = unwrap(e);
                Timber.e(error, "Alarm ping failed for %s", state.getConfiguration().getUrl());
                state.setConnectionToRemoteState(Connection.ConnectionToRemoteState.DISCONNECTED);
                connectionMonitor.report(false);
                onSessionError(error);
            }
        }
    }

    // ---------------------------------------------------------------- action queue

    /**
     * Starts the session's action queue: its persister is made on the queue's thread, and the
     * listener hears the alarm channel's reports. The stream completes when the session ends and
     * fails when the server ends it ({@link SessionExpired}, {@link MultipleUsersLoggedInException}).
     */
    public synchronized g.a.g_2<Object> executor(ActionPersisterFactory persisterFactory, AlarmConnectionMonitor.ConnectionListener listener) {
        connectionMonitor.addListener(listener);
        PublishProcessor<Object> events = PublishProcessor.create();
        PublishProcessor<Object> oldEvents = sessionEvents;
        sessionEvents = events;
        if (oldEvents != null) {
            oldEvents.onComplete();
        }
        queueScheduler.scheduleDirect(() -> {
            ActionPersister oldPersister = persister;
            persister = persisterFactory.create(queueScheduler);
            if (oldPersister != null) {
                oldPersister.close();
            }
        });
        return new g.a.g_2<>(events);
    }

    public <T> g.a.n_2<T> addAction(BaseAction<T> action, String departmentGuid) {
        return addAction(action, departmentGuid, true);
    }

    /**
     * Queues the action at once, whether or not the result is observed.
     *
     * @param persist store the action when it cannot be sent, to send it again later; the
     *                result then completes without a value
     */
    public <T> g.a.n_2<T> addAction(BaseAction<T> action, String departmentGuid, boolean persist) {
        ReplaySubject<T> result = ReplaySubject.create();
        queueScheduler.scheduleDirect(() -> send(action, departmentGuid, persist, result));
        return new g.a.n_2<>(result);
    }

    public <T> g.a.k_2<T> addActionMaybe(BaseAction<T> action, String departmentGuid) {
        return addActionMaybe(action, departmentGuid, true);
    }

    public <T> g.a.k_2<T> addActionMaybe(BaseAction<T> action, String departmentGuid, boolean persist) {
        return new g.a.k_2<>(addAction(action, departmentGuid, persist).firstElement());
    }

    /**
     * Sends the stored actions again, oldest first; each one sent is removed from the store. Stops
     * at the first that still cannot reach a server; one the server refuses is dropped.
     */
    public void restoreFailed() {
        queueScheduler.scheduleDirect(() -> {
            ActionPersister actionPersister = persister;
            if (actionPersister == null) {
                return;
            }
            for (ActionData data : actionPersister.load(personnelId)) {
                try {
                    BaseAction<?> action = (BaseAction<?>) TesServiceHandler.getGson()
                            .fromJson(data.getData(), Class.forName(data.getClassName()));
                    execute(action, data.getDepartmentGuid());
                    actionPersister.remove(data.getId());
                } catch (Throwable e) {
                    Throwable error = unwrap(e);
                    if (isNetworkError(error)) {
                        Timber.e(error, "Server still not reachable, stored actions kept");
                        return;
                    }
                    Timber.e(error, "Stored action refused: %s", data.getClassName());
                    actionPersister.remove(data.getId());
                    onSessionError(error);
                }
            }
        });
    }

    private <T> void send(BaseAction<T> action, String departmentGuid, boolean persist, ReplaySubject<T> result) {
        try {
            T value = execute(action, departmentGuid);
            if (value != null) {
                result.onNext(value);
            }
            result.onComplete();
            PublishProcessor<Object> events = sessionEvents;
            if (events != null) {
                events.onNext(action);
            }
        } catch (Throwable e) {
            Throwable error = unwrap(e);
            ActionPersister actionPersister = persister;
            if (persist && actionPersister != null && isNetworkError(error)) {
                Timber.i("Storing %s to send later", action);
                actionPersister.persist(toActionData(action, departmentGuid));
                result.onComplete();
            } else {
                onSessionError(error);
                result.onError(error);
            }
        }
    }

    /**
     * Sends the action and reads its reply, null for an empty reply.
     */
    @SuppressWarnings("unchecked")
    private <T> T execute(BaseAction<T> action, String departmentGuid) throws IOException {
        ResponseBody body = request(action.getDm80Uuid(), service -> BaseAction.GET.equals(action.getMethod())
                ? service.get(action.getPath(), departmentGuid, action.getQuery()).blockingGet()
                : service.post(action.getPath(), departmentGuid, RequestBody.create(JSON, action.getBodyJson())).blockingGet());
        if (action.getResponseType() == ResponseBody.class) {
            return (T) body;
        }
        String json = body.string();
        return json.trim().isEmpty() ? null : (T) TesServiceHandler.getGson().fromJson(json, action.getResponseType());
    }

    private interface Request<R> {
        R send(TesService service);
    }

    /**
     * Sends to the logged-in servers in turn until one answers. Only a network error moves on to
     * the next server; an HTTP error is the answer.
     */
    private <R> R request(String dm80Uuid, Request<R> request) {
        List<LoggedIn> states = loggedIn(dm80Uuid);
        if (states.isEmpty()) {
            throw new NoConnectionsException();
        }
        RuntimeException networkError = null;
        for (LoggedIn state : states) {
            try {
                R response = request.send(state.getConnection().service);
                state.setConnectionToRemoteState(Connection.ConnectionToRemoteState.CONNECTED);
                return response;
            } catch (RuntimeException e) {
                if (!isNetworkError(unwrap(e))) {
                    throw e;
                }
                state.setConnectionToRemoteState(Connection.ConnectionToRemoteState.DISCONNECTED);
                networkError = e;
            }
        }
        throw networkError;
    }

    /**
     * The logged-in servers, the one with the given DM80 id first.
     */
    private List<LoggedIn> loggedIn(String dm80Uuid) {
        List<LoggedIn> states = new ArrayList<>();
        for (ConnectionState state : connectionStates) {
            if (state instanceof LoggedIn) {
                if (dm80Uuid != null && dm80Uuid.equals(state.getDM80Uuid())) {
                    states.add(0, (LoggedIn) state);
                } else {
                    states.add((LoggedIn) state);
                }
            }
        }
        return Collections.unmodifiableList(states);
    }

    private ActionData toActionData(BaseAction<?> action, String departmentGuid) {
        String id = action.getId();
        String className = action.getClass().getName();
        String data = TesServiceHandler.getGson().toJson(action);
        String personnel = personnelId;
        long timeStamp = System.currentTimeMillis();
        return new ActionData() {
            @Override public String getId() { return id; }
            @Override public String getClassName() { return className; }
            @Override public String getDepartmentGuid() { return departmentGuid; }
            @Override public String getData() { return data; }
            @Override public String getPersonnel() { return personnel; }
            @Override public boolean isFailed() { return true; }
            @Override public long getTimeStamp() { return timeStamp; }
        };
    }

    // ---------------------------------------------------------------- errors

    /**
     * A 401 during a session ends it (SessionExpired); so does a 409 MultipleUsersLoggedIn.
     */
    private void onSessionError(Throwable error) {
        if (connectionStates.isEmpty()) {
            return;
        }
        if (isUnauthorized(error)) {
            endSession(new SessionExpired(error));
        } else if (error instanceof HttpException && ((HttpException) error).code() == 409) {
            JsonObject json = errorJson((HttpException) error);
            JsonElement details = json.get("details");
            String phoneNumber = details != null && details.isJsonObject() && details.getAsJsonObject().has("phoneNumber")
                    ? details.getAsJsonObject().get("phoneNumber").getAsString() : "";
            endSession(new MultipleUsersLoggedInException(phoneNumber));
        }
    }

    /**
     * Fails the session stream once; later errors of the same session are not delivered again.
     */
    private synchronized void endSession(Throwable error) {
        PublishProcessor<Object> events = sessionEvents;
        sessionEvents = null;
        if (events != null) {
            events.onError(error);
        }
    }

    private static Throwable toLoginError(Throwable error) {
        if (error instanceof HttpException) {
            return TesServiceHandler.getGson().fromJson(errorJson((HttpException) error), ApiError.class);
        }
        if (error instanceof InterruptedIOException) {
            TimeoutException timeout = new TimeoutException(error.getMessage());
            timeout.initCause(error);
            return timeout;
        }
        return error;
    }

    private static JsonObject errorJson(HttpException error) {
        try {
            ResponseBody body = error.response() == null ? null : error.response().errorBody();
            JsonElement json = body == null ? null : JsonParser.parseString(body.string());
            if (json != null && json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (Exception e) {
            Timber.e(e, "Unreadable error from the server");
        }
        return new JsonObject();
    }

    private static boolean isUnauthorized(Throwable error) {
        return error instanceof HttpException && ((HttpException) error).code() == 401;
    }

    private static boolean isNetworkError(Throwable error) {
        return error instanceof IOException || error instanceof NoConnectionsException;
    }

    /**
     * blockingGet wraps checked exceptions in a bare RuntimeException.
     */
    private static Throwable unwrap(Throwable error) {
        return error.getClass() == RuntimeException.class && error.getCause() != null ? error.getCause() : error;
    }

    private static Exception asException(Throwable error) {
        return error instanceof Exception ? (Exception) error : new RuntimeException(error);
    }

    private static String dm80Uuid(String url) {
        Dm80UuidPersister uuids = Dm80UuidPersister.getInstance();
        return uuids == null ? null : uuids.getUuid(url);
    }
}
