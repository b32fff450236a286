/*
 * Opens the ongoing LSS work shift with auto start and stop off, and sets finishWhenDone, but only
 * when a shift exists and the drawer is disabled. In every other case it shows the LSS start
 * fragment.
 */
package se.dravavia.utforarapp.activities;

import android.os.Bundle;

import app.ui.lss.LssWorkShiftFragment;
import o.a.b.o.l.start.LssStartFragment;
import app.ui.base.DrawerActivity;

import se.dravavia.utforarapp.data.realm.LssWorkShift;

public class LssActivity extends DrawerActivity {

	/**
	 * Set only on the ongoing-shift path.
	 */
	public boolean finishWhenDone;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LssWorkShift shift = dataManager.getOngoingLssWorkShift();

		if (shift != null && drawerDisabled) {
			String id = shift.getId();
			LssWorkShiftFragment fragment = new LssWorkShiftFragment();
			Bundle bundle = new Bundle();
			bundle.putString("shift_id", id);
			bundle.putBoolean("auto_start_stop", false);
			fragment.setArguments(bundle);
			finishWhenDone = true;
			replaceFragment(fragment);
		} else {
			replaceFragment(new LssStartFragment());
		}
	}

	@Override
	public String toString() {
		return "LSS Activity";
	}
}
