/*
 * Presenter for the service selection screen. showError loads the visit by id, collects its
 * planned service ids, groups services for the visit's first person (or with no person for grouped
 * visits), then shows the groups or a no-services error. showServices turns the chosen services
 * into actions to add and remove on that same visit, saves, and navigates up, so it needs
 * showError to have set visit first. attachView has to run before either, since both report
 * through view.
 */
package app.service.selection;

import java.util.LinkedList;
import java.util.List;

import app.alarm.presenter.ServiceListView;
import app.alarm.view.ActionListView;
import app.model.lockitem.ServiceGroup;
import app.data.ServiceGrouper;
import ui.navigation.Navigator;
import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmQuery;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.data.models.Visit;

@SuppressWarnings("unchecked")
public class ServiceSelectionPresenter implements ServiceListView {

    public DataManager dataManager;
    public ServiceGrouper groupBuilder;
    public Visit visit;
    public Navigator navigator;

    public ActionListView view;

    public ServiceSelectionPresenter(DataManager dataManager, Navigator navigator, ServiceGrouper groupBuilder) {
        this.dataManager = dataManager;
        this.navigator = navigator;
        this.groupBuilder = groupBuilder;
    }

    @Override
    public void onStart() {
        // onStart clears view, so attachView has to follow onStart.
        this.view = null;
    }

    @Override
    public void showError(String visitId) {
        visit = dataManager.getVisit(visitId);
        LinkedList<String> plannedServiceIds = new LinkedList<>();
        for (Action planned : visit.getActions()) {
            if (planned.isPlanned()) plannedServiceIds.add(planned.getServiceID());
        }

        Person person;
        if (visit.isGroupedVisit()) {
            person = null;
        } else {
            // A visit that is not grouped must have at least one person; only the first is used.
            person = visit.getPersons().get(0);
        }
        // The view gets all of the visit's actions, planned or not, while the grouper gets only
        // the planned service ids.
        RealmList<Action> plannedActions = visit.getActions();
        List<ServiceGroup> serviceGroups = groupBuilder.groupServices(person, plannedServiceIds);

        if (serviceGroups.size() == 0) {
            view.showNoServicesError();
        } else {
            view.showServices(serviceGroups, plannedActions);
        }
    }

    @Override
    public void hideServices() {
        navigator.navigateUp();
    }

    @Override
    public void onStop() {
        // no-op

    }

    @Override
    public void attachView(ActionListView view) {
        this.view = (ActionListView) view;
    }

    @Override
    public void detachView() {
        // no-op

    }

    @Override
    public void showServices(List<Service> services) {
		if (services.size() == 0) {
			view.showNoActionsSelectedError();
		} else {
			LinkedList<Action> actionsToAdd = new LinkedList<>();
			LinkedList<Action> actionsToRemove = new LinkedList<>();

            // Only unplanned actions can be removed: each one whose service id is absent from the
            // chosen services is marked, and planned actions stay whatever is chosen.
            for (Action plannedAction : visit.getActions()) {
				if (!plannedAction.isPlanned()) {
                    boolean unChanged = false;

					for (Service incomingService : services) {
                        if (incomingService.getId().equals(plannedAction.getServiceID())) {
                            unChanged = true;
                            break;
                        }
                    }

                    if (!unChanged) {
                        actionsToRemove.add(plannedAction);
                    }
                }
            }

            for (Service selectedService : services) {
                // A chosen service gets a new action only when no existing action has its service
                // id, so reselecting adds no duplicate; with actions A and B and choices A and C,
                // C is added and B is removed if unplanned.
                RealmQuery<Action> actionQuery = visit.getActions().where();
                actionQuery.equalTo("ServiceID", selectedService.getId(), Case.SENSITIVE);
                long resultsCount = actionQuery.count();
                if (resultsCount == 0) {
                    Action newAction = new Action(selectedService);
                    actionsToAdd.add(newAction);
                }
            }
            // Removals are applied before the new actions are saved.
            dataManager.removeActionsFromVisit(visit, actionsToRemove);
            dataManager.saveVisit(visit, actionsToAdd);

            navigator.navigateUp();
        }
    }
}
