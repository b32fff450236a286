/*
 * Presenter for a single visit screen. showError(visitId) must run first: it loads the visit into
 * the shared visit field that every other method reads, fills the view and binds the first person.
 * Action edits flow through ActionHandler and ActionEditListener into dataManager, followed by a
 * list refresh, and exception choices and the visit name are picked through dialogs opened on
 * personRepository. Leaving via showDraft queues an UpdateVisitAction only when the visit changed,
 * and signing via showPending checks the password, sends any pending update, then queues an
 * ApproveVisitsAction.
 */
package app.ui.visit;

import android.text.TextUtils;

import g.a.n_2;
import g.a.z.b.a;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.data.FeatureManager;
import app.data.ModulePermissions;
import app.data.NoteLoader;
import app.data.VisitExceptReasons;
import app.ui.base2.PersonPresenter;
import app.visit.edit.ActionEditDialog;
import app.visit.edit.ValueEditDialog;
import app.session.SessionUserPrefs;
import ui.navigation.Navigator;
import app.alarm.presenter.TaskView;
import app.alarm.view.VisitView;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Visit;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.domain.TesFeature;
import se.dravavia.utforarapp.tesrest.ServerHandler;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.ApproveVisitsAction;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.UpdateVisitAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.utforarapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;

public class VisitPresenter extends PersonPresenter<VisitView> implements TaskView {
    public final VisitExceptReasons exceptReasons;
    public Visit visit;
    public final ModulePermissions permissions;
    public final ServerHandler serverHandler;
    public final SessionUserPrefs userSession;
    public final FeatureManager featureFlags;
    public final ApplicationSettings settings;

    public VisitPresenter(DataManager dataManager, Navigator navigator, VisitExceptReasons exceptReasons, ModulePermissions permissions, NoteLoader noteLoader, ServerHandler serverHandler, SessionUserPrefs userSession, FeatureManager featureFlags, ApplicationSettings settings) {
        super(navigator, dataManager);
        this.exceptReasons = exceptReasons;
        this.permissions = permissions;
        this.serverHandler = serverHandler;
        this.userSession = userSession;
        this.featureFlags = featureFlags;
        this.settings = settings;
    }

