package app.alarm.presenter;

import app.alarm.view.PersonSelectView;
import app.model.lockitem.LockFilter.LockFilterType;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Presenter contract attached to PersonSelectView that shows a profile, a Person or an empty
 * state, and reacts to a LockFilterType passed to handleAction.
 */
public interface ProfileView extends BaseView<PersonSelectView> {

    void showProfile();

    void handleAction(LockFilterType filter);

    void showEmpty();

    void showPerson(Person person);
}
