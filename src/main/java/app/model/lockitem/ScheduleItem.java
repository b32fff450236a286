/*
 * Turns personnel activities, activities, visits, scheduled visits and patient schedules into one
 * sortable row model for a schedule list, plus bare marker rows for shift and schedule starts and
 * stops. Each constructor copies title, times, duration, travel mode and status flags from its
 * source, usually taking the planned start first and letting an actual start replace it, then
 * formats startTimeText from the final start. Visit constructors also resolve a department name
 * through the DataManager, mark inactive persons in the title and build a LockSummary. compareTo
 * orders items by start time, putting markers ahead of visits and activities at equal times.
 */
package app.model.lockitem;

import android.content.Context;
import android.text.TextUtils;

import app.util.AppUtils;

import java.util.Date;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.data.models.PersonnelActivity;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.data.models.VisitStatusUtil;
import se.dravavia.utforarapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.utforarapp.tesrest.model.generaldata.PatientScheduleDto;

public class ScheduleItem implements Comparable {
    public enum ItemType {
        Activity,
        WorkShiftStart,
        WorkShiftStop,
        ScheduleStart,
        ScheduleStop,
        Visit,
    }

    public enum TravelMode {
        Car,
        Bike,
        Walk,
        None;

        /**
         * Unknown codes map to None; code must not be null, because switching on a null String
         * throws NullPointerException.
         */
        public static TravelMode fromCode(String code) {
            switch(code) {
                case "C":
                    return Car;
                case "B":
                    return Bike;
                case "W":
                    return Walk;
            }
            return None;
        }
    }

    public String id;
    public final ItemType type;
    public String title;
    public String subtitle;
    /**
     * Defaults to the epoch so an item whose source gives no start still has a date; a patient
     * schedule that is neither planned nor actually started keeps this value and sorts first.
     */
    public Date startTime = new Date(0);
    public String startTimeText;
    public int durationMinutes;
    public boolean started;
    public boolean visible;
    public boolean done;
    public boolean hasCoWorker = false;
    public boolean mainVisit = true;
    public boolean hasException = false;
    /**
     * Stays null for marker rows, whose constructor sets only type and start.
     */
    public TravelMode travelMode;
    public boolean approved = false;
    public boolean attested = false;
    public boolean cancelled = false;
    public boolean planned = false;
    public LockSummary keyInfo;
    public String departmentName;

    public ScheduleItem(PersonnelActivity personnelActivity) {
        id = personnelActivity.getInstanceID();
        type = ItemType.Activity;
        title = personnelActivity.getActivityName();
        subtitle = personnelActivity.getDescription();
        startTime = personnelActivity.getStartDateTime();
        durationMinutes = personnelActivity.getDuration();
        started = false;
        // The item is hidden when the personnel activity's info flag is set.
        visible = !personnelActivity.getInfo();
        done = false;
        startTimeText = AppUtils.formatTime(startTime);
        travelMode = TravelMode.fromCode(personnelActivity.getTravelMode());
    }

    public ScheduleItem(Activity activity) {
        id = activity.getId();
        type = ItemType.Activity;
        title = activity.getName();
        started = activity.isActivityStarted();
        done = activity.isActivityStopped();
        visible = true;

        PersonnelActivity personnelActivity = activity.getPersonnelActivity();
        if (personnelActivity != null) {
            startTime = personnelActivity.getStartDateTime();
            durationMinutes = personnelActivity.getDuration();
            travelMode = TravelMode.fromCode(personnelActivity.getTravelMode());
            subtitle = personnelActivity.getDescription();
        } else {
            subtitle = "";
            travelMode = TravelMode.None;
        }

        // An actual start on the activity replaces the planned start taken from its personnel
        // activity.
        if (hasDate(activity.getStartDate()))
            startTime = activity.getStartDate();


        // A finished activity reports the measured duration instead of the planned one. Example:
        // started 09:10 and stopped 09:55 gives 45 minutes.
        if (done) {
            durationMinutes = AppUtils.minutesBetween(activity.getStartDate(), activity.getStopDate());
        }

        startTimeText = AppUtils.formatTime(startTime);
    }

    public ScheduleItem(Visit visit, Context context, DataManager dataManager) {
        id = visit.getID();
        type = ItemType.Visit;
        approved = visit.isApproved();
        attested = visit.isAttested();

        // A grouped visit gets a fixed title; otherwise the first person's name is used, so a
        // non-grouped visit needs at least one person.
        if (!visit.isGroupedVisit()) {
            title = visit.getPersons().get(0).getName();
            appendInactiveMarker(visit.getScheduleVisit(), context);
        } else {
            title = context.getString(R.string.grouped_visit);
        }

        loadDepartment(visit.getDepartment(), dataManager);

        subtitle = visit.getName();

        started = visit.isVisitStarted();
        done = visit.isDone();

        // Skipped and cancelled statuses both count as cancelled.
        cancelled = visit.getStatus() == VisitStatusType.Skipped || visit.getStatus() == VisitStatusType.Cancelled;
        planned = visit.getStatus() == VisitStatusType.Planned;
        visible = true;

        ScheduleVisit scheduleVisit = visit.getScheduleVisit();
        if (scheduleVisit != null) {
            startTime = scheduleVisit.getStartDateTime();
            durationMinutes = scheduleVisit.getDuration();
            travelMode = TravelMode.fromCode(scheduleVisit.getTravelMode());
            hasCoWorker = scheduleVisit.getCoWorker() != null;
            if (hasCoWorker) {
                mainVisit = scheduleVisit.getCoWorker().isMainVisit();
            }
            // keyInfo is built only when the visit has a schedule entry, so it stays null
            // otherwise.
            keyInfo = new LockSummary(scheduleVisit.getPerson());
        } else {
            travelMode = TravelMode.None;
        }

        if (hasDate(visit.getStartDate()))
            startTime = visit.getStartDate();

        // Done visits report the actual duration and flag an exception when an exception id is
        // present.
        if (done) {
            durationMinutes = AppUtils.minutesBetween(visit.getStartDate(), visit.getEndDate());
            hasException = !TextUtils.isEmpty(visit.getExceptionId());
        }

        startTimeText = AppUtils.formatTime(startTime);
    }

