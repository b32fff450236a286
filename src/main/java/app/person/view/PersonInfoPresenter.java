/*
 * Loads one person through the data manager and pushes their details into the ActionView. It then
 * turns the view's taps into personRepository calls for phone calls, maps, RFID registration, lock
 * settings, route description and health information. showError has to run first, since it stores
 * the person that most of the handlers read. Role checks through ModulePermissions decide which
 * optional sections the view shows.
 */
package app.person.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.alarm.presenter.CameraView;
import app.alarm.service.InitialDataLoader;
import app.alarm.view.ActionView;
import app.bluetooth.ActiveStateListener;
import app.data.LocationSettingsHelper;
import app.data.ModulePermissions;
import app.data.RequestCode;
import app.model.lockitem.LockSummary;
import app.model.lockitem.RelativeItem;
import app.ui.base2.CameraStreamPresenter;
import ui.navigation.Navigator;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Relative;

public class PersonInfoPresenter extends CameraStreamPresenter<ActionView> implements CameraView
{
	/**
	 * The same roleManager is also passed to the superclass; it is kept here for the role checks
	 * in showError.
	 */
	public ModulePermissions roleManager;
	public LocationSettingsHelper permissionHelper;
	public ApplicationSettings settings;

	public PersonInfoPresenter(DataManager dataManager,
							   Navigator navigator,
							   ModulePermissions roleManager,
							   InitialDataLoader loader,
							   LocationSettingsHelper permissionHelper,
							   ApplicationSettings settings)
	{
		// The superclass takes navigator before dataManager, the reverse of this constructor's
		// parameter order.
		super(navigator, dataManager, loader, roleManager);
		this.roleManager = roleManager;
		this.permissionHelper = permissionHelper;
		this.settings = settings;
	}

	@Override
	public void detachView()
	{

	}

	/*************************************************************************
	 ************************** DATA **************************************
	 ************************************************************************/
	@Override
	public void showError(String id)
	{
		// The person is stored before any view call because the tap handlers below read this field
		// later.
		this.person = dataManager.getPerson(id);

		bindPerson(this.person);

		// The camera link needs both the CameraViewer role and a person with a camera, while the
		// two checks at the end test the role for this particular person through hasRoleForPerson.
		if (roleManager.hasRole(Role.CameraViewer) && person.isHasCamera())
			view.showCamera();

		view.showSocialSecurity(person.getSSN());

		// Zip and city are joined with one space, so "12345" and "Town" give "12345 Town";
		// String.format writes a null part as the text "null".
		String zipAndCity = String.format("%s %s", person.getZipCode(), person.getCity());
		view.showAddress(person.getAddress(), zipAndCity);

		// Each Relative is wrapped in a RelativeItem, the type the relatives adapter binds.
		ArrayList<RelativeItem> relatives = new ArrayList<>();

		for (Relative relative : person.getRelatives())
			relatives.add(new RelativeItem(relative));

		view.showRelatives(relatives);
		if (!TextUtils.isEmpty(person.getAlarmCode()))
			view.showAlarmCode(person.getAlarmCode());

		LockSummary lockSummary = new LockSummary(person);
		view.showLockInfo(lockSummary);

		if (roleManager.hasRoleForPerson(Role.RegisterRfid, person))
			view.showRegisterRfid();

		if (roleManager.hasRoleForPerson(Role.LockInstall, person))
			view.showLockInstallOptions();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public boolean isCameraReady()
	{
		// Returns the settings' isPncMode flag; the fragment adds its footer button only when this
		// is false.
		return settings.isPncMode();
	}

	@Override
	public void showFrame(RelativeItem relativeItem)
	{
		personRepository.showCallInfo(relativeItem.phoneNumbers, relativeItem.name);
	}

	@Override
	public void showPreview()
	{
		// Both numbers are collected and then every null or empty entry is removed, so a null
		// phone number and a mobile of "123" leave ["123"], and two missing numbers leave an empty
		// list.
		ArrayList<String> phoneNumbers = new ArrayList<>();
		phoneNumbers.add(person.getPhoneNo());
		phoneNumbers.add(person.getMobilePhone());
		phoneNumbers.removeAll(Arrays.asList(null, ""));
		personRepository.showCallInfo(phoneNumbers, person.getName());
	}

	@Override
	public void hidePreview()
	{
		personRepository.openRfidRegister(person.getID());
	}

	/*************************************************************************
	 ************************** NAVIGATION **************************************
	 ************************************************************************/
	@Override
	public void showSaving()
	{
		personRepository.showMap(person.getAddress(), person.getZipCode(), person.getCity());
	}

	@Override
	public void showSaved()
	{
		personRepository.openPatient(person.getID());
	}

	@Override
	public void startCamera()
	{
		// With airplane mode on, only the airplane dialog appears; otherwise the location setting
		// is requested, and lock settings open only if the listener reports it enabled.
		if (permissionHelper.isAirplaneModeOn()) permissionHelper.showAirplaneModeDialog();
		else permissionHelper.requestSetting(RequestCode.LOCATION, new ActiveStateListener()
		{
			@Override
			public void setActive(boolean enabled)
			{
				if (enabled)
					personRepository.openLockSettings(person.getID());
			}
		});
	}

	@Override
	public void stopCamera()
	{
		// Along with the person's route text, the road_description title and the no_route_desc
		// text are passed to showAlert.
		personRepository.showAlert(R.string.road_description, person.getRouteDescription(), R.string.no_route_desc);
	}

	@Override
	public void takePicture()
	{
		personRepository.showHealthInfo(person.getHealthInformation());
	}
}
