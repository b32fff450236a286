/*
 * Decides what to open when a person, identified by an ssn string, is selected. The choices are an
 * ongoing visit, a picker of upcoming scheduled visits, a new unplanned visit, the person view or
 * the lock activity. openVisit picks the path from stored visit data and the user's modules and
 * role. Every visit path ends in startVisit, which launches VisitActivity with the visit id and
 * lock details as extras. The lock string is passed through unchanged; only whether it is present
 * marks a lock action.
 */
package app.domain.lock;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.data.ModulePermissions;
import ui.navigation.Navigator;
import app.ui.base.BaseActivity;
import app.ui.adapter.ScheduleVisitAdapter;
import app.ui.dialog.DialogBuilder;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.VisitActivity;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.ScheduleVisit;
import se.dravavia.utforarapp.data.models.Visit;

/**
 * Class which determines how to start a visit based on the user permissions.
 */
public class VisitStarter {
    public BaseActivity activity;
    public ModulePermissions permissions;
    public DataManager dataManager;
    public Navigator visitService;

    public VisitStarter(BaseActivity activity, DataManager dataManager,
                        Navigator visitService, ModulePermissions permissions) {
        this.activity = activity;
        this.dataManager = dataManager;
        this.visitService = visitService;
        this.permissions = permissions;
    }

    /**
     * Item click handler for the schedule picker; the trailing parameters mirror the AdapterView
     * item-click signature, and only position is used. The dialog is dismissed before the visit
     * activity starts.
     */
    public void onScheduledVisitClicked(DialogBuilder builder, ScheduleVisitAdapter adapter, boolean startVisit, String lockIntent, AdapterView<?> ignored, View ignored2, int position, long ignored3) {
        builder.dialog.dismiss();
        startVisit(adapter.getItem(position).getVisitID(), startVisit, lockIntent);
    }

    /**
     * Called from the picker's unplanned button: asks the data manager to create a visit for the
     * person, then starts it.
     */
    public void onCreateNewVisit(String ssn, boolean startVisit, String lockIntent, View ignored) {
        Visit visit = dataManager.createVisit(ssn);
        startVisit(visit.getID(), startVisit, lockIntent);
    }

    public void startVisit(String visitID, boolean startVisit, String lockIntent) {
        Intent intent = new Intent(activity, VisitActivity.class);
        intent.putExtra("visit_id", visitID);
        intent.putExtra("auto_start_stop", startVisit);
        intent.putExtra("lock_address", lockIntent);
        // Marks a lock action only when a lock string was given: null and "" both give false,
        // while "abc" gives true.
        intent.putExtra("lock_action_perf", !TextUtils.isEmpty(lockIntent));
        // With SINGLE_TOP, an existing VisitActivity at the top of the task receives the intent
        // instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        activity.startActivity(intent);
    }

    public void openVisit(String ssn, boolean startVisit, boolean canCreateNew, String lockIntent) {

        // If there is an ongoing visit then open that one.
        Visit ongoingVisit = dataManager.getOngoingVisit(ssn);
        // An ongoing visit takes priority over any schedule and opens at once with no dialog; here
        // the auto start extra is set from canCreateNew.
        if (ongoingVisit != null) {
            startVisit(ongoingVisit.getID(), canCreateNew, lockIntent);
            return;
        }

        List<ScheduleVisit> availableVisits = dataManager.getUpcomingVisits(ssn);

        if (availableVisits.size() > 0) {
            // If any scheduled visit is returned, a schedule picker is shown.

            ScheduleVisitAdapter adapter = new ScheduleVisitAdapter(activity, availableVisits);

            DialogBuilder builder = new DialogBuilder(activity);
            // The same startVisit flag chooses between start and open wording for both the title
            // and the unplanned button.
            builder.setTitleResource(startVisit ? R.string.start_visit_title : R.string.open_visit_title);
            builder.showCancelButton();
            builder.setListItems(adapter, -1, (parent, view, position, id) -> onScheduledVisitClicked(builder, adapter, startVisit, lockIntent, parent, view, position, id));

            // If an unplanned visit is allowed, then show a button to create that.
            if (permissions.hasModule(Module.ActionReg)) {
                // Without the ActionReg module the picker has only its list and cancel button, so
                // no unplanned visit can be created from it.
                builder.setPrimaryButton(startVisit ? R.string.start_unplanned : R.string.new_unplanned, (view) -> onCreateNewVisit(ssn, startVisit, lockIntent, view));
            }

            builder.show();

        } else {
            // There are no upcoming visits.

            if (permissions.hasModule(Module.ActionReg)) {
                // If the user is a performer, create a visit instead of opening person
                if (permissions.hasRole(Role.Performer)) {
                    // A performer with ActionReg and no upcoming visits gets a new visit started
                    // straight away, skipping the person view.
                    startVisit(dataManager.createVisit(ssn).getID(), startVisit, lockIntent);
                } else {
                    // open the person
                    visitService.openPerson(ssn);
                }

            } else if (permissions.hasModule(Module.Lock)) {
                // With the lock module, open the lock activity directly.
                visitService.openLockActivity(ssn);
            } else {
                // Otherwise navigate to the person.
                visitService.openPerson(ssn);
            }
        }
    }
}
