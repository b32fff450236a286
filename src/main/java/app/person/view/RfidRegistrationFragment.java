/*
 * Runs the RFID registration dialog for one person. setupContent sets the dialog's title, message
 * and buttons, then calls onViewCreated, which subscribes this fragment to scanned values and
 * loads the person through presenter.showError. Each value passed to onValueChanged goes to
 * presenter.onQueryChanged, and the presenter answers through the LoginView methods here; the
 * primary and secondary buttons call presenter.clearSearch and showResults. onDestroyView removes
 * the subscription added in onViewCreated.
 */
package app.person.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.alarm.presenter.SearchView;
import app.alarm.view.LoginView;
import app.core2.Marker;
import app.di.component.AppComponent.SubComponent.FeatureComponent;
import app.ui.base2.BasePresenterFragment;
import app.ui.base2.ValueListener;

import se.dravavia.utforarapp.R;

public class RfidRegistrationFragment extends BasePresenterFragment<SearchView, LoginView>
		implements ValueListener, LoginView
{

	@Override
	public void setUpDependencies(View root, Bundle savedInstanceState)
	{
	}

	@Override
	public void injectComponent(Marker marker)
	{
		FeatureComponent component = (FeatureComponent) marker;
		navigator = component.subComponent.appComponent().preferences.get();
		messenger = component.subComponent.appComponent().toastHelperProvider.get();
		preferences = component.subComponent.appComponent().modulePermissions.get();
		screenTracker = component.subComponent.appComponent().analytics.get();
		presenter = component.presenceHistoryPresenter.get();
	}

	@Override
	public int getLayoutId()
	{
		return 0;
	}

	@Override
	public void onValueChanged(String value)
	{
		presenter.onQueryChanged(value);
	}

	@Override
	public void showRegisterButton()
	{
		dialogWrapper.setPrimaryButton(R.string.register_tag, v -> presenter.clearSearch());
	}

	@Override
	public void showSecondaryButton()
	{
		dialogWrapper.setSecondaryButton(R.string.register_rfid_secondary, v -> presenter.showResults());
	}

	@Override
	public void setupContent(Bundle savedInstanceState)
	{
		dialogWrapper.setTitleResource(R.string.register_rfid);
		dialogWrapper.setMessageResource(R.string.put_phn_against_tag);
		dialogWrapper.showCancelButton();
		dialogWrapper.stackButtons();
		// onViewCreated is invoked here with a null view, so the value listener and the person
		// load happen only after the dialog content is in place.
		onViewCreated(null, savedInstanceState);
	}

	@Override
	public void onValueCleared(String value)
	{
		// A cleared value shows the yubico_not_supported warning and changes nothing else.
		this.showWarning(R.string.yubico_not_supported);
	}

	@Override
	public void showRfidStatus(String tag, String rfidTag, String secondaryRFID, String name)
	{
		// The message is built from an optional other-holder note, the scanned tag, and, only when
		// a primary tag exists, the primary and secondary lines; blank lines separate the parts.
		// For example, holder "A", tag "T" and no primary give the other-holder note and the
		// tag_scanned line.
		StringBuilder builder = new StringBuilder();

		if (!TextUtils.isEmpty(name))
		{
			builder.append(getString(R.string.tag_registered_on_another_person, name));
			builder.append("\n\n");
		}

		builder.append(getString(R.string.tag_scanned, tag));
		builder.append("\n\n");

		if (!TextUtils.isEmpty(rfidTag))
		{
			builder.append(getString(R.string.rfids_registered));
			builder.append("\n");
			builder.append(getString(R.string.primary_rfid, TextUtils.isEmpty(rfidTag)
					? getString(R.string.no_tag_registered) : rfidTag));
			builder.append("\n\n");
			builder.append(getString(R.string.secondary_rfid, TextUtils.isEmpty(secondaryRFID)
					? getString(R.string.no_tag_registered) : secondaryRFID));
		}

		dialogWrapper.setMessage(builder.toString());
	}

	@Override
	public void showRfidSent()
	{
		showSuccess(R.string.rfid_registration_sent);
	}

	@Override
	public void showAlreadyRegistered(String rfidTag)
	{
		// String.format fills tag_scanned's placeholder with the tag, then a blank line and the
		// tag_already_registered_here text follow.
		String status = new StringBuilder().append(String.format(getString(R.string.tag_scanned), rfidTag)).append("\n\n")
				.append(getString(R.string.tag_already_registered_here)).toString();
		dialogWrapper.setMessage(status);
	}

	@Override
	public void hideProgress()
	{
		// Both registration buttons are hidden: the primary through its own visibility and the
		// secondary through dialogWrapper.
		dialogWrapper.primaryButton.setVisibility(View.GONE);
		dialogWrapper.hideSecondaryButton();
	}

	@Override
	public String getScreenName()
	{
		return "RFID Registration";
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		listener.addValueListener(this);
		// This reads the lowercase key "person_id", which is a different key from the "PERSON_ID"
		// that PersonInfoFragment uses.
		String patient = getArguments().getString("person_id");
		presenter.showError(patient);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Removing the listener stops scanned values from reaching this fragment after its view is
		// gone.
		listener.removeValueListener(this);
	}
}
