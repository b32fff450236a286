package app.alarm.view;

import java.util.List;

import app.data.realm.z2;

import se.dravavia.utforarapp.data.models.Person;

/**
 * The LSS start screen: the persons to start a shift for, the ongoing shift, and the outcome of a
 * refresh or an RFID lookup.
 */
public interface PersonView extends BaseView
{

    void showPersons(z2<Person> persons, List<Person> inactives);

    void showContent();

    void showLoading();

    void hideRefreshing();

    void showRefreshSuccess();

    void showRefreshFailed();

    void showDepartmentFetchFailed();

    void showNoPersonFound();

    void showRfidNotMatchOngoing();

    void showCannotStartNewShift();

    void setOngoingShiftVisible(boolean visible);
}