    public final boolean hasDate(Date date) {
        return date != null;
    }

    /**
     * Builds a row from a scheduled visit alone: it is always planned and never started, while
     * done is derived from the status.
     */
    public ScheduleItem (ScheduleVisit visit, Context context, DataManager dataManager) {
        id = visit.getVisitID();
        type = ItemType.Visit;
        title = visit.getPerson().getName();

        appendInactiveMarker(visit, context);

        loadDepartment(visit.getDepartmentId(), dataManager);
        subtitle = visit.getVisitName();

        startTime = visit.getStartDateTime();
        durationMinutes = visit.getDuration();
        started = false;
        visible = true;
        done = VisitStatusUtil.getDoneFromStatus(visit.getStatus());
        cancelled = visit.getStatus() == VisitStatusType.Skipped || visit.getStatus() == VisitStatusType.Cancelled;
        startTimeText = AppUtils.formatTime(startTime);
        travelMode = TravelMode.fromCode(visit.getTravelMode());

        hasCoWorker = visit.getCoWorker() != null;
        if (hasCoWorker) {
            mainVisit = visit.getCoWorker().isMainVisit();
        }

        keyInfo = new LockSummary(visit.getPerson());
        planned = true;
    }

    public ScheduleItem(PatientScheduleDto patientSchedule) {
        id = patientSchedule.getId();
        type = ItemType.Visit;
        approved = patientSchedule.getApproved();
        title = patientSchedule.getName();

        if (patientSchedule.getPerformer() != null)
            subtitle = patientSchedule.getPerformer().getName();

        started = patientSchedule.getStatus() == VisitStatusType.Started;
        done = patientSchedule.getStatus() == VisitStatusType.Done;

        cancelled = patientSchedule.getStatus() == VisitStatusType.Skipped || patientSchedule.getStatus() == VisitStatusType.Cancelled;
        planned = patientSchedule.getStatus() == VisitStatusType.Planned;
        visible = true;

        // Only planned items take the planned start; an actual start replaces it, and any other
        // status without an actual start keeps the epoch default.
        if (planned)
            startTime = patientSchedule.getPlannedStart();

        travelMode = TravelMode.None;

        if (hasDate(patientSchedule.getActualStart()))
            startTime = patientSchedule.getActualStart();

        // Actual duration wins over planned; with neither, durationMinutes stays 0.
        if (patientSchedule.getActualDuration() != null)
            durationMinutes = patientSchedule.getActualDuration();
        else if (patientSchedule.getPlannedDuration() != null)
            durationMinutes = patientSchedule.getPlannedDuration();

        hasException = !TextUtils.isEmpty(patientSchedule.getExceptionId());

        startTimeText = AppUtils.formatTime(startTime);
    }

    // Only shows the department name when it differs from the current one
    public final void loadDepartment(String departmentId, DataManager dataManager) {
        // departmentName stays null when the department is unknown, when there is no current
        // department, or when it is the current one.
        Department department = dataManager.getDepartment(departmentId);
        if (department != null) {
            Department currentDepartment = dataManager.getCurrentDepartment();
            if (currentDepartment != null && !currentDepartment.getId().equals(department.getId())) {
                departmentName = department.getName();
            }
        }
    }

    public final void appendInactiveMarker(ScheduleVisit scheduleVisit, Context context) {
        // For a title T the result is "T (x)", where x is the person_inactive string; a null
        // schedule visit leaves the title unchanged.
        if (scheduleVisit != null && scheduleVisit.isInactive())
            title = String.format("%s (%s)", title, context.getString(R.string.person_inactive));
    }

    /**
     * Marker row for shift and schedule boundaries: only type and start are set, so id, title and
     * travelMode stay null and the flags keep their defaults.
     */
    public ScheduleItem(ItemType type, Date startTime) {
        this.type = type;
        this.startTime = startTime;
        this.startTimeText = AppUtils.formatTime(startTime);
    }

    @Override
    public int compareTo(Object obj) {
        // obj must be a ScheduleItem, otherwise the cast throws ClassCastException.
        ScheduleItem anotherItem = (ScheduleItem)obj;
        int compare = startTime.compareTo(anotherItem.startTime);
        if (compare != 0)
            return compare;
        // At the same time, other item types come before visits and activities
        boolean isMarker = type != ItemType.Activity && type != ItemType.Visit;
        boolean otherIsMarker = anotherItem.type != ItemType.Activity && anotherItem.type != ItemType.Visit;
        // Example: a ScheduleStart and a Visit both at 08:00 compare as -1, so the marker sorts
        // first; two visits at 08:00 compare as 0.
        return isMarker == otherIsMarker ? 0 : (isMarker ? -1 : 1);
    }
}
