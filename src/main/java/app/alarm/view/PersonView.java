package app.alarm.view;

import java.util.List;

import app.data.realm.z2;

import se.dravavia.utforarapp.data.models.Person;

/**
 * For the persons linked to a visit, the selection comes as z2<Person> and all persons in the app
 * as a List. Empty, loading and saved states have their own calls. showPersonError is for when the
 * server cannot be reached, and setPersonEnabled toggles editing.
 */
public interface PersonView extends BaseView
{

    /**
     * Show a list of person linked to this visit
     * @param selected list of persons linked to this visit
     * @param available all persons that exists in the app
     */
    void showPersons(z2<Person> selected, List<Person> available);

    /**
     * Remove all persons selected and available
     */
    void clearPersons();

    /**
     * Hide a list of persons for this visit
     */
    void hidePersons();

    /**
     * Start spinning refresher for this view
     */
    void refreshPersons();

    /**
     * Show text that no persons are linked to this visit
     */
    void showPersonEmpty();

    /**
     * Hide text that no persons are linked to this visit
     */
    void hidePersonEmpty();

    /**
     * Show loading indication for persons related to this visit
     */
    void showPersonLoading();

    /**
     * Hide loading indication for persons related to this visit
     */
    void hidePersonLoading();

    /**
     * Enable person for editing
     */
    void setPersonEnabled(boolean enabled);

    /**
     * Show that persons has been saved to server
     */
    void showPersonSaved();

    /**
     * Show error text that servers doesn't reach
     */
    void showPersonError();
}
