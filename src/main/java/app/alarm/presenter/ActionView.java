/*
 * Declares what a presenter for an action screen exposes on top of the attach, lifecycle and
 * paging calls inherited through PagedView, with ActionDetailView as the attached view. It covers
 * result and activity states, assigning a Person, replacing an Action at a given position, start,
 * stop, pause and resume modes, notes and filtering, and opening an ExternalAppConfiguration.
 */
package app.alarm.presenter;

import app.alarm.view.ActionDetailView;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public interface ActionView extends PagedView<ActionDetailView> {

    void showAction(String status, boolean enabled, String button, boolean isSidebar);

    void showFailure();

    void showSuccess();

    void showReady();

    void showIdle();

    void showBusy();

    void showWarning();

    void assignPerson(Person person);

    void updateAction(Action action, int position);

    void showEditor();

    void showDetails();

    void showComplete();

    void showSummary();

    void showHistory();

    void showStart();

    void showStop();

    void showPause();

    void showResume();

    void showNote(String note);

    void showFilter();

    void clearFilter();

    void showCancelled();

    void openConfig(ExternalAppConfiguration config);
}
