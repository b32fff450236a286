/*
 * Runs the screen for one LSS work shift. The presenter loads the work shift by id, starts and
 * stops it manually or by a matching RFID tag, and splits the worked period into typed sub-shifts.
 * It also lets the user add, edit and delete those sub-shifts, and finally marks the work shift
 * done. Start, stop and completion each queue a server action through the repository's
 * ServerActions under the session's department id. All state lives in workShift, which
 * setSaveEnabled must load before the handlers that read it. After each change, updateView picks
 * the controls to show from whether the work shift is started, stopped and done.
 */
package app.ui.lss;

import app.data.realm.p2;
import g.b.q3;
import app.data.realm.y2;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.data.AcknowledgeMethod;
import app.data.WorkShiftManager;
import ui.navigation.Navigator;
import app.alarm.service.ServerActions;
import app.bluetooth.RealmModel2;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.LssPlannedShift;
import se.dravavia.utforarapp.data.models.LssShift;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.realm.LssWorkShift;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.EndAssistanceAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StartAssistanceAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.utforarapp.tesrest.model.generaldata.WorkTimeDto;

import app.session.SessionUserPrefs;
import app.ui.base2.PersonPresenter;
import app.alarm.presenter.ShiftView;
import app.alarm.view.LssShiftView;

public class WorkShiftPresenter
        extends PersonPresenter<LssShiftView>
        implements ShiftView {
    public WorkShiftManager repository;
    /**
     * The work shift on screen. It is null until setSaveEnabled loads it, and most handlers
     * dereference it without a check.
     */
    public LssWorkShift workShift;

    public WorkShiftPresenter(WorkShiftManager repository, Navigator navigator, DataManager dataManager, SessionUserPrefs cookies) {
        super(navigator, dataManager);
        this.repository = repository;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void showShift(final LssShift shift) {
        // Deletes a sub-shift only while at least one other remains, so this path never empties
        // the work shift. With two shifts one is removed; with one, the view reports that deletion
        // is not possible.
        if (workShift.getShifts().size() > 1) {
            repository.dataManager.removeLssShift(shift);
            updateView();
        } else {
            view.showDeleteNotPossible();
        }
    }

    @Override
    public void showEmptyShift() {
        // The work shift can only be completed when none of its shifts overlap
        boolean overlaps = false;
        p2<LssShift> shifts = workShift.getShifts();
        // Every unordered pair is compared once because o starts at i + 1. The labelled break
        // leaves both loops at the first overlap found.
        Outer:
        for (int i = 0; i < shifts.size(); i++) {
            for (int o = i + 1; o < shifts.size(); o++) {
                if (shifts.get(i).shiftOverlaps(shifts.get(o))) {
                    overlaps = true;
                    break Outer;
                }
            }
        }

        if (!overlaps) {
            // The done flag is saved before the end-of-assistance payload is built from the same
            // work shift.
            repository.dataManager.saveLssWorkShiftDone(workShift, true);
            ServerActions serverActions = repository.repository;
            EndAssistanceAction action = new EndAssistanceAction();
            p2<LssShift> doneShifts = workShift.getShifts();
            // Work times pass through a HashSet, so the list sent follows the set's iteration
            // order, not shift order. DTOs that are equal under WorkTimeDto's own equals are sent
            // once.
            HashSet<WorkTimeDto> workTimes = new HashSet<>();
            for (LssShift shift : doneShifts) {
                WorkTimeDto dto = new WorkTimeDto();
                dto.Start = shift.getFrom();
                dto.Stop = shift.getTo();
                dto.Type = shift.getTypeId();
                workTimes.add(dto);
            }
            ArrayList<WorkTimeDto> workTimeList = new ArrayList<>(doneShifts.size());
            workTimeList.addAll(workTimes);
            action.setEndAssistanceSentData(new EndAssistanceSentData(workShift.getPerson().getID(), workShift.getStart(),
                    workShift.getStartVerification(), workShift.getStop(), workShift.getStopVerification(),
                    workShift.isTimeChanged(), workTimeList));
            serverActions.serverHandler.addAction(action, serverActions.session.getDepartmentId());
            view.showFinished();
        } else {
            view.showOverlapError();
        }
    }

    @Override
    public void showOvertime() {
        // The user picks a work type, a new shift is built for it, and it opens in the edit dialog
        // as new. Nothing opens if the work shift is already done.
        personRepository.showParameterSelection(R.string.choose_work_type,
                repository.getWorkTypes(),
                parameter -> setShiftEditable(repository.buildShift(workShift, parameter), true));
    }

    @Override
    public void saveShift(LssShift shift, String typeId, String typeText, Date from, Date to, boolean split) {
        // A shift not yet in the work shift is added first, and the instance returned by
        // addLssShift is used for the save and the split logic.
        if (!workShift.getShifts().contains(shift)) {
            shift = repository.dataManager.addLssShift(workShift, shift);
        }
        repository.dataManager.saveLssShift(shift, typeId, typeText, from, to);
        // Trimming example: existing 08:00–16:00, saved 10:00–12:00. The saved start lies inside
        // the existing shift and so does its end, so a remainder 12:00–16:00 of the same type is
        // queued and the existing shift's end becomes 10:00. The result is 08:00–10:00,
        // 10:00–12:00, 12:00–16:00.
        if (split) {
            // Shifts split in two by the saved shift; the part after it is added afterwards
            LinkedList<LssShift> remainders = new LinkedList<>();
            for (int i = 0; i < workShift.getShifts().size(); i++) {
                LssShift other = workShift.getShifts().get(i);
                if (!other.equals(shift)) {
                    if (AppUtils.isBetween(shift.getFrom(), other.getFrom(), other.getTo())) {
                        if (AppUtils.isBetween(shift.getTo(), other.getFrom(), other.getTo())) {
                            LssShift remainder = new LssShift();
                            remainder.setType(other.getType());
                            remainder.setTypeId(other.getTypeId());
                            remainder.setFrom(shift.getTo());
                            remainder.setTo(other.getTo());
                            remainders.add(remainder);
                        }
                        repository.dataManager.saveLssShiftTo(other, shift.getFrom());
                    }
                    // This handles a saved shift overlapping another's start. For example,
                    // existing 11:00–14:00 and saved 10:00–12:00 moves the existing start to
                    // 12:00. A zero-length saved shift skips this step.
                    if (shift.getFrom().getTime() != shift.getTo().getTime()
                            && AppUtils.isBetween(shift.getTo(), other.getFrom(), other.getTo())) {
                        repository.dataManager.saveLssShiftFrom(other, shift.getTo());
                    }
                    Date otherFrom = other.getFrom();
                    Date shiftFrom = shift.getFrom();
                    Date shiftTo = shift.getTo();
                    // Remove shifts starting inside the saved shift and shifts left without duration
                    if ((otherFrom != null && shiftFrom != null && shiftTo != null
                            && otherFrom.getTime() > shiftFrom.getTime() && otherFrom.getTime() < shiftTo.getTime())
                            || other.getFrom().getTime() >= other.getTo().getTime()) {
                        repository.dataManager.removeLssShift(other);
                        // Steps back one index after a removal, so the shift that moves into slot
                        // i is still checked.
                        i--;
                    }
                }
            }
            // Drops zero-length remainders, such as when the saved shift ends exactly where the
            // split shift ended.
            Iterator<LssShift> iterator = remainders.iterator();
            while (iterator.hasNext()) {
                LssShift remainder = iterator.next();
                if (remainder.getFrom().equals(remainder.getTo())) {
                    iterator.remove();
                }
            }
            // Remainders are added only after the loop, so the trimming pass never sees or removes
            // them.
            for (LssShift remainder : remainders) {
                repository.dataManager.addLssShift(workShift, remainder);
            }
        }
        updateView();
    }

    @Override
    public void showError(String errorMessage) {
        // The string is treated as a scanned tag. If it matches the bound person, the work shift
        // advances by handleRfid; otherwise the view reports a wrong tag.
        if (RealmModel2.matchesRfid(person, errorMessage)) {
            handleRfid();
        } else {
            view.showWrongTag();
        }
    }

    @Override
    public void setShiftEditable(LssShift shift, boolean isNew) {
        if (!workShift.isDone()) {
            view.showEditDialog(workShift, shift, repository.getWorkTypes(), isNew);
        }
    }

    @Override
    public void setSaveEnabled(String shiftId, boolean handleRfid) {
        // Loads the work shift and binds its person before updating the view. With handleRfid
        // true, opening also counts as a tag scan.
        workShift = repository.dataManager.getLssWorkShift(shiftId);
        bindPerson(workShift.getPerson());
        updateView();
        if (handleRfid) {
            handleRfid();
        }
    }

    @Override
    public boolean isPersonInactive() {
        return isPersonInactiveIn(dataManager.getDepartment(workShift.getDepartment()));
    }

    @Override
    public void showLoading() {
        // Manual stop, recorded with AcknowledgeMethod.None.
        stopShift(AcknowledgeMethod.None);
    }

    @Override
    public void hideLoading() {
        // Manual start, recorded with AcknowledgeMethod.None.
        startShift(AcknowledgeMethod.None);
    }

    /**
     * Each scan advances the state by one step: not started leads to start, started leads to stop,
     * and stopped only shows a message.
     */
    public final void handleRfid() {
        if (workShift.getStart() == null) {
            startShift(AcknowledgeMethod.RFID);
        } else if (workShift.getStop() == null) {
            stopShift(AcknowledgeMethod.RFID);
        } else {
            view.showAlreadyStopped();
        }
    }

    public final void startShift(AcknowledgeMethod acknowledgeMethod) {
        // The start time is the device clock at the call. The action is built from workShift after
        // saving, so it carries the stored start and verification.
        Date startTime = new Date();
        repository.dataManager.saveLssWorkShiftStart(workShift, startTime, acknowledgeMethod);
        ServerActions serverActions = repository.repository;
        StartAssistanceAction action = new StartAssistanceAction();
        action.setStartAssistancSentData(new StartAssistanceSentData(workShift.getPerson().getID(), workShift.getStart(),
                workShift.getStartVerification(), workShift.isTimeChanged()));
        serverActions.serverHandler.addAction(action, serverActions.session.getDepartmentId());
        view.showTimeStarted();
        updateView();
    }

    public final void stopShift(AcknowledgeMethod acknowledgeMethod) {
        Date stopTime = new Date();
        // The work shift must already have a start time, and a device clock earlier than the start
        // is refused.
        if (stopTime.compareTo(workShift.getStart()) < 0) {
            view.showCannotStopBeforeStart();
        } else {
            if (stopTime.compareTo(workShift.getStart()) < 0) {
                throw new IllegalArgumentException("Cannot stop shift before start");
            }
            repository.dataManager.saveLssWorkShiftStop(workShift, stopTime, acknowledgeMethod);
            // Planned shifts are used only when the person has a schedule; otherwise the
            // single-shift fallback below applies.
            if (workShift.getPerson().getLssSchedule().size() > 0) {
                // Planned shifts that overlap the worked period
                y2<LssPlannedShift> query = workShift.getPerson().getLssSchedule().d();
                query.b("From", workShift.getStart(), workShift.getStop());
                query.C();
                query.b("To", workShift.getStart(), workShift.getStop());
                query.C();
                query.a();
                query.x("From", workShift.getStart());
                query.r("To", workShift.getStop());
                query.f();
                List<LssPlannedShift> plannedShifts = query.l("From", q3.ASCENDING);
                ArrayList<LssShift> newShifts = new ArrayList<>();
                // With no overlapping planned shift, the whole worked period becomes one shift.
                if (plannedShifts.isEmpty()) {
                    newShifts.add(repository.createShift(workShift.getStart(), workShift.getStop()));
                } else {
                    // The bounds start inverted, at stop and at start, so any used planned shift
                    // moves them. Example: worked 07:00–17:00 and planned 08:00–16:00 give bounds
                    // 08:00 and 16:00. That yields shifts 07:00–08:00, 08:00–16:00 and
                    // 16:00–17:00.
                    Date firstPlannedStart = workShift.getStop();
                    Date lastPlannedEnd = workShift.getStart();
                    for (LssPlannedShift plannedShift : plannedShifts) {
                        String type = plannedShift.getType();
                        Parameter parameter = repository.dataManager.getParameter("WORKTYPELIST", type);
                        // Planned shifts whose type has no WORKTYPELIST parameter are skipped and
                        // leave the bounds unchanged.
                        if (parameter == null) {
                            continue;
                        }
                        LssShift shift = new LssShift(plannedShift.getFrom(), plannedShift.getTo(), parameter.getId(),
                                parameter.getText());
                        if (shift.getFrom().compareTo(firstPlannedStart) < 0) {
                            firstPlannedStart = shift.getFrom();
                        }
                        if (shift.getTo().compareTo(lastPlannedEnd) > 0) {
                            lastPlannedEnd = shift.getTo();
                        }
                        // Clamp the planned shift to the worked period
                        if (shift.getFrom().compareTo(workShift.getStart()) < 0) {
                            shift.setFrom(workShift.getStart());
                        }
                        if (shift.getTo().compareTo(workShift.getStop()) > 0) {
                            shift.setTo(workShift.getStop());
                        }
                        // Clamped shifts with zero or negative length are dropped.
                        if (shift.getTo().getTime() - shift.getFrom().getTime() > 0L) {
                            newShifts.add(shift);
                        }
                    }
                    // Worked time before and after the planned shifts
                    if (firstPlannedStart.after(workShift.getStart())) {
                        newShifts.add(0, repository.createShift(workShift.getStart(), firstPlannedStart));
                    }
                    // If every planned shift was skipped, firstPlannedStart is still the stop
                    // time, so the line above already added start–stop. The second test then
                    // prevents a duplicate.
                    if (lastPlannedEnd.before(workShift.getStop()) && firstPlannedStart.before(workShift.getStop())) {
                        newShifts.add(repository.createShift(lastPlannedEnd, workShift.getStop()));
                    }
                }
                if (newShifts.size() >= 2) {
                    // The preference is in minutes and defaults to 0. For example, 5 gives 300000
                    // ms; with 0, only zero-length edge shifts would be dropped.
                    int gracePeriod = repository.session.mPreferences.getInt("lssGracePeriod", 0) * 60 * 1000;
                    if (repository.findActiveWorkType() != null) {
                        // Drop first and last shifts that are within the grace period
                        LssShift first = newShifts.get(0);
                        LssShift last = newShifts.get(newShifts.size() - 1);
                        long firstDuration = first.getTo().getTime() - first.getFrom().getTime();
                        long gracePeriodMillis = gracePeriod;
                        // The edge pieces are checked separately, so with exactly two shifts both
                        // can be removed. For example, with 5 minutes of grace, a first piece from
                        // 07:58 to 08:00 goes.
                        if (firstDuration <= gracePeriodMillis) {
                            newShifts.remove(first);
                        }
                        if (last.getTo().getTime() - last.getFrom().getTime() <= gracePeriodMillis) {
                            newShifts.remove(last);
                        }
                    }
                }
                repository.dataManager.addLssShift(workShift, newShifts);
            }
            // If no sub-shift exists after this, one covering the whole worked period is added,
            // provided createShift returns one.
            if (workShift.getShifts().size() == 0) {
                LssShift shift = repository.createShift(workShift.getStart(), workShift.getStop());
                if (shift != null) {
                    repository.dataManager.addLssShift(workShift, shift);
                }
            }

            view.showStopped();
            updateView();
        }
    }

    public final void showShifts() {
        view.showShifts(workShift.getShifts().d().l("from", q3.ASCENDING));
    }

    /**
     * There are four states. Not started hides the buttons. Ongoing allows only stop. Stopped but
     * not done shows the editable shifts. Done shows them read-only.
     */
    public final void updateView() {
        if (workShift.getStart() == null) {
            view.hideButtonBar();
        } else if (workShift.getStop() == null) {
            view.disableStart();
            view.enableStop();
            view.showOngoing();
            view.showStartTime(workShift.getStart());
        } else if (!workShift.isDone()) {
            view.disableStop();
            view.hideOngoing();
            view.showButtonBar();
            showShifts();
            view.showAddButton();
            view.showStartTime(workShift.getStart());
            view.showStopTime(workShift.getStop());
        } else {
            view.hideStartStopContainer();
            view.hideOngoing();
            view.disableStop();
            showShifts();
            view.showStartTime(workShift.getStart());
            view.showStopTime(workShift.getStop());
            view.setReadOnly();
        }
    }
}
