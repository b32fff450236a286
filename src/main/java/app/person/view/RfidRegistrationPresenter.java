/*
 * Holds the state of one RFID registration. showError loads the person, and onQueryChanged records
 * each scanned tag and tells the view whether this person already has it or who else holds it.
 * clearSearch or showResults then stores that tag as the person's primary or secondary and passes
 * it to rfidSender.registerRfid. attachView must come before onQueryChanged and the two register
 * methods, which all call the view, and showError must come before them because they read the
 * person.
 */
package app.person.view;

import android.text.TextUtils;

import app.alarm.presenter.SearchView;
import app.alarm.service.ServerActions;
import app.alarm.view.BaseView;
import app.alarm.view.LoginView;
import app.bluetooth.RealmModel2;

import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;

public class RfidRegistrationPresenter implements SearchView
{
	public final DataManager dataManager;
	public final ServerActions rfidSender;
	public String rfidTag;

	public LoginView view;
	public Person person;

	public RfidRegistrationPresenter(DataManager dataManager, ServerActions rfidSender)
	{
		this.dataManager = dataManager;
		this.rfidSender = rfidSender;
	}

	@Override
	public void onStart()
	{
		// onStart clears the view reference, so attachView has to run after onStart for the
		// callbacks to reach a view.
		view = null;
	}

	@Override
	public void clearSearch()
	{
		// Uses the last tag recorded by onQueryChanged; before any scan rfidTag is null.
		// removeRFIDTag runs before the tag is stored, in the same order as in showResults.
		dataManager.removeRFIDTag(person.getID(), rfidTag);
		dataManager.setRFIDTag(person, rfidTag);
		rfidSender.registerRfid(person.getID(), rfidTag, RegisterRfidSentData.RfidTagType.PRIMARY);
		view.showRfidSent();
	}

	@Override
	public void onStop()
	{
	}

	@Override
	public void showResults()
	{
		dataManager.removeRFIDTag(person.getID(), rfidTag);
		dataManager.setSecondaryRFIDTag(person, rfidTag);
		rfidSender.registerRfid(person.getID(), rfidTag, RegisterRfidSentData.RfidTagType.SECONDARY);
		view.showRfidSent();
	}

	@Override
	public void showError(String nationalRegistrationId)
	{
		person = dataManager.getPerson(nationalRegistrationId);
	}

	@Override
	public void attachView(LoginView baseView)
	{
		view = (LoginView) baseView;
	}

	@Override
	public void onQueryChanged(String query)
	{
		rfidTag = query;

		// A tag this person already has gets the already-registered message and hidden buttons.
		// Otherwise the status lists any other holder and shows the register button, and the
		// secondary button is added only when the person has a primary tag: with no primary, only
		// the register button appears.
		if (RealmModel2.isTagRegistered(person, query))
		{
			view.showAlreadyRegistered(query);
			view.hideProgress();
		} else
		{
			// The returned name is shown as the other holder only when it is non-empty.
			String registeredPerson = dataManager.isRFIDToSomeOneElse(person.getID(), query);

			view.showRfidStatus(query, person.getRFID(), person.getRFIDSecond(), registeredPerson);

			view.showRegisterButton();

			if (!TextUtils.isEmpty(person.getRFID()))
				view.showSecondaryButton();
		}
	}

	@Override
	public void detachView()
	{
	}

}
