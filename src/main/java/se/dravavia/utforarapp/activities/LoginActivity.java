/*
 * Login entry screen. onCreate may first log out: a plain logout, or a throw-out that can play the
 * priority-1 alarm sound and vibrate for 10 seconds. It then shows a session error dialog, whose
 * dismissal stops that feedback. Last, it shows the login fragment, navigates home, or opens
 * settings when the app is not configured. onDestroy logs out when the app version is current but
 * no username is saved.
 */
package se.dravavia.utforarapp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.di.component.AppComponent;
import app.login.LoginFragment;
import app.alarm.AlarmPlayer;
import app.session.LoginManager;
import app.ui.base.BaseActivity;
import app.bluetooth.VibrationHelper;
import app.ui.dialog.DialogBuilder;
import io.realm.Realm;
import io.realm.RealmQuery;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.ApplicationSettings;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.data.models.SessionUser;

public class LoginActivity extends BaseActivity {

	public LoginManager loginManager;
	public ApplicationSettings applicationSettings;
	public AlarmPlayer alarmSoundPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		loginManager = ((AppComponent) appComponent).newWorkflow();
		applicationSettings = ((AppComponent) appComponent).getApplicationSettings();
		alarmSoundPlayer = ((AppComponent) appComponent).getTourProvider();
		// This stays false unless the throw-out path finds the global alarm module. It tells the
		// dismiss handler whether feedback may have been started.
		boolean alarmModuleEnabled = false;

		if (getIntent().getBooleanExtra("logout", false)) {
			loginManager.performLogout(false);
		} else if (getIntent().getBooleanExtra("throw_out", false)) {
			// Read before performLogout runs. An empty user id skips the lookup and counts as not
			// muted.
			String userId = deviceSettings.getSessionUserId();
			SessionUser sessionUser = userId.isEmpty() ? null : dataManager.getSessionUser(userId);
			boolean alarmVolumeMuted = sessionUser != null && sessionUser.isAlarmVolumeMuted();
			boolean localLogout = getIntent().getBooleanExtra("local_logout", false);
			loginManager.performLogout(localLogout);

			// Play the priority 1 alarm sound and/or vibration for the thrown out user
			if (alarmModuleEnabled = repository.hasGlobalModule(Module.Alarm)) {
				AlarmPlayer player = alarmSoundPlayer;
				// Takes the first AlarmSound stored for priority 1 from the session Realm. The
				// Realm is closed at the end whether or not a sound was found.
				Realm sessionRealm = player.realmFactory.getSessionRealm();
				RealmQuery<AlarmSound> query = sessionRealm.where(AlarmSound.class);
				query.equalTo("priority", 1);
				AlarmSound sound = query.findFirst();
				if (sound != null) {
					int volume = sound.getVolume();
					// Sound plays only when the user is not muted, sound is on, the player allows
					// it at this time, and the volume is above zero.
					if (!alarmVolumeMuted && sound.isSound() && player.isAllowedNow(sound) && volume > 0) {
						player.playAlarm(sound.getUri(), 10000, volume, false, null, 2);
					}
					// Vibration starts when sound is held back by mute, sound off or zero volume,
					// or when vibration is enabled. Repeat index 0 loops the pattern until
					// stopFeedback runs 10000 ms later.
					if (alarmVolumeMuted || !sound.isSound() || volume == 0 || sound.isVibration()) {
						// For example, a muted user with sound on, volume 5 and vibration off gets
						// vibration only, with no sound.
						Context context = player.context;
						((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
								.vibrate(VibrationHelper.sequencePattern, 0);
						player.handler.postDelayed(() -> player.stopFeedback(), 10000);
					}
				}
				sessionRealm.close();
			}
		}

		String sessionErrorMessage = getIntent().getStringExtra("session_error_message");
		if (sessionErrorMessage != null) {
			DialogBuilder dialogBuilder = new DialogBuilder(this);
			dialogBuilder.messageView.setText(sessionErrorMessage);
			dialogBuilder.messageScroll.setVisibility(View.VISIBLE);
			dialogBuilder.setPrimaryButton(R.string.ok, null);
			// A final copy is needed because alarmModuleEnabled is reassigned above, and a lambda
			// can only capture effectively final locals.
			final boolean finalAlarmModuleEnabled = alarmModuleEnabled;
			dialogBuilder.dismissListener = dialogInterface -> onSessionErrorDismissed(finalAlarmModuleEnabled, dialogInterface);
			dialogBuilder.show();
		}

		setupActionBar();
		// An unconfigured app goes straight to settings and never shows the login fragment.
		if (applicationSettings.isConfigured()) {
			// Show the login fragment unless there is a saved user on the current app version
			if (!loginManager.hasCurrentAppVersion() || TextUtils.isEmpty(deviceSettings.getUsername())) {
				replaceFragment(new LoginFragment());
			} else {
				((AppComponent) appComponent).newEventBus().navigateHome(this);
			}
		} else {
			navigator.showSettings();
		}
	}

	/**
	 * Releases the player, cancels vibration, and removes every pending handler callback,
	 * including the delayed stopFeedback, before restoring audio.
	 */
	public void onSessionErrorDismissed(boolean playLocalAlarm, DialogInterface dialogInterface) {
		// Stop the sound and vibration started when the user was thrown out
		if (playLocalAlarm) {
			AlarmPlayer player = alarmSoundPlayer;
			player.releasePlayer();
			player.forced = false;
			VibrationHelper.cancelVibration(player.context);
			player.currentSound = null;
			player.handler.removeCallbacksAndMessages(null);
			player.restoreAudio();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common_login_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Logs out on destroy when the app version is current but no username is saved.
		if (loginManager.hasCurrentAppVersion() && TextUtils.isEmpty(deviceSettings.getUsername())) {
			loginManager.performLogout(false);
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns early when the base class already handled the item.
		if (super.onOptionsItemSelected(item)) return true;

		if (item.getItemId() == R.id.licenses) {
			WebView webView = new WebView(this);
			// The license page loads from the app's bundled assets.
			webView.loadUrl("file:///android_asset/open_source_licenses.html");
			DialogBuilder dialogBuilder = new DialogBuilder(this);
			dialogBuilder.setTitleResource(R.string.licenses);
			dialogBuilder.contentView.addView(webView);
			dialogBuilder.setPrimaryButton(R.string.ok, null);
			dialogBuilder.show();
		} else if (item.getItemId() == R.id.settings) {
			navigator.showSettings();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String toString() {
		return "Login Activity";
	}
}
