/*
 * Shows one person's details on a list screen: a header with name, identity number, alarm code,
 * address, camera and maps controls, then one row per relative, and sometimes a footer button.
 * setUpDependencies builds the header and wires each tap to a presenter method. onViewBound then
 * passes the person id from the arguments to presenter.showError, which calls back into the show
 * methods here to fill the views. Optional parts such as the camera link, the alarm code and the
 * bottom action bar items appear only when those callbacks reveal them.
 */
package app.person.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.alarm.presenter.CameraView;
import app.alarm.view.ActionView;
import app.core2.Marker;
import app.di.component.AppComponent.SubComponent.FeatureComponent;
import app.domain.lock.PermissionDelegate;
import app.model.lockitem.LockSummary;
import app.model.lockitem.RelativeItem;
import app.ui.base2.CameraFragment;

import se.dravavia.utforarapp.R;

public class PersonInfoFragment extends CameraFragment<CameraView, ActionView> implements ActionView
{
	public TextView addressView;
	public TextView zipCodeView;
	public TextView alarmCodeView;
	public RelativesAdapter relativesAdapter;
	public TextView socialSecurityView;
	public TextView nameView;
	public View headerView;
	public View lockSettingsView;
	public View bottomActionBarView;
	public View registerNfcView;
	public View mapsView;
	public TextView cameraView;

	/**
	 * Stores the id under "PERSON_ID", the key onViewBound reads back.
	 */
	public static PersonInfoFragment newInstance(String nationalRegistrationId)
	{
		PersonInfoFragment fragment = new PersonInfoFragment();
		Bundle args = new Bundle();
		args.putString("PERSON_ID", nationalRegistrationId);
		fragment.setArguments(args);
		return fragment;
	}
	/*************************************************************************
	 ************************** VIEW **************************************
	 ************************************************************************/
	@Override
	public void showAlarmCode(String alarmCode)
	{
		// The presenter calls this only for a non-empty alarm code, which is placed into the
		// alarm_code format string.
		alarmCodeView.setVisibility(View.VISIBLE);
		alarmCodeView.setText(getString(R.string.alarm_code, alarmCode));
	}
	@Override
	public void setUpDependencies(View view, Bundle savedInstanceState)
	{
		// The header is inflated without a parent and added to the list, so it scrolls with the
		// relative rows; its child views must be looked up through headerView, not the fragment
		// root.
		headerView = View.inflate(getActivity(), R.layout.fragment_person_info_header, null);
		nameView = headerView.findViewById(R.id.name);
		socialSecurityView = headerView.findViewById(R.id.social_security_nbr);
		alarmCodeView = headerView.findViewById(R.id.alarm_code);
		addressView = headerView.findViewById(R.id.address);
		zipCodeView = headerView.findViewById(R.id.zip_code);
		cameraView = headerView.findViewById(R.id.camera);
		mapsView = headerView.findViewById(R.id.maps);

		mapsView.setOnClickListener(v -> presenter.showSaving());

		ListView listView = view.findViewById(R.id.list);
		// Header and footer are added before setAdapter further down, an order that older ListView
		// releases require.
		listView.addHeaderView(headerView);

		// The footer button that leads to presenter.showSaved exists only when isCameraReady is
		// false, which the presenter takes from the settings' isPncMode flag.
		if (!presenter.isCameraReady())
		{
			Button alarmFooter = (Button) View.inflate(getActivity(), R.layout.green_button, null);
			alarmFooter.setText(R.string.visit_schedule);
			listView.addFooterView(alarmFooter);

			alarmFooter.setOnClickListener(v -> presenter.showSaved());
		}

		cameraView.setOnClickListener(v -> presenter.hideCamera());

		// The adapter is built with no list; showRelatives fills it, and a tap on a relative row
		// calls presenter.showFrame with that row's item.
		relativesAdapter = new RelativesAdapter(getActivity(), presenter::showFrame);

		listView.setAdapter(relativesAdapter);

		headerView.findViewById(R.id.call_layout).setOnClickListener(v ->
				presenter.showPreview());

		headerView.findViewById(R.id.important_info).setOnClickListener(
				v -> presenter.takePicture());

		headerView.findViewById(R.id.directions).setOnClickListener(
				v -> presenter.stopCamera());

		// These three views belong to the fragment layout, not the header, and are shown only by
		// showLockInstallOptions or showRegisterRfid.
		bottomActionBarView = view.findViewById(R.id.bottom_actionbar);
		lockSettingsView = view.findViewById(R.id.lock_settings);
		registerNfcView = view.findViewById(R.id.register_nfc_tag);
	}

