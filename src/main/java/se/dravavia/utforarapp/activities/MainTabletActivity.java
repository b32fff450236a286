/*
 * Runs all of AlarmActivity's setup and then replaces its fragment with MainTabletFragment. Wake
 * flags are added on session resume and the secure flags are cleared on pause.
 */
package se.dravavia.utforarapp.activities;

import android.os.Bundle;

import app.ui.main.MainTabletFragment;

public class MainTabletActivity extends AlarmActivity {

	@Override
	public void onSessionPaused() {
		super.onSessionPaused();
		clearSecureWindowFlags();
	}

	@Override
	public void onSessionResumed() {
		super.onSessionResumed();
		addWakeWindowFlags();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		replaceFragment(new MainTabletFragment());
	}

	@Override
	public String toString() {
		return "MainTabletActivity";
	}
}
