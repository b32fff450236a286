/*
 * Business logic behind the personnel activity screen: it loads or creates an Activity, records
 * its start and end, and tells the attached DateFilterView what to show. Each start or end is
 * saved in DataManager and also queued as an action on ServerActions' server handler.
 * currentActivity is the shared state: showError fills it from storage, the chooser in clearDates
 * creates it when missing, and setStartDate, setEndDate and onStart act on it. attachView must run
 * before any method that calls back into view.
 */
package app.activity;

import android.text.TextUtils;

import app.util.m_2;

import java.util.Date;
import java.util.List;

import app.data.ModulePermissions;
import app.data.WorkShiftStarter;
import app.alarm.presenter.DateRangeView;
import app.alarm.view.BaseView;
import app.alarm.view.DateFilterView;
import app.alarm.service.ServerActions;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Activity;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.PersonnelActivity;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.EndActivityAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.StartActivityAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.activity.StartActivitySentData;

/**
 * Holds the activity shown on screen. It is created when the user first picks a type, and
 * onStart (called when the view goes) removes it if it was never started.
 */
public class PersonnelActivityPresenter implements DateRangeView {
    public DataManager dataManager;
    public DateFilterView view;
    public Navigator activityHandler;
    /**
     * This is null until showError finds a stored activity or the user picks a type in clearDates.
     * setEndDate reads it without a check, and the stop listener is only installed after a start
     * or for an already started activity.
     */
    public Activity currentActivity;
    public WorkShiftStarter sessionTracker;
    public ModulePermissions permissionChecker;
    public SessionUserPrefs timeProvider;
    public ServerActions actionRepository;

    public PersonnelActivityPresenter(DataManager dataManager, Navigator activityHandler, WorkShiftStarter sessionTracker,
                                      ModulePermissions permissionChecker, SessionUserPrefs timeProvider, ServerActions actionRepository) {
        this.dataManager = dataManager;
        this.activityHandler = activityHandler;
        this.sessionTracker = sessionTracker;
        this.permissionChecker = permissionChecker;
        this.timeProvider = timeProvider;
        this.actionRepository = actionRepository;
    }

    @Override
    public void setStartDate(Date startDate) {
        // With no activity chosen, the start is refused and the view shows an error. Nothing is
        // saved or queued in that case.
        if (currentActivity == null) {
            view.showChooseActivityError();
        } else {
            // m_2.T is given the ActionReg check for the activity's department, with the label
            // permission, before anything is saved or punched.
            m_2.T(permissionChecker.departmentHasModule(Module.ActionReg, currentActivity.getDepartment()), "permission");
            sessionTracker.autoPunchClock();
            // The shift clock is punched before the start is saved. The action below takes its
            // start from currentActivity.getStartDate() after saveActivityStart, not from the
            // startDate argument.
            dataManager.saveActivityStart(currentActivity, startDate);
            StartActivityAction action = new StartActivityAction();
            action.setStartActivitySentData(new StartActivitySentData(actionRepository.session.getPersonnelId(),
                    currentActivity.getActivityType(), currentActivity.getId(), currentActivity.getStartDate()));
            // The start action is queued under the session's department guid. The view then
            // switches to its running state and confirms the start.
            actionRepository.serverHandler.addAction(action, actionRepository.session.getDepartmentGuid());
            view.showStopButton();
            view.showOngoing();
            view.showTimeStarted(currentActivity.getStartDate());
            view.onTimeStarted();
        }
    }

    @Override
    public void setEndDate(Date endDate) {
        // The stop is saved first. The end action then reads both the start and stop dates back
        // from currentActivity, and the screen closes afterwards.
        dataManager.saveActivityStop(currentActivity, endDate);
        EndActivityAction action = new EndActivityAction();
        action.setEndActivitySentData(new EndActivitySentData(actionRepository.session.getPersonnelId(),
                currentActivity.getActivityType(), currentActivity.getId(), currentActivity.getStartDate(),
                currentActivity.getStopDate()));
        actionRepository.serverHandler.addAction(action, actionRepository.session.getDepartmentGuid());
        view.onTimeStopped();
        view.closeScreen();
    }

    @Override
    public void clearDates() {
        // The chooser opens when there is no activity yet, or when the current one has no
        // registered PersonnelActivity and has not started.
        if (currentActivity == null || (currentActivity.getPersonnelActivity() == null && !currentActivity.isActivityStarted())) {
            List<Parameter> activities = dataManager.getChoosableActivities();

            activityHandler.showParameters(R.string.activitylist, activities, parameter -> {
                if (currentActivity == null) {
                    // The Activity is created on the first pick, in the department from
                    // timeProvider. Later picks reuse it and only change its type and shown name.
                    currentActivity = dataManager.createPersonnelActivity(timeProvider.getDepartmentGuid());
                }
                dataManager.saveActivityType(currentActivity, parameter.getText(), parameter.getId());
                view.setSelectedActivity(currentActivity.getName());
            });
        }
    }

    @Override
    public void showError(String personnelActivityId) {
        // The id may be null. A null result from the lookup leaves the screen untouched, because
        // every view call below is inside the non-null branch.
        currentActivity = dataManager.getPersonnelActivity(personnelActivityId, timeProvider.getDepartmentGuid());

        if (currentActivity != null) {
            PersonnelActivity personnelActivity = currentActivity.getPersonnelActivity();
            // Stopped is tested before started, so an activity that reports both states shows its
            // final times with no buttons.
            if (currentActivity.isActivityStopped()) {
                view.hideAllButtons();
                view.hideOngoing();
                view.showTimeStarted(currentActivity.getStartDate());
                view.showTimeStopped(currentActivity.getStopDate());
            } else if (currentActivity.isActivityStarted()) {
                view.showStopButton();
                view.showOngoing();
                view.showTimeStarted(currentActivity.getStartDate());
            } else if (personnelActivity != null) {
                Date startDate = personnelActivity.getStartDateTime();
                // A registered activity that has not started shows its planned window. The start
                // comes from the PersonnelActivity, and the end is derived by m_2.c from that
                // start and its duration.
                Date endDate = m_2.c(startDate, personnelActivity.getDuration());
                view.showTimes(startDate, endDate);
            }
            view.setSelectedActivity(currentActivity.getName());
            if (personnelActivity != null && !TextUtils.isEmpty(personnelActivity.getDescription())) {
                view.showDescription(personnelActivity.getDescription());
            }
            // Without the ActionReg module for the department, the buttons are hidden, whatever
            // state was shown above.
            if (!permissionChecker.departmentHasModule(Module.ActionReg, currentActivity.getDepartment())) {
                view.hideButtons();
            }
        }
    }

    @Override
    public void detachView() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attachView(DateFilterView view) {
        this.view = (DateFilterView) view;
    }

    @Override
    public void onStart() {
        // The view reference is cleared here, so no view callback may follow onStart until
        // attachView runs again.
        this.view = null;

        if (currentActivity != null && !currentActivity.isActivityStarted()) {
            // Only remove it if it has been created but not started.
            dataManager.removeActivity(currentActivity);
        }
    }
}
