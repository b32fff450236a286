/*
 * Hosts the alarm screens. onCreate leaves at once when the repository has no alarm module.
 * Otherwise it passes NFC launch intents on, shows any emergency alarms as dialogs, and then
 * installs either one alarm fragment or the alarm list. A screen-off receiver registered in
 * onCreate and the optional auto-close timer both end in clearSecureWindowFlags, and onDestroy
 * unregisters the receiver and disposes the timer. Wake window flags are added on session resume,
 * on notification intents and before each emergency dialog. setCurrentFragment keeps the drawer
 * state in step with the fragment shown.
 */
package se.dravavia.utforarapp.activities;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import app.di.component.AppComponent;
import app.data.AlarmHandler;
import alarm.ui.AlarmFragment;
import app.alarms.presenter.AlarmListFragment;
import app.ui.base.DrawerActivity;
import app.ui.dialogs.EmergencyAlarmDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;

public class AlarmActivity extends DrawerActivity implements AlarmListFragment.AlarmHost {

	/**
	 * When the screen turns off, the flags are cleared at once, so any pending auto-close timer is
	 * disposed because it has nothing left to do.
	 */
	public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			switch (intent.getAction()) {
				case Intent.ACTION_SCREEN_OFF:
					Timber.d("Screen is off for AlarmActivity");
					if (autoCloseSubscription != null)
						autoCloseSubscription.dispose();
					clearSecureWindowFlags();
					break;
			}
		}
	};
	/**
	 * Tracks the last fragment passed to setCurrentFragment, which the drawer logic reads.
	 */
	public Fragment currentFragment;
	/**
	 * The early finish in onCreate returns before the receiver is registered, so onDestroy checks
	 * this flag before it unregisters.
	 */
	public boolean receiverRegistered = false;
	public Fragment shownFragment;
	public Disposable autoCloseSubscription;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Returning here skips registering the receiver, so receiverRegistered stays false.
		if (!repository.hasAlarmModule()) {
			finish();
			return;
		}

		Intent intent = getIntent();
		// Only the three NFC discovery actions reach handleNfcIntent. Any other action is ignored
		// here.
		if (intent != null && intent.getAction() != null) {
			String action = intent.getAction();
			switch (action) {
				case NfcAdapter.ACTION_NDEF_DISCOVERED:
				case NfcAdapter.ACTION_TECH_DISCOVERED:
				case NfcAdapter.ACTION_TAG_DISCOVERED:
					handleNfcIntent(intent);
			}
		}

		// Lets the hardware volume keys change the alarm stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_ALARM);

		// Removing alarm_ids after the dialogs are shown makes the lookup below return null, so an
		// emergency launch falls through to the alarm list and not to a single-alarm fragment.
		if (getIntent().getBooleanExtra("emergency", false)) {
			showEmergencyAlarms(getIntent());
			getIntent().removeExtra("alarm_ids");
		}

		String[] alarmIds = getIntent().getStringArrayExtra("alarm_ids");
		// If we should show a single alarm
		if (alarmIds != null && alarmIds.length == 1 && !TextUtils.isEmpty(alarmIds[0])) {
			String alarmId = alarmIds[0];
			// The finish_activity extra is passed to the fragment as end_activity, and it defaults
			// to false.
			boolean endActivity = getIntent().getBooleanExtra("finish_activity", false);
			AlarmFragment alarmFragment = new AlarmFragment();
			Bundle bundle = new Bundle();
			bundle.putString("alarm_id", alarmId);
			bundle.putBoolean("end_activity", endActivity);
			alarmFragment.setArguments(bundle);
			shownFragment = alarmFragment;
		} else {// Otherwise, show the alarm list
			AlarmListFragment listFragment = new AlarmListFragment();
			// The list fragment calls back into this activity through the AlarmHost interface, so
			// host must be set.
			listFragment.host = this;
			shownFragment = listFragment;
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenOffReceiver, intentFilter);
		receiverRegistered = true;

		// The fragment is installed first and then recorded, so the drawer state matches what is
		// on screen.
		replaceFragment(shownFragment);

		setCurrentFragment(shownFragment);

	}

	@Override
	public void onSessionResumed() {
		super.onSessionResumed();
		addWakeWindowFlags();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiverRegistered)
			unregisterReceiver(screenOffReceiver);
		if (autoCloseSubscription != null)
			autoCloseSubscription.dispose();
	}

	/**
	 * Opens one dialog for each id in alarm_ids, so two ids give two dialogs shown one after
	 * another. Each dialog gets a fresh AlarmHandler built from the app component. A null array
	 * shows nothing.
	 */
	public final void showEmergencyAlarms(Intent intent) {
		String[] alarmIds = intent.getStringArrayExtra("alarm_ids");

		if (alarmIds != null) {
			for (String alarmId : alarmIds) {
				Alarm alarm = dataManager.getAlarm(alarmId);
				addWakeWindowFlags();

				AppComponent component = (AppComponent) appComponent;
				EmergencyAlarmDialog dialog = new EmergencyAlarmDialog(alarm,
						this,
						component.getTourProvider(),
						component.newUserSession(),
						new AlarmHandler(component.dataManager.get(),
								component.modulePermissions.get(),
								component.newUserSession(),
								component.userRepository.get(),
								component.notificationHelper.get(),
								component.settings.get()), featureFlags);
				// Dismissing a dialog reloads the list, but only when the list is the fragment
				// shown, so handled alarms drop off.
				dialog.setOnDismissListener(dialog1 -> {
					if (shownFragment instanceof AlarmListFragment)
						((AlarmListFragment) shownFragment).reloadAlarms();
				});
				dialog.show();
			}
		}
	}

	@Override
	public boolean canShowPinLock() {
		return false;
	}

	@Override
	public void onNotificationIntent(Intent intent) {
		// An emergency shows dialogs, a chat-message notification goes to
		// handleNotificationIntent, and any other notification may reset the screen to a fresh
		// alarm list.
		boolean isEmergency = intent.getBooleanExtra("emergency", false);
		addWakeWindowFlags();
		if (isEmergency) {
			showEmergencyAlarms(intent);
		} else if (intent.getBooleanExtra("NOTIFICATION_NEW_CHAT_MESSAGE", false)) {
			handleNotificationIntent(intent);
		} else {
			boolean alarmBadgeClicked = intent.getBooleanExtra("alarm_badge_clicked", false);
			Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
			AlarmListFragment alarmListFragment = new AlarmListFragment();
			alarmListFragment.host = this;

			// A badge click always resets to a new list when the container holds a fragment, even
			// if a list is already shown. Without a badge click, the reset happens only when the
			// shown fragment is neither the list nor a single alarm.
			if (alarmBadgeClicked) {
				if (fragment != null) {
					// popBackStackImmediate returns false once the back stack is empty, which ends
					// the loop.
					while (getFragmentManager().popBackStackImmediate()) {
						// Pop everything
					}
					shownFragment = alarmListFragment;
					replaceFragment(alarmListFragment);
					setCurrentFragment(alarmListFragment);
				}
			} else if (!(fragment instanceof AlarmListFragment || fragment instanceof AlarmFragment)) {
				while (getFragmentManager().popBackStackImmediate()) {
					// Pop everything
				}
				shownFragment = alarmListFragment;
				replaceFragment(alarmListFragment);
				setCurrentFragment(alarmListFragment);
			}
		}
	}

	/**
	 * Each call cancels the previous timer, so only the latest delay counts. For example,
	 * scheduleAutoClose(30) clears the flags 30 seconds later on the main thread, unless the
	 * screen turns off first or the activity is destroyed.
	 */
	public final void scheduleAutoClose(int seconds) {
		if (autoCloseSubscription != null) autoCloseSubscription.dispose();
		autoCloseSubscription = Observable.just(true)
				.delay(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
				.subscribe(bool -> clearSecureWindowFlags());
	}

	@Override
	public String toString() {
		return "Alarm Activity";
	}

	public void setCurrentFragment(Fragment fragment) {
		currentFragment = fragment;

		// The drawer is enabled only when Alarm is the user's only module and the list is shown.
		// Every other case disables it and marks the drawer as a root screen.
		if (!(repository.hasOnlyModule(Module.Alarm) && (currentFragment instanceof AlarmListFragment))) {
			drawerDisabled = true;
			drawer.setRootScreen(true);
		} else {
			drawerDisabled = false;
			drawer.setRootScreen(false);
		}
	}
}
