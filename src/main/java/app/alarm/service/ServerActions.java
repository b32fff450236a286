/*
 * Turns app events such as alarm acceptance, acknowledgement, presence, lock events, work shifts,
 * chat and RFID registration into action objects and hands each one to the server handler's
 * addAction, usually with the session's department guid. Many actions carry the session's
 * personnel id, and the alarm status actions add the settings phone number, the session name and a
 * Date taken at the moment of the call. Some methods return what addAction returns so the caller
 * can follow the outcome. The rest ignore that result or attach their own callbacks, as
 * acceptAlarm does to store the new alarm status. undoVisit and handleUndoError together record in
 * the session whether the server offers the undo endpoint. saveAlarmSoundSettings applies server
 * sound settings to the locally stored alarm sounds.
 */
package app.alarm.service;

import android.net.Uri;
import android.provider.MediaStore;

import app.alarm.AlarmSoundResolver;
import app.data.AcknowledgeMethod;
import app.session.SessionUserPrefs;

import g.a.n_2;

import app.util.m_2;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.models.WorkShift;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.AcceptAlarmAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.AlarmAckAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.CallEndedAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.ChatMessageSeenAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.EndAlarmAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.ForwardAlarmAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.LockEventAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.LockUpgradeAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.PostRelayAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.alarmsound.SaveAlarmSignalAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.SendChatMessageAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StartWorkAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StopWorkAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RegisterRfidAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StartPresenceAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StopPresenceAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.UndoAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.beacon.ReportAssistanceAlarmAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.ActionDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.utforarapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;
import timber.log.Timber;

public class ServerActions {
    public final SessionUserPrefs session;
    public final ServerHandler serverHandler;
    /**
     * Same object as serverHandler, as is actionQueue: the constructor assigns the one handler to
     * all three fields, so calls through any of them reach the same handler.
     */
    public final ServerHandler actionHandler;
    public final ServerHandler actionQueue;
    public final ApplicationSettings settings;
    /**
     * Same ApplicationSettings instance as settings; both fields point at the one constructor
     * argument.
     */
    public final ApplicationSettings device;
    public final DataManager dataManager;
    public final AlarmSoundResolver soundManager;

    public ServerActions(SessionUserPrefs session, ServerHandler serverHandler,
        ApplicationSettings settings, DataManager dataManager, AlarmSoundResolver soundManager) {
        this.session = session;
        this.serverHandler = serverHandler;
        this.actionHandler = serverHandler;
        this.actionQueue = serverHandler;
        this.settings = settings;
        this.device = settings;
        this.dataManager = dataManager;
        this.soundManager = soundManager;
    }

    public n_2<ResponseBody> reportAssistanceAlarm(AssistanceAlarmWithBeaconDto assistance,
        String personGuid) {
        Timber.i("EMERGENCY - reportAssistanceAlarm");
        // Mutates the caller's DTO in place before it is attached to the action, so the caller's
        // object holds the session data after this call.
        fillAlarmPersonData(assistance, personGuid);
        ReportAssistanceAlarmAction action = new ReportAssistanceAlarmAction();
        action.setAssistance(assistance);
        // ThrowableLogger.INSTANCE is passed into the chain, and the result of the whole chain,
        // not the raw addAction result, is returned.
        return serverHandler.addAction(action, session.getDepartmentGuid())
            .i(g.a.z.b.a.d, ThrowableLogger.INSTANCE, g.a.z.b.a.c, g.a.z.b.a.c)
            .C(g.a.w.a.a.a());
    }

    public n_2<?> acceptAlarm(Alarm alarm, boolean forceAddAction) {
        AcceptAlarmAction acceptAlarmAction = new AcceptAlarmAction();

        AlarmStatusSentData acceptAlarmData = new AlarmStatusSentData(
            session.getPersonnelId(),
            settings.getPhoneNumber(),
            new Date(),
            session.getName());

        acceptAlarmAction.setAcceptAlarmData(
            alarm.getID(),
            acceptAlarmData,
            alarm.getDm80Uuid(),
            settings.isPncMode());

        // forceAddAction goes to the three-argument addAction, unlike the fire-and-forget methods
        // below that use the two-argument form.
        return serverHandler.addAction(acceptAlarmAction, session.getDepartmentGuid(), forceAddAction)
            .v(g.a.w.a.a.a())
            .t(response -> {
                // A true status stores the alarm as Assigned; a false one first stores
                // response.takenBy as the alarm's response person and then marks the alarm
                // Revoked.
                if (response.status) {
                    dataManager.saveAlarmStatus(alarm, AlarmStatus.Assigned);
                } else {
                    dataManager.saveAlarmResponsePerson(alarm, response.takenBy);
                    dataManager.saveAlarmStatus(alarm, AlarmStatus.Revoked);
                }

                // The response is passed on unchanged, so downstream code sees the same object
                // after the local status has been saved.
                return response;
            });
    }

