package app.alarm.presenter;

import java.util.List;

import app.alarm.view.PersonGroupView;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Presenter contract attached to PersonGroupView that shows a list of Person entries, an empty
 * state, or an error.
 */
public interface PeopleListView extends BaseView<PersonGroupView> {

    void showEmpty();

    void showPeople(List<Person> people);

    void showError(String error);

}
