/*
 * Shows the ongoing presences and alarms in a list and turns taps and scanned values into
 * presenter calls. injectComponent supplies the presenter, setUpDependencies creates the adapter,
 * and onViewBound passes the include_presence argument to the presenter; later methods rely on all
 * three having run. When presence is included, onResume registers this fragment with the host, so
 * each changed value reaches presenter.handleRfid. The presenter reports back through the
 * ObreViaView callbacks, which show messages, vibrate and drop the NFC tag extra from the
 * activity's intent. The external app chooser lists configurations by name and launches the one
 * picked.
 */
package app.obrevia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.s.e.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.core2.Marker;
import app.data.AcknowledgeMethod;
import app.alarms.presenter.AlarmListAdapter;
import app.ui.base2.BasePresenterFragment;
import app.ui.base2.ValueListener;
import app.bluetooth.VibrationHelper;
import app.model.status.ExternalAppLauncher;
import app.ui.dialog.DialogBuilder;
import app.di.component.AppComponent;
import ui.navigation.Navigator;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.tesrest.model.actiondata.login.ExternalAppConfiguration;

public class ObreViaFragment
	extends BasePresenterFragment<ObreViaPresenter, ObreViaView>
	implements ObreViaView, AlarmListAdapter.AlarmListListener, ValueListener {
	@Override public int getLayoutId() {
		return R.layout.ongoing_actions_list;
	}

	@Override public void setUpDependencies(View view, Bundle savedInstanceState) {
		// The adapter is created here; showActions, openAlarm, onPresenceSelected and
		// onActionsEmpty all use it afterwards.
		RecyclerView alarmList = view.findViewById(R.id.ongoing_actions_recyclerview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		alarmList.setLayoutManager(layoutManager);

		// 1 = vertical orientation
		l_2 dividerDecoration = new l_2(getActivity(),
			1);
		alarmList.g(dividerDecoration);
		alarmList.setAdapter(adapter = new AlarmListAdapter());
	}

	/**
	 * Set in onViewBound and read in onResume to decide whether scanned values are listened for.
	 */
	public boolean includePresence;

	@Override public void onViewBound() {
		Bundle args = getArguments();

		// Reset first, so a missing arguments bundle or key means presence is left out of the
		// list.
		includePresence = false;
		if (args != null) {
			includePresence = args.getBoolean("include_presence", false);
		}

		presenter.setIncludePresence(includePresence);
	}

	public AlarmListAdapter adapter;
	public Navigator screenNavigator;

	@Override public void injectComponent(Marker component) {
		AppComponent.SubComponent.FeatureComponent featureComponent = (AppComponent.SubComponent.FeatureComponent) component;

		navigator = featureComponent.subComponent.appComponent().preferences.get();
		screenNavigator = featureComponent.subComponent.navigator.get();
		messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
		preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
		screenTracker = featureComponent.subComponent.appComponent().analytics.get();
		// onViewBound calls presenter.setIncludePresence, so the presenter has to be injected
		// before that runs.
		presenter = featureComponent.workShiftPresenter.get();
	}

	@Override public String getScreenName() {
		return "Ongoing actions";
	}

	public void onExternalAppChosen(
		String personId,
		List<ExternalAppConfiguration> configurations,
		DialogBuilder dialog,
		final AdapterView<?> adapterView,
		final View view,
		final int itemPosition,
		final long itemId) {
		// The list position indexes configurations directly, because showExternalAppChooser builds
		// one name per configuration in the same order; for example, tapping the third row
		// launches configurations.get(2).
		launchExternalApp(personId, configurations.get(itemPosition));
		dialog.dialog.dismiss();
	}

	public void showExternalAppChooser(
		List<ExternalAppConfiguration> configurations,
		String personId) {
		// The dialog offers a Cancel button, and each row click ends in onExternalAppChosen, which
		// launches the app and dismisses the dialog.
		Activity activity = getActivity();

		final DialogBuilder dialog = new DialogBuilder(activity);

		List<String> appNames = new ArrayList<>();
		for (ExternalAppConfiguration configuration : configurations) {
			appNames.add(configuration.name);
		}

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
			getActivity(),
			android.R.layout.simple_list_item_1,
			appNames);
		dialog.setTitleResource(R.string.more_choices_dialog_title);
		dialog.setListItems(
			arrayAdapter,
			-1,
			(adapterView, view, i, l) -> onExternalAppChosen(
				personId,
				configurations,
				dialog,
				adapterView,
				view,
				i,
				l));

		dialog.showCancelButton();
		dialog.show();
	}

	@Override public void onStartPresenceInAlarm() {
		showWarning(R.string.start_presence_in_alarm_view);
		// Removes the NFC tag extra from the hosting activity's intent after warning, so later
		// reads of that intent no longer find the tag.
		getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
	}

	/**
	 * Cleared values are ignored; only onValueChanged starts work.
	 */
	@Override public void onValueCleared(String value) {

	}

	public void openAlarm(Alarm alarm) {
		adapter.a_4.b();
		// The presenter opens the alarm with a flag that depends on includePresence.
		presenter.openAlarm(alarm);
		adapter.a_4.b();
	}

	public void launchExternalApp(String personId, ExternalAppConfiguration configuration) {
		ExternalAppLauncher launcher = new ExternalAppLauncher(configuration);

		Optional<Intent> possibleIntent = launcher.createIntent();

		if (possibleIntent.isPresent()) {
			Intent intent = possibleIntent.get();
			// The context is taken before dismiss and navigateUp, so the launch callback uses one
			// obtained while this screen was still shown.
			Context context = getContext();
			// The screen is dismissed and left before the app is launched.
			dismiss();
			screenNavigator.navigateUp();
			// If prepare yields nothing, no app starts and no error is shown, because the screen
			// has already been left.
			launcher.prepare(intent)
				.ifPresent((resolved) -> launcher.launch(context, resolved, configuration.name));
		} else {
			showError(R.string.external_app_config_error);
		}
	}

	public void onPresenceSelected(Presence presence) {
		adapter.a_4.b();
		// Goes through startPresence with AcknowledgeMethod.None, so tapping a presence ends it,
		// either directly or after the reason picker.
		presenter.startPresence(presence, AcknowledgeMethod.None);
		adapter.a_4.b();
	}

	@Override public void onEndPresenceInAlarm() {
		showWarning(R.string.end_presence_in_alarm);
		getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
	}

	@Override public void onCantStartPresence() {
		showError(R.string.cant_start_presence);
	}

	@Override public void onPresenceFinished(String presence) {
		showInfoText(getString(R.string.presence_finished_at, presence));
		// A 300 ms vibration for a finished presence, against 600 ms for a scanned one.
		VibrationHelper.vibrateDuration(getActivity(), 300L);
		getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
	}

	@Override public void showActions(List<Object> actions, List<ExternalAppConfiguration> externalApps) {
		adapter.items = null;
		adapter.a_4.b();
		adapter.items = actions;
		adapter.a_4.b();
		adapter.externalApps = externalApps;
		// The adapter gets this fragment as its listener on every call.
		adapter.listener = this;
	}

	@Override public void onValueChanged(String value) {
		// Every changed value is handled as an RFID tag value.
		presenter.handleRfid(getActivity(), value);
	}

	@Override public void onPresenceScanned(String name) {
		showInfoText(getString(R.string.presence_scanned, name));
		VibrationHelper.vibrateDuration(getActivity(), 600L);
	}

	@Override public void onCantStartMorePresence() {
		showErrorText(getString(R.string.cant_start_more_presence));
	}

	/**
	 * The presenter calls this right after showActions; the back stack is popped only when
	 * adapter.a() returns 0.
	 */
	@Override public void onActionsEmpty() {
		this.adapter.a_4.b();

		if (this.adapter != null) {
			if (this.adapter.a() == 0) {
				getFragmentManager().popBackStack();
			}
		}
	}

	@Override public void onResume() {
		super.onResume();

		// Without presence in the list, no value listener is added, so scans on this screen do
		// nothing.
		if (includePresence) {
			// The host reads tags for the value listener it holds, from the moment it is added.
			listener.addValueListener(ObreViaFragment.this);
		}
	}

	@Override public void onPresenceAlreadyStarted(String presence, String tag) {
		showErrorText(getString(R.string.presence_already_started, presence, tag));
	}
}