    @Override
    public void showCompleted() {
        view.showChangeVisitTime(visit);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void detachView() {

    }

    @Override
    public void setDateRange(Date startDate, Date endDate) {
        dataManager.saveVisitTime(visit, startDate, endDate);
        view.setTimeStarted(startDate);
        view.setTimeStopped(endDate);
    }

    @Override
    public void showError(String visitId) {
        // The visit is read through exceptReasons' data manager; a visit with no persons would
        // make get(0) throw IndexOutOfBoundsException.
        visit = exceptReasons.dataManager.getVisit(visitId);
        showVisitInfo();

        view.setActions(visit.getActions(), visit.isPlanned());
        bindPerson(visit.getPersons().get(0));

        // The approve control is only ever switched on here, never hidden, so its default
        // visibility comes from the view.
        if (featureFlags.isTesFeatureEnabled(TesFeature.VisitApproval)) {
            view.setApproveVisible(true);
        }
        if (!TextUtils.isEmpty(visit.getExceptionId())) {
            view.setExceptionVisible(true);
            view.setExceptionName(visit.getExceptionReason());
        }
    }

    public final void showVisitInfo() {
        view.setVisitName(visit.getName());
        view.setTimeStarted(visit.getStartDate());
        view.setTimeStopped(visit.getEndDate());
    }

    @Override
    public void updateAction(Action action, int scheduledActions) {
        // Action completion is offered only when the visit's department has the ActionReg module;
        // otherwise the call does nothing. The third argument is true only for more than one
        // scheduled action, e.g. 1 gives false and 2 gives true.
        if (permissions.departmentHasModule(Module.ActionReg, visit.getDepartment())) {
            view.showCompleteAction(
                action,
                new ActionHandler(),
                scheduledActions > 1,
                featureFlags.isDm80FeatureEnabled(Dm80Feature.EditActionTime));
        }
    }

    /**
     * Writes an edited value back as a time for time-selection actions and as a count otherwise,
     * then records whether the value was changed manually and refreshes the list.
     */
    public class ActionEditListener implements ValueEditDialog.ValueListener {

        @Override
        public void onValueChanged(Action action, int newValue, boolean changed) {
            if (action.isTimeSelection()) {
                dataManager.setActionTime(action, newValue);
            } else {
                dataManager.setActionCount(action, newValue);
            }
            dataManager.setActionManualSelection(action, changed);
            view.refreshList();
        }
    }

    /**
     * Routes the choices from the action edit dialog to dataManager and the view; as an inner
     * class it acts on this presenter's visit and view.
     */
    public class ActionHandler implements ActionEditDialog.ActionListener {

        @Override
        public void onEdit(Action action) {
            view.showSignAction(
                    action,
                    new ActionEditListener());
        }

        @Override
        public void onRestore(Action action) {
            dataManager.restoreActionFromException(action);
            view.refreshList();
        }

        @Override
        public void onDelete(Action action) {
            // The row leaves the view before the action is removed from the stored visit.
            view.removeAction(action);
            dataManager.removeOneActionFromVisit(visit, action);
        }

        @Override
        public void onException(final Action action) {
            // Offers missed reasons first, then cancel reasons, in one list; the local list
            // shadows the field, hence the qualified VisitPresenter.this access.
            List<Parameter> exceptReasons = new ArrayList<>();
            exceptReasons.addAll(VisitPresenter.this.exceptReasons.getMissedReasons());
            exceptReasons.addAll(VisitPresenter.this.exceptReasons.getCancelReasons());
            personRepository.showParameters(R.string.action_exception, exceptReasons, param ->
                    setActionException(action, param));
        }
    }

    public void setActionException(Action action, Parameter exception) {
        dataManager.setActionException(action, exception);
        view.refreshList();
    }

    @Override
    public void showDraft() {
        // Only a changed visit is queued for sending, built from the visit's current state;
        // navigation up happens either way.
        if (!dataManager.isVisitUnchanged(visit)) {
            UpdateVisitAction action = buildUpdateAction();
            serverHandler.addAction(action, userSession.getDepartmentGuid());
        }
        personRepository.navigateUp();
    }

    @Override
    public void showReady() {
        // The dialog offers names from the VISIT_NAME list; a chosen name is saved and the header
        // refreshed, while cancel leaves everything as is.
        personRepository.showVisitNameDialog(
                visit.getName(),
                exceptReasons.dataManager.getTesList("VISIT_NAME"),
                new VisitNameDialog.VisitNameListener() {
                    @Override
                    public void onDone(String name) {
                        exceptReasons.dataManager.saveVisitName(visit, name);
                        showVisitInfo();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showWarning() {
        personRepository.openServiceSelection(visit.getID());
    }

    @Override
    public void showPending() {
        // Opens the sign dialog with confirmApproval as the callback for the entered password.
        view.showSignVisits(VisitPresenter.this::confirmApproval);
    }

    public final void confirmApproval(String password) {
        // Three outcomes: an empty password shows the missing-password message, a correct one
        // closes the sign dialog and proceeds, and a wrong one shows the inactivity error.
        if (TextUtils.isEmpty(password)) {
            view.showMissingPassword();
        } else if (userSession.checkPassword(password, settings.isFederatedAuth())) {
            view.dismissSignDialog();
            // For a changed visit, approveVisit is handed to the queued update's result chain
            // instead of being called at once; an unchanged visit is approved directly.
            if (!dataManager.isVisitUnchanged(visit)) {
                UpdateVisitAction action = buildUpdateAction();
                serverHandler.addAction(action, userSession.getDepartmentGuid())
                        .v(g.a.w.a.a.a())
                        .A(m -> approveVisit(), a.e_3, a.c, a.d);
            } else {
                approveVisit();
            }
        } else {
            view.showInactivityError();
        }
    }

    /**
     * Approves just this visit in the name of the session's personnel, stamped with the current
     * time.
     */
    public final void approveVisit() {

        List<String> visits = new ArrayList<>();
        visits.add(visit.getID());

        ApproveVisitSentData data = new ApproveVisitSentData(userSession.getPersonnelId(),
                new Date(),
                visits);

        final ApproveVisitsAction action = new ApproveVisitsAction();
        action.setApproveVisitSentData(data);

        // The server result chain uses ApprovedPredicate and VisitGuidExtractor and finally passes
        // the collected guids to dataManager.approveVisits, with IgnoreErrorConsumer also
        // supplied.
        serverHandler.addAction(action, userSession.getDepartmentGuid())
        .C(g.a.b0.a.a_4)
        .o(d -> n_2.p(d.visits), false)
        .l(ApprovedPredicate.INSTANCE)
        .t(VisitGuidExtractor.INSTANCE)
        .F()
        .k()
        .A(guids -> dataManager.approveVisits(guids), IgnoreErrorConsumer.INSTANCE, a.c, a.d);

        // Progress is shown and the screen left as soon as the request chain above is set up.
        view.showApprovingProgress();
        personRepository.navigateUp();
    }

    @Override
    public void setBusy(boolean missed) {
        // true restores the visit from its backup copy; false deletes the backup kept for this
        // visit id.
        if (missed) {
            dataManager.restoreVisitFromBackup(visit);
        } else {
            dataManager.removeBackupVisit(visit.getID());
        }
    }

    @Override
    public boolean isPersonInactive() {
        // Planned visits take the inactive flag from their schedule visit; unplanned ones check
        // the person against the visit's department.
        if (visit.isPlanned()) {
            return visit.getScheduleVisit().isInactive();
        } else {
            return isPersonInactiveIn(dataManager.getDepartment(visit.getDepartment()));
        }
    }

    @Override
    public void showBusy() {
        // Missed reasons only; showFailure mirrors this with cancel reasons. The pick is stored on
        // the visit and its text shown as the exception name.
        final List<Parameter> busyList = exceptReasons.getMissedReasons();
        personRepository.showParameters(
            R.string.choose_exception_missed,
            busyList,
            param -> {
                dataManager.updateVisitException(visit, param);
                view.setExceptionName(param.getText());
        });
    }

    @Override
    public void showFailure() {
        final List<Parameter> failureList = exceptReasons.getCancelReasons();
        personRepository.showParameters(
            R.string.choose_exception_canceled,
            failureList,
            param -> {
                dataManager.updateVisitException(visit, param);
                view.setExceptionName(param.getText());
        });
    }

    /**
     * Collects the visit's id, name, status, person ids in visit order, start and stop times,
     * exception and actions into a new UpdateVisitAction; it is rebuilt on each send, so it
     * reflects the visit as it is at that moment.
     */
    public final UpdateVisitAction buildUpdateAction() {

        UpdateVisitSentData data = new UpdateVisitSentData();
        data.id = visit.getID();
        data.name = visit.getName();
        data.status = visit.getStatus();

        ArrayList<String> personIds = new ArrayList<>();
        for (Person person : visit.getPersons()) {
            personIds.add(person.getID());
        }
        data.personIds = personIds;

        data.startTime = visit.getStartDate();
        data.stopTime = visit.getEndDate();

        data.exceptionId = visit.getExceptionId();
        data.exceptionText = visit.getExceptionReason();

        data.actions = AppUtils.toActionDtos(visit.getActions());

        final UpdateVisitAction action = new UpdateVisitAction();
        action.setUpdateVisitData(data);
        return action;
    }
}
