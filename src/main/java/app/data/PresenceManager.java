/*
 * Records presence changes locally through DataManager first and then reports them through
 * ServerActions. startPresence creates and saves a presence and returns its guid, stopPresence and
 * pausePresence update an existing one, and hasFreeSlot counts presences already held to decide
 * whether another fits.
 */
package app.data;

import app.core.ReminderScheduler;
import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import app.data.realm.z2;

import app.util.m_2;

import java.util.Date;
import java.util.UUID;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.PausePresenceAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.presence.PausePresenceSentData;

/**
 * The presence manager handles the storage and management of the presence state.
 */
public class PresenceManager {

    public final ServerActions repository;
    public final DataManager dataManager;

    /**
     * Creates a PresenceManager.
     */
    public PresenceManager(DataManager dataManager, ServerActions serverActions, SessionUserPrefs userPrefs, ReminderScheduler reminderScheduler) {
        this.dataManager = dataManager;
        repository = serverActions;
    }

    /**
     * updatePresenceState runs before the sent data is built, so presence.isPause() is read after
     * the local update.
     */
    public void pausePresence(Presence presence, int state) {
        dataManager.updatePresenceState(presence, state);
        PausePresenceAction action = new PausePresenceAction();
        action.setPausePresenceSentData(new PausePresenceSentData(presence.getGuid(), presence.isPause()));
        repository.serverHandler.addAction(action, repository.session.getDepartmentGuid());
    }


    /**
     * The paused and the latest presence count one each when present, plus the alarm-linked count;
     * example: one paused, no latest and one alarm presence give 2, so the answer is false.
     */
    public boolean hasFreeSlot() {
        int activeCount = 0;

        activeCount += getPausedPresence() != null ? 1 : 0;
        activeCount += getLatestPresence() != null ? 1 : 0;
        activeCount += getAlarmPresenceCount();

        return activeCount < 2;
    }

    public long getAlarmPresenceCount() {
        return dataManager.alarmWithPresenceCount();
    }

    /**
     * Starts a new presence using a person, a tag and a verification type.
     * @return The identifier of the new presence
     */
    public String startPresence(Person person, String tagId, AcknowledgeMethod verification) {
        Presence p = new Presence();

        // This one timestamp is the start time of both the stored presence and the server call.
        Date pressedTime = m_2.F();

        // The random UUID guid identifies the presence locally and in the server call, and is the
        // returned value.
        p.setGuid(UUID.randomUUID().toString());
        p.setStartTime(pressedTime);
        p.setPresence(person.getName());
        p.setTagId(tagId);
        p.setPersonId(person.getID());
        p.setAlarmCode(person.getAlarmCode());
        p.setPersonSsn(person.getSSN());
        p.setStartVerification(verification.name());
        // Saved with state 0, the number getLatestPresence passes to getPresence.
        p.setPresenceState(0);

        // Saved before the server call, so the local record already exists if that call throws.
        dataManager.savePresence(p);

        repository.startPresence(p.getPersonId(), p.getPresenceStartTime(), p.getStartVerification(),
                p.getAlarmCode(), p.getGuid(), p.getPresence());

        return p.getGuid();
    }

    public void stopPresence(Presence presence, String reason, String verification) {
        // The server call reads the stop time, reason and stop verification from presence only
        // after setPresenceStopState has been given them.
        dataManager.setPresenceStopState(presence, m_2.F(), reason, verification);
        repository.stopPresence(presence.getPersonId(), presence.getPresenceStartTime(), presence.getStartVerification(),
                presence.getAlarmCode(), presence.getGuid(), presence.getPresenceStopTime(),
                presence.getStopVerfication(), presence.getReason(), presence.getPresence());
    }

    public Presence getLatestPresence() {
        return dataManager.getPresence(0);
    }

    public z2<Presence> getPresenceList() {
        return dataManager.getPresenceList();
    }

    public Presence getPausedPresence() {
        return dataManager.getPresence(3);
    }

}
