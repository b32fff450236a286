package se.dravavia.utforarapp.data.models;

import android.text.TextUtils;

import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;

/**
 * An alarm received from the server, with the person it concerns and its handling: status on the
 * server, the local handling step (state), presence, reason, actions and acknowledgement.
 */
public class Alarm extends RealmObject {

    @PrimaryKey
    private String ID;

    private String Code;
    private String Color;
    private String TypeDescription;
    private int CurrentStep;
    private int Priority;
    private int RevokeTimeout;
    private boolean VoiceAlarm;
    private String Dm80Uuid;
    private String ClientType;
    private String Status;
    private String State;
    private Date TimeReceived;
    private long TimeReceivedInApp;
    private Date TimeAcknowledged;
    private String AcknowledgeMethod;
    private Date TimePresence;
    private String PresenceVerification;
    private String ReasonId;
    private String ReasonName;
    private String ResponsePerson;
    private boolean Swiped;
    private boolean Rejected;
    private boolean RequiresAction;
    private boolean RequiresPresence;
    private boolean RequiresReason;
    private String GeoCoordinates;
    private String LastKnownGeoCoordinates;
    private String IndoorPositionName;
    private String LastKnownIndoorPosition;
    private String PositionKind;
    private boolean LocationKindChanged;
    private Person person;
    private p2<Action> Actions;

    public Alarm() {
    }

    /**
     * A new alarm from the server; priority and revoke timeout default to 4 and 60 seconds when the
     * server leaves them out.
     */
    public Alarm(AlarmDto alarmDto, Person person, String clientType, long timeReceivedInApp) {
        this.ID = alarmDto.alarmId;
        this.Code = alarmDto.code;
        this.Color = alarmDto.color;
        this.TypeDescription = alarmDto.typeDescription;
        this.CurrentStep = alarmDto.currentStep;
        this.Priority = alarmDto.priority == null ? 4 : alarmDto.priority;
        this.RevokeTimeout = alarmDto.revokeTimeout == null ? 60 : alarmDto.revokeTimeout;
        this.VoiceAlarm = alarmDto.voiceAlarm;
        this.Dm80Uuid = alarmDto.dm80Uuid;
        this.TimeReceived = alarmDto.timeReceived;
        this.ResponsePerson = alarmDto.responsePerson;
        this.RequiresAction = alarmDto.requiresAction;
        this.RequiresPresence = alarmDto.requiresPresence;
        this.RequiresReason = alarmDto.requiresReason;
        this.Status = (alarmDto.status == null ? AlarmStatus.Unhandled : alarmDto.status).name();
        this.State = AlarmState.ACCEPT.name();
        this.person = person;
        this.ClientType = clientType;
        this.TimeReceivedInApp = timeReceivedInApp;
        this.Actions = new p2<>();
        if (alarmDto.indoorPositionName != null) {
            setIndoorPositionName(alarmDto.indoorPositionName);
        }
        if (alarmDto.geoCoordinates != null) {
            setGeoCoordinates(alarmDto.geoCoordinates);
        }
    }

    public AlarmStatus getStatus() {
        return Status == null ? null : AlarmStatus.valueOf(Status);
    }

    public void setStatus(AlarmStatus status) {
        this.Status = status == null ? null : status.name();
    }

    public AlarmState getState() {
        return State == null ? null : AlarmState.valueOf(State);
    }

    public void setState(AlarmState state) {
        this.State = state == null ? null : state.name();
    }

    public String getPersonName() {
        return person == null ? null : person.getName();
    }

    /**
     * The person's name, or the alarm code when the alarm has no person or the person no name.
     */
    public String getPersonNameOrCode() {
        String name = getPersonName();
        return TextUtils.isEmpty(name) ? Code : name;
    }

    public String getSSN() {
        return person == null ? null : person.getSSN();
    }

    /**
     * A new indoor position; the one before is kept as the last known.
     */
    public void setIndoorPositionName(String indoorPositionName) {
        this.LocationKindChanged = "geo".equals(PositionKind);
        this.PositionKind = "indoor";
        this.LastKnownIndoorPosition = this.IndoorPositionName;
        this.IndoorPositionName = indoorPositionName;
    }

