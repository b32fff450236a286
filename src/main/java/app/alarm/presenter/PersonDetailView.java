package app.alarm.presenter;

import app.alarm.view.PersonView;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Presenter contract attached to PersonView for a single Person: showing it, editing, a deleted
 * state, loading, a no-person state and messages.
 */
public interface PersonDetailView extends BaseView<PersonView> {

    void showPerson(Person person);

    void showEdit();

    void showDeleted();

    void showLoading();

    void showNoPerson();

    void showMessage(String message);

}