	@Override
	public void onViewBound()
	{
		// Starts the presenter's load of the person whose id was given to newInstance; the show
		// callbacks below are driven from this call.
		presenter.showError(getArguments().getString("PERSON_ID"));
	}

	@Override
	public void injectComponent(Marker marker)
	{
		// The cast requires the marker to be a FeatureComponent; the presenter comes from its
		// presencePresenter entry and the other collaborators from the app component.
		FeatureComponent component = (FeatureComponent) marker;
		navigator = component.subComponent.appComponent().preferences.get();
		messenger = component.subComponent.appComponent().toastHelperProvider.get();
		preferences = component.subComponent.appComponent().modulePermissions.get();
		screenTracker = component.subComponent.appComponent().analytics.get();
		presenter = component.presencePresenter.get();
		locationChecker = component.subComponent.locationSettingsHelper.get();
	}

	@Override
	public void setTitle(String title)
	{
		nameView.setText(title);
	}

	@Override
	public void showLockInfo(LockSummary lockSummary)
	{
		// bindKeyInfo fills the header's key views and reports whether the person has a lock;
		// without one the lock_info section is hidden and the address box gets the
		// rounded_corner_white_bg drawable as its background.
		boolean hasLock = lockSummary.bindKeyInfo(getActivity(), headerView);
		if (!hasLock)
		{
			headerView.findViewById(R.id.lock_info).setVisibility(View.GONE);
			View addressBox = headerView.findViewById(R.id.address_box);
			addressBox.setBackground(d.h.e.a.d(getActivity(), R.drawable.rounded_corner_white_bg));
		}
	}

	@Override
	public void showCamera()
	{
		cameraView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showAddress(String address, String zipCode)
	{
		// A null or empty address shows the no_address text instead; the zip line is set exactly
		// as given.
		addressView.setText(TextUtils.isEmpty(address) ? getString(R.string.no_address) : address);
		zipCodeView.setText(zipCode);
	}

	@Override
	public void showSocialSecurity(String socialSecurity)
	{
		socialSecurityView.setText(socialSecurity);
	}

	@Override
	public void showLockInstallOptions()
	{
		bottomActionBarView.setVisibility(View.VISIBLE);
		lockSettingsView.setVisibility(View.VISIBLE);
		// A tap first requests fine location permission with the locks_need_location_permission
		// explanation, and presenter.startCamera is passed as the action to run afterwards.
		lockSettingsView.setOnClickListener(v ->
				PermissionDelegate.requestPermissionThen(getActivity(), R.string.locks_need_location_permission,
						Manifest.permission.ACCESS_FINE_LOCATION,
						() -> presenter.startCamera()));
	}

	@Override
	public void showRelatives(List<RelativeItem> relatives)
	{
		relativesAdapter.addAll(relatives);
	}

	@Override
	public void showRegisterRfid()
	{
		bottomActionBarView.setVisibility(View.VISIBLE);
		registerNfcView.setVisibility(View.VISIBLE);
		// Both RFID views share the bottom action bar, so either this method or
		// showLockInstallOptions makes the bar visible.
		registerNfcView.setOnClickListener(v -> presenter.hidePreview());
	}

	@Override
	public String getScreenName()
	{
		return "Person Info";
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_person_info;
	}
}