    /**
     * A new geo position; the one before is kept as the last known.
     */
    public void setGeoCoordinates(String geoCoordinates) {
        this.LocationKindChanged = "indoor".equals(PositionKind);
        this.PositionKind = "geo";
        this.LastKnownGeoCoordinates = this.GeoCoordinates;
        this.GeoCoordinates = geoCoordinates;
    }

    /**
     * Whether the last position update switched between indoor and geo positioning.
     */
    public boolean hasChangedLocationKind() {
        return LocationKindChanged;
    }

    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        this.Color = color;
    }

    public String getTypeDescription() {
        return TypeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.TypeDescription = typeDescription;
    }

    public int getCurrentStep() {
        return CurrentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.CurrentStep = currentStep;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        this.Priority = priority;
    }

    public int getRevokeTimeout() {
        return RevokeTimeout;
    }

    public void setRevokeTimeout(int revokeTimeout) {
        this.RevokeTimeout = revokeTimeout;
    }

    public boolean isVoiceAlarm() {
        return VoiceAlarm;
    }

    public void setVoiceAlarm(boolean voiceAlarm) {
        this.VoiceAlarm = voiceAlarm;
    }

    public String getDm80Uuid() {
        return Dm80Uuid;
    }

    public void setDm80Uuid(String dm80Uuid) {
        this.Dm80Uuid = dm80Uuid;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        this.ClientType = clientType;
    }

    public Date getTimeReceived() {
        return TimeReceived;
    }

    public void setTimeReceived(Date timeReceived) {
        this.TimeReceived = timeReceived;
    }

    public long getTimeReceivedInApp() {
        return TimeReceivedInApp;
    }

    public void setTimeReceivedInApp(long timeReceivedInApp) {
        this.TimeReceivedInApp = timeReceivedInApp;
    }

    public Date getTimeAcknowledged() {
        return TimeAcknowledged;
    }

    public void setTimeAcknowledged(Date timeAcknowledged) {
        this.TimeAcknowledged = timeAcknowledged;
    }

    public String getAcknowledgeMethod() {
        return AcknowledgeMethod;
    }

    public void setAcknowledgeMethod(String acknowledgeMethod) {
        this.AcknowledgeMethod = acknowledgeMethod;
    }

    public Date getTimePresence() {
        return TimePresence;
    }

    public void setTimePresence(Date timePresence) {
        this.TimePresence = timePresence;
    }

    public String getPresenceVerification() {
        return PresenceVerification;
    }

    public void setPresenceVerification(String presenceVerification) {
        this.PresenceVerification = presenceVerification;
    }

    public String getReasonId() {
        return ReasonId;
    }

    public void setReasonId(String reasonId) {
        this.ReasonId = reasonId;
    }

    public String getReasonName() {
        return ReasonName;
    }

    public void setReasonName(String reasonName) {
        this.ReasonName = reasonName;
    }

    public String getResponsePerson() {
        return ResponsePerson;
    }

    public void setResponsePerson(String responsePerson) {
        this.ResponsePerson = responsePerson;
    }

    public boolean isSwiped() {
        return Swiped;
    }

    public void setSwiped(boolean swiped) {
        this.Swiped = swiped;
    }

    public boolean isRejected() {
        return Rejected;
    }

    public void setRejected(boolean rejected) {
        this.Rejected = rejected;
    }

    public boolean isRequiresAction() {
        return RequiresAction;
    }

    public void setRequiresAction(boolean requiresAction) {
        this.RequiresAction = requiresAction;
    }

    public boolean isRequiresPresence() {
        return RequiresPresence;
    }

    public void setRequiresPresence(boolean requiresPresence) {
        this.RequiresPresence = requiresPresence;
    }

    public boolean isRequiresReason() {
        return RequiresReason;
    }

    public void setRequiresReason(boolean requiresReason) {
        this.RequiresReason = requiresReason;
    }

    public String getGeoCoordinates() {
        return GeoCoordinates;
    }

    public String getLastKnownGeoCoordinates() {
        return LastKnownGeoCoordinates;
    }

    public String getIndoorPositionName() {
        return IndoorPositionName;
    }

    public String getLastKnownIndoorPosition() {
        return LastKnownIndoorPosition;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public p2<Action> getActions() {
        return Actions;
    }

    public void setActions(p2<Action> actions) {
        this.Actions = ModelLists.of(actions);
    }
}
