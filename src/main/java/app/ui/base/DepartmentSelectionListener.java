/*
 * Handles the result of the department choice dialog. On a pick it records the department, queues
 * a cleanup of finished visits on the data manager thread, and has a new workflow select the
 * department and clear its data. It then either opens the alarm-department dialog or saves a list
 * of alarm departments and navigates home. The three lists come from the caller by reference, so
 * adding the pick to selectedDepartments is visible to anyone else holding that list. Cancelling
 * only logs an event.
 */
package app.ui.base;

import java.util.List;

import app.di.component.AppComponent;
import app.login.AlarmDepartmentDialog;
import app.login.DepartmentChoiceDialog;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.data.models.Department;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class DepartmentSelectionListener implements DepartmentChoiceDialog.DepartmentChoiceListener {
    public final DrawerActivity activity;
    /**
     * Receives each chosen department. When built by showChangeDepartmentDialog it starts empty,
     * so after one pick it holds just that department.
     */
    public final List<Department> selectedDepartments;
    /**
     * The caller's departments that have the Alarm module; more than one of them is required
     * before the alarm dialog can open.
     */
    public final List<Department> alarmDepartments;
    /**
     * Full department list, saved as the alarm departments when the chosen department has no Alarm
     * module.
     */
    public final List<Department> departments;

    public DepartmentSelectionListener(DrawerActivity activity,
                                       List<Department> selectedDepartments,
                                       List<Department> alarmDepartments,
                                       List<Department> departments) {
        this.activity = activity;
        this.selectedDepartments = selectedDepartments;
        this.alarmDepartments = alarmDepartments;
        this.departments = departments;
    }

    @Override
    public void onDepartmentChosen(final Department department) {
        // Added first so that the list saved in the non-dialog branch already contains the pick.
        selectedDepartments.add(department);
        activity.logger.trackEvent("General",
                "Change Department",
                "Department Selected");

        // Do some cleanup before changing Department.
        activity.dataManager.runOnDataManagerThread(() ->
                activity.dataManager.exerciseCleanup(activity.deviceSettings.getTimeToStoreFinishedVisits(), false));

        ((AppComponent)activity.appComponent).newWorkflow().selectDepartment(department);
        ((AppComponent)activity.appComponent).newWorkflow().clearDepartmentData();

        // All four tests must pass. Example: 3 departments, 2 with Alarm, flag on, and the user
        // picks an Alarm one, so the dialog opens. If the user picks the department without Alarm,
        // the else branch runs and saves all 3.
        if (department.hasModule(Module.Alarm) && alarmDepartments.size() > 1
                && activity.featureFlags.hasDm80Feature(Dm80Feature.AlarmDepartmentsSelection)
                && ((AppComponent)activity.appComponent).newWorkflow().hasMultipleAlarmDepartments(alarmDepartments)) {
            // The current department is read after selectDepartment ran. The callback
            // updateDepartmentList saves whatever the dialog returns, and this branch itself does
            // not navigate home.
            new AlarmDepartmentDialog(activity, activity.dataManager.getCurrentDepartment(),
                    ((AppComponent)activity.appComponent).newWorkflow().getDepartments(), activity.navigator, activity.deviceSettings, false,
                    this.activity::updateDepartmentList, ((AppComponent)activity.appComponent).getApplicationSettings().isFederatedAuth()).show();
        } else {
            // An Alarm department saves only the selected list (one entry in the fresh case);
            // otherwise every department is saved.
            if (department.hasModule(Module.Alarm)) {
                ((AppComponent)activity.appComponent).newWorkflow().saveAlarmDepartments(selectedDepartments);
            } else {
                ((AppComponent)activity.appComponent).newWorkflow().saveAlarmDepartments(departments);
            }
            ((AppComponent)activity.appComponent).newEventBus().navigateHome(this.activity);
        }
    }

    @Override
    public void onCancel() {
        // No department change happens here and the lists stay untouched.
        activity.logger.trackEvent("General",
                "Change Department",
                "Cancel");
    }

}
