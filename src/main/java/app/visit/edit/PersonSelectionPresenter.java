/*
 * Loads a visit and the people for the selection view, then stores the chosen people. showError
 * looks up the visit by ID and passes every person, the visit's current people and the inactive
 * people to the view's showPersons. showPeople saves the selection on the visit stored by
 * showError and navigates up, and showEmpty navigates up without saving.
 */
package app.visit.edit;

import java.util.List;

import app.alarm.presenter.PeopleListView;
import app.alarm.view.BaseView;
import app.alarm.view.PersonGroupView;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Visit;

public class PersonSelectionPresenter implements PeopleListView {

    public PersonGroupView view;
    public DataManager dataManager;
    /**
     * Set by showError and read by showPeople, so a save needs an earlier load.
     */
    public Visit visit;
    public Navigator navigator;

    public PersonSelectionPresenter(DataManager dataManager, Navigator navigator) {
        this.dataManager = dataManager;
        this.navigator = navigator;
    }

    @Override
    public void onStart() {
        view = null;
    }

    @Override
    public void showError(String uuid) {
        visit = dataManager.getVisit(uuid);
        // The view must be attached through attachView before this call.
        view.showPersons(dataManager.getPersonList(), visit.getPersons(), dataManager.getInactives());
    }

    @Override
    public void showPeople(List<Person> selectedPersons) {
        dataManager.saveVisitPersons(visit, selectedPersons);
        navigator.navigateUp();
    }

    @Override
    public void showEmpty() {
        navigator.navigateUp();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void attachView(PersonGroupView v) {
        view = (PersonGroupView) v;
    }

    @Override
    public void detachView() {

    }
}
