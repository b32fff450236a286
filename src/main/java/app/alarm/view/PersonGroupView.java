package app.alarm.view;

import java.util.List;

import app.data.realm.z2;

import se.dravavia.utforarapp.data.models.Person;

/**
 * showGroups takes the linked groups as z2<Person>, and the available and selected groups as plain
 * lists.
 */
public interface PersonGroupView extends BaseView
{

    /**
     * Show all groups and select
     * the groups that are linked to the contact
     * and its active connections
     * @param linked groups that that linked this contact
     * @param available all person groups in db
     * @param selected all person groups linked to this contact
     */
    default void showGroups(z2<Person> linked, List<Person> available, List<Person> selected) {}

    // The presenter's calls, as PersonSelectionFragment implements them.
    void showPersons(z2<Person> persons, List<Person> selectedPersons, List<Person> excludedPersons);
}
