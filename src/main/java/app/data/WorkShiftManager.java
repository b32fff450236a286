/*
 * Creates LSS work shifts and shift entries from the stored "WORKTYPELIST" parameters.
 * startNewShift reuses the person's ongoing work shift or persists a new one, buildShift prepares
 * the next entry of a work shift, and createShift makes a timed entry for the active work type.
 */
package app.data;

import app.session.SessionUserPrefs;
import app.alarm.service.ServerActions;

import g.b.q3;

import app.util.m_2;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

/**
 * The WorkShiftManager builds LSS work shifts and looks up the stored work types.
 */
public class WorkShiftManager {

    /**
     * repository and serverActions hold the same ServerActions, and session and settings the same
     * SessionUserPrefs, because the constructor assigns each argument twice.
     */
    public final ServerActions repository;
    public DataManager dataManager;
    public SessionUserPrefs session;
    public final ServerActions serverActions;
    public final SessionUserPrefs settings;


    /**
     * Instantiates a new WorkShiftManager
     */
    public WorkShiftManager(DataManager dataManager, SessionUserPrefs session, ServerActions serverActions) {
        this.dataManager = dataManager;
        this.session = session;
        this.repository = serverActions;
        this.serverActions = serverActions;
        this.settings = session;
    }

    public LssShift createDefaultShift(Date start, Date end) {
        return createShift(start, end);
    }

    public Parameter getDefaultWorkType() {
        return findActiveWorkType();
    }

    /**
     * The person's ongoing LSS work shift, or a new one for the person in the session's
     * department, not yet started.
     */
    public LssWorkShift startNewShift(String personId) {
        LssWorkShift ongoing = dataManager.getOngoingLssWorkShift();
        // The match is by person id, so an ongoing shift of another person, or one with no person,
        // leads to a new shift.
        if (ongoing != null && ongoing.getPerson() != null && personId.equals(ongoing.getPerson().getID())) {
            return ongoing;
        }
        LssWorkShift workShift = new LssWorkShift();
        workShift.setId(UUID.randomUUID().toString());
        workShift.setPerson(dataManager.getPerson(personId));
        workShift.setDepartment(session.getDepartmentGuid());
        // Returns the object copyToRealmOrUpdate gives back, not the local workShift.
        return dataManager.copyToRealmOrUpdate(workShift);
    }

    /**
     * Builds a new work shift object using a work type and a value.
     */
    public LssShift buildShift(LssWorkShift newWorkShift, Parameter workType) {
        m_2.T(workType.getType().equals("WORKTYPELIST"), "most be work type");

        LssShift shiftBuilder = new LssShift();
        shiftBuilder.setTypeId(workType.getId());
        shiftBuilder.setType(workType.getText());

        // Entries are sorted by "from", latest first, so index 0 is the most recently started
        // entry.
        List shifts = newWorkShift.getShifts().d()
                .l("from", q3.DESCENDING);
        if (shifts.size() > 0) {
            LssShift latestShift = (LssShift) shifts.get(0);
            // Both ends start at the latest entry's end, so the new entry continues from there;
            // with no entries, from and to stay unset.
            shiftBuilder.setFrom(latestShift.getTo());
            shiftBuilder.setTo(latestShift.getTo());
        }
        return shiftBuilder;
    }

    /**
     * Returns null when no work type is active; the description is the text of the WORKTYPELIST
     * parameter looked up here.
     */
    public final LssShift createShift(Date start, Date end) {
        Parameter selectedWorkType = findActiveWorkType();
        LssShift newShift = null;
        if (selectedWorkType!= null) {
            String typeId = selectedWorkType.getId();
            String type = selectedWorkType.getId();
            String description = dataManager.getParameter("WORKTYPELIST",type).getText();
            newShift = new LssShift(start, end, typeId, description);
        }
        return newShift;
    }

    // The active work type has the value "1.0"
    public final Parameter findActiveWorkType() {
        // The first match in getWorkTypes order wins; none gives null, so createShift returns null
        // and getDefaultWorkType passes null on.
        for (Parameter p : getWorkTypes()) {
            if ("1.0".equals(p.getValue())) {
                return p;
            }
        }
        return null;
    }

    public List<Parameter> getWorkTypes() {
        return dataManager.getTesList("WORKTYPELIST");
    }
}