    /**
     * Sends the same AlarmAckAction as dispatch, but builds its status data inline and drops the
     * addAction result, so the caller cannot observe whether it was sent.
     */
    public void ackAlarm(Alarm alarm) {

        AlarmAckAction action = new AlarmAckAction();

        AlarmStatusSentData alarmAckData = new AlarmStatusSentData(session.getPersonnelId(),
                settings.getPhoneNumber(), new Date(), session.getName());

        action.setAlarmAckData(alarm.getID(), alarmAckData, alarm.getDm80Uuid());
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void startPresence(String personId, Date startDate, String startVerificationType,
                              String alarmCode, String guid, String personName) {

        StartPresenceAction action = new StartPresenceAction();
        // personId and personName are the caller's values, placed beside the session's personnel
        // id and name and the phone number from settings.
        StartPresenceSentData data = new StartPresenceSentData(personId,
            session.getPersonnelId(), startDate, startVerificationType, alarmCode, guid,
            session.getName(), settings.getPhoneNumber(),
            personName);

        action.setStartPresenceSentData(data);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void stopPresence(String personId, Date startDate, String startVerificationType, String alarmCode,
            String guid, Date endDate, String stopVerificationType,
            String reason, String personName) {

        StopPresenceAction action = new StopPresenceAction();
        // The stop data repeats the start fields (start date, start verification type, alarm code,
        // guid) alongside endDate, stopVerificationType and reason, so the caller must still have
        // the start values when stopping.
        StopPresenceSentData data = new StopPresenceSentData(personId,
            session.getPersonnelId(), startDate, startVerificationType, alarmCode, guid,
            session.getName(),settings.getPhoneNumber(), personName, endDate,
            stopVerificationType, reason);

        action.setStopPresenceSentData(data);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * Carries no session identity: only the old id, the new card id and the tag type go into the
     * data, with the department guid on the action.
     */
    public void registerRfid(String oldId, String cardId, RegisterRfidSentData.RfidTagType tagType) {
        RegisterRfidAction action = new RegisterRfidAction();
        RegisterRfidSentData data = new RegisterRfidSentData(oldId, cardId, tagType);
        action.setRegisterRfidSentData(data);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void undoVisit() {
        // The Visit is created fresh with a random UUID, and its name, start date and verification
        // come from that new object, with empty person and action lists.
        Visit visit = new Visit(UUID.randomUUID().toString());
        List<String> personIds = new ArrayList<>();
        List<ActionDto> actionDtos = new ArrayList<>();
        StartVisitSentData data = new StartVisitSentData(visit.getID(), visit.getName(), personIds,
            actionDtos, visit.getStartDate(), visit.getStartVerification());

        UndoAction action = new UndoAction();
        action.setVisit(data);

        // Uses the literal department "eg" and forceAddAction false instead of the session
        // department; success sets the undo-endpoint flag to true, and errors go to
        // handleUndoError.
        serverHandler.addAction(action, "eg", false)
            .A(
                r -> session.setUndoVisitEndPointImplemented(true),
                e -> this.handleUndoError(action, e),
                g.a.z.b.a.c,
                g.a.z.b.a.d
            );
    }

    /**
     * Overwrites four fields: name receives the personGuid argument rather than the session name,
     * username and personnelId come from the session, and phoneNumber from settings.
     */
    public final void fillAlarmPersonData(PersonalAlarmWithBeaconDto alarm, String personGuid) {
        alarm.name = personGuid;
        alarm.username = session.getUsername();
        alarm.personnelId = session.getPersonnelId();
        alarm.phoneNumber = settings.getPhoneNumber();
    }

    /**
     * Copies person ids in the order visit.getPersons() yields them, keeping duplicates; a visit
     * with no persons gives an empty list.
     */
    public final List<String> getPersonIds(Visit visit) {
        List<String> personList = new LinkedList<>();
        for (Person person : visit.getPersons()) {
            personList.add(person.getID());
        }

        return personList;
    }

    /**
     * A direct HttpException is judged by its own code, a CompositeException by the first code in
     * its list of wrapped HTTP status codes, and any other error changes no flag. 404 and 502 mark
     * the endpoint as missing, 400 marks it as present, and every other code leaves the flag as it
     * was. Example: a composite wrapping one 502 error yields the list [502] and sets the flag
     * false.
     */
    public void handleUndoError(UndoAction action, Throwable e) throws Exception {
        HttpException httpException = null;
        if (e instanceof HttpException) {
            httpException = (HttpException) e;
        }

        if (httpException != null) {
            switch (httpException.code()) {
                case 404:
                case 502:
                    // The server does not offer the undo endpoint
                    session.setUndoVisitEndPointImplemented(false);
                    Timber.e(e);
                    break;
                case 400:
                    // The server offers the undo endpoint
                    session.setUndoVisitEndPointImplemented(true);
                    Timber.i("UndoVisit endpoint is implemented");
                    break;
            }
        } else {
            if (e instanceof CompositeException) {
                CompositeException compositeException = (CompositeException) e;
                // Status codes of the wrapped HTTP errors, without duplicates
                List<Integer> failedErrors = n_2.p(compositeException.getExceptions())
                    .l(HttpErrorPredicate.INSTANCE).t(ServerActions::extractStatusCode).h()
                    .F().b();

                // An empty list, when no wrapped error is an HttpException, leaves the flag
                // untouched; only the first code is checked, so later codes in the list are
                // ignored.
                if (failedErrors.size() > 0) {
                    switch (failedErrors.get(0)) {
                        case 404:
                        case 502:
                            session.setUndoVisitEndPointImplemented(false);
                            Timber.e(e);
                            break;
                        case 400:
                            session.setUndoVisitEndPointImplemented(true);
                            Timber.i("UndoVisit endpoint is implemented");
                            break;
                    }
                }
            }
        }

        // Reached whether or not a status code was recognised, so the undo action is removed by
        // its id once the error has been classified.
        dataManager.removeAction(action.getId());
    }

    /**
     * The settings parameter shadows the ApplicationSettings field, so inside this method settings
     * means the DTO. Each stored AlarmSound is matched to the DTO entry with the same priority.
     */
    public void saveAlarmSoundSettings(final AlarmSoundSettingsDto settings) throws Exception {
        AlarmSoundResolver soundManager = this.soundManager;
        Timber.d("Save alarm sound settings: " + soundManager.storage.getPersonnelId());
        Timber.d("Current thread: " + Thread.currentThread().getName());
        soundManager.dataManager.setAlarmEnabled(soundManager.storage.getUsername(), settings.alarmSignal);
        for (AlarmSound sound : soundManager.dataManager.getAlarmSounds()) {
            AlarmSoundDtoV2 alarmSound = settings.getAlarmSound(sound.getPriority());
            String soundFile = alarmSound.soundFile;
            Timber.d("ALARMSOUND - file: = " + soundFile);
            // Look the sound file up on external storage first, then on internal storage
            Uri uri = soundManager.resolveCursorUri(soundManager.context.getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like ?",
                    new String[]{"%" + soundFile + "%"}, null));
            if (uri == null) {
                uri = soundManager.resolveCursorUri(soundManager.context.getContentResolver()
                        .query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, new String[]{"_data"}, "_data like ?",
                        new String[]{"%" + soundFile + "%"}, null));
            }
            // When neither storage has a match, nothing is saved for that sound, so its sound,
            // signal, quiet hours and volume keep their stored values.
            if (uri != null) {
                soundManager.dataManager.saveAlarmSound(sound, alarmSound.sound, alarmSound.quietHours,
                        alarmSound.vibration);
                String title;
                try {
                    // The title is the last path segment up to its first dot, e.g. "bell.ogg"
                    // gives "bell" and "a.b.ogg" gives "a". A null segment throws inside the try
                    // and falls back to "Unknown".
                    title = uri.getLastPathSegment().split("\\.")[0];
                } catch (Exception ex) {
                    Timber.e("Error trying to get file name title for alarm sound.");
                    title = "Unknown";
                }
                soundManager.dataManager.saveAlarmSoundSignal(sound, title, uri.toString());
                // Silent hours are written only when quietHours is true; when it is false, any
                // hours saved earlier are not cleared by this method.
                if (alarmSound.quietHours) {
                    Calendar quietFrom = m_2.q(alarmSound.quietFrom);
                    Calendar quietTo = m_2.q(alarmSound.quietTo);
                    soundManager.dataManager.saveSilentHours(sound, quietFrom.getTime(), quietTo.getTime());
                }
                // getVolume receives the resolver's AudioManager, and the volume is stored only
                // for sounds whose file was found above.
                soundManager.dataManager.setAlarmVolume(sound, alarmSound.getVolume(soundManager.audioManager));
            }
        }
    }

    /**
     * Casts without a check, so it throws ClassCastException for any other Throwable;
     * handleUndoError uses it in the same chain as HttpErrorPredicate.
     */
    public static Integer extractStatusCode(Throwable exception) throws Exception {
        return ((HttpException)exception).code();
    }

    /**
     * These static loggers come in success and failure pairs whose parameters fit a (value, body)
     * or (value, error) callback; only the value is logged, and the body or error is dropped.
     */
    public static void logAlarmDepartmentsSaved(List list, ResponseBody body) throws Exception {
        Timber.d("Saved alarm departments: " + list);
    }

    public static void logAlarmDepartmentsSaveFailed(List list, Throwable error) throws Exception {
        Timber.e("Failed to save alarm departments: " + list);
    }

    public static void logBeaconBatteryReported(List list, ResponseBody body) throws Exception {
        Timber.d("Reported battery level for beacon: " + list);
    }

    public static void logBeaconBatteryReportFailed(List list, Throwable error) throws Exception {
        Timber.e("Failed to report battery level for beacon: " + list);
    }

    public static void logBeaconEmergencyReported(PersonalAlarmWithBeaconDto dto, ResponseBody body)
            throws Exception {
        Timber.d("Report beacon emergency: " + dto);
    }

    public static void logBeaconEmergencyReportFailed(PersonalAlarmWithBeaconDto dto, Throwable error)
            throws Exception {
        Timber.e("Failed to report beacon emergency: " + dto);
    }

    /**
     * saveAlarmSignalRemotely uses this pair, passing the enabled flag it sent to the server.
     */
    public static void logAlarmSignalSaveFailed(boolean enabled, Throwable error) throws Exception {
        Timber.e("Failed to save alarm signal: " + enabled);
    }

    public static void logAlarmSignalSaved(boolean enabled, ResponseBody body) throws Exception {
        Timber.d("Saved alarm signal: " + enabled);
    }

    public static void logAlarmSoundSaved(AlarmSoundDto dto, ResponseBody body) throws Exception {
        Timber.d("Saved alarm sound: " + dto);
    }

    public static void logAlarmSoundSaveFailed(AlarmSoundDto dto, Throwable error) throws Exception {
        Timber.e("Failed to save alarm sound: " + dto);
    }

    public static void logAlarmSoundV2Saved(AlarmSoundDtoV2 dto, ResponseBody body) throws Exception {
        Timber.d("Saved alarm sound: " + dto);
    }

    public static void logAlarmSoundV2SaveFailed(AlarmSoundDtoV2 dto, Throwable error) throws Exception {
        Timber.e("Failed to save alarm sound: " + dto);
    }

    /**
     * Logs the session's personnel id; the throwable itself is not logged.
     */
    public void handleAlarmSoundSettingsError(final Throwable t) throws Exception {
        Timber.e("Failed to load alarm sound settings: " + session.getPersonnelId());
    }

    /**
     * Like dispatch, sendCallEnded and sendEndAlarm, it takes its status data from alarmStatusData
     * and identifies the alarm by both its ID and its Dm80Uuid.
     */
    public n_2<ResponseBody> forwardAlarm(Alarm alarm, String timestamp, String reason) {
        ForwardAlarmAction action = new ForwardAlarmAction();
        action.setForwardAlarmData(alarm.getID(), alarmStatusData(), timestamp, reason, alarm.getDm80Uuid());
        return serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * Acknowledges the alarm to the server; the result tells the caller it was sent.
     */
    public n_2<ResponseBody> dispatch(Alarm alarm, boolean forceAddAction) {
        AlarmAckAction action = new AlarmAckAction();
        action.setAlarmAckData(alarm.getID(), alarmStatusData(), alarm.getDm80Uuid());
        // Unlike ackAlarm, it passes forceAddAction on and returns the addAction result.
        return serverHandler.addAction(action, session.getDepartmentGuid(), forceAddAction);
    }

    public void sendCallEnded(Alarm alarm) {
        CallEndedAction action = new CallEndedAction();
        action.setCallEndedData(alarm.getID(), alarmStatusData(), alarm.getDm80Uuid());
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void sendEndAlarm(Alarm alarm, AcknowledgeMethod acknowledgeMethod) {
        EndAlarmAction action = new EndAlarmAction();
        // acknowledgeMethod.name() sends the enum constant's name as text, so renaming a constant
        // changes what the server receives; the reason id is read from the alarm itself.
        action.setEndAlarmData(alarm.getID(), alarmStatusData(), acknowledgeMethod.name(), alarm.getReasonId(),
            alarm.getDm80Uuid());
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * Builds a new object with a new Date on every call, so each action records the time it was
     * built, not a time stored on the alarm.
     */
    private AlarmStatusSentData alarmStatusData() {
        return new AlarmStatusSentData(session.getPersonnelId(), settings.getPhoneNumber(), new Date(),
            session.getName());
    }

    public n_2<ChatMessageDto> sendChatMessage(ChatMessageDto message) {
        // Neither chat method adds session identity: the message and both personnel ids come from
        // the caller, and the addAction result is returned.
        SendChatMessageAction action = new SendChatMessageAction();
        action.setMessage(message);
        return serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public n_2<ResponseBody> sendSeenChatMessage(String personnelId, String fromPersonnelId) {
        ChatMessageSeenAction action = new ChatMessageSeenAction();
        action.setSeen(personnelId, fromPersonnelId);
        return serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void postRelay(String data, String contentType, String personId, Date created) {
        PostRelayAction action = new PostRelayAction();
        action.setRelay(data, contentType, personId, created);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void queueLockEventAction(Short battStatus, int time, Integer retry, String lockAddress, short lockOperation,
        Date date, String personId, short result, Short statusCode, Integer subCommand) {
        // Parameters typed Short or Integer may be null, while the primitive ones always hold a
        // value; the session's personnel id is added after personId.
        LockEventAction action = new LockEventAction();
        action.setLockEvent(battStatus, time, retry, lockAddress, lockOperation, date, personId,
            session.getPersonnelId(), result, statusCode, subCommand);
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void queueUpgradeAction(String firmwareVersion, String lockAddress, boolean success) {
        LockUpgradeAction action = new LockUpgradeAction();
        // The upgrade record is stamped with the current time, not with a time reported by the
        // lock.
        action.setUpgrade(firmwareVersion, lockAddress, success, session.getPersonnelId(), new Date());
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void startWork(WorkShift workShift) {
        StartWorkAction action = new StartWorkAction();
        // startWork and stopWork both send the shift's start date; stopWork also sends its stop
        // date.
        action.setStartWork(session.getPersonnelId(), workShift.getStartDate());
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    public void saveAlarmSignalRemotely(boolean enabled) {
        SaveAlarmSignalAction action = new SaveAlarmSignalAction();
        action.setAlarmSignal(session.getPersonnelId(), enabled);
        // The success value is cast to ResponseBody before logging, and the enabled flag is logged
        // on both outcomes.
        serverHandler.addAction(action, session.getDepartmentGuid())
            .A(body -> logAlarmSignalSaved(enabled, (ResponseBody) body), error -> logAlarmSignalSaveFailed(enabled, error),
                g.a.z.b.a.c, g.a.z.b.a.d);
    }

    public void stopWork(WorkShift workShift) {
        StopWorkAction action = new StopWorkAction();
        action.setStopWork(session.getPersonnelId(), workShift.getStartDate(), workShift.getStopDate());
        serverHandler.addAction(action, session.getDepartmentGuid());
    }

    /**
     * Single callback with no arguments and no result.
     */
    public interface ActionCallback {
        void execute();
    }
}
