package se.dravavia.utforarapp.activities;

import android.Manifest;
import android.os.Bundle;

import ui.lockinstall.LockInstallFragment;
import ui.locklist.LockListFragment;
import app.person.view.PersonInfoFragment;
import app.ui.base.ThemedActivity;
import app.domain.lock.PermissionDelegate;
import timber.log.Timber;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;

/**
 * Chooses the lock screen for the person in "person_id". That person must exist locally, otherwise
 * the activity finishes with a message.
 */
public class LockActivity extends ThemedActivity {

	public LockInstallFragment lockFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Location permission is requested on every create, including recreation, because this
		// call comes before the early return.
		PermissionDelegate.requestPermissions(this, R.string.locks_need_location_permission, Manifest.permission.ACCESS_FINE_LOCATION);

		// Return if starting from a saved instance state
		if (savedInstanceState != null) return;

		String personId = getIntent().getStringExtra("person_id");
		Person person = dataManager.getPerson(personId);

		if (person == null) {
			messenger.showMessage(R.string.person_not_found);
			finish();
			return;
		}

		// Built up front because two of the branches below show it.
		lockFragment = new LockInstallFragment();
		Bundle arguments = new Bundle();
		arguments.putString("person_id", personId);
		lockFragment.setArguments(arguments);

		// Lock installers with no TBDN locks on the person go straight to the lock installation page
		if (repository.hasRole(Role.LockInstall) && dataManager.getLocksWithTBDN(person).size() == 0) {
			replaceFragment(lockFragment);
			// Performer with no action reg
		} else if (repository.hasRole(Role.Performer) && !repository.hasModule(Module.ActionReg)) {
			// show a list with the registered locks on the person, if there are any
			if(person.getLocks().size() > 0) {
				LockListFragment lockListFragment = new LockListFragment();
				Bundle bundle = new Bundle();
				bundle.putString("person_id", personId);
				lockListFragment.setArguments(bundle);
				replaceFragment(lockListFragment);
			} else // otherwise, go to the person
				replaceFragment(PersonInfoFragment.newInstance(personId));
		} else if (repository.hasRole(Role.LockInstall)) {
			// Reached by lock installers whose person has TBDN locks, unless the performer branch
			// above applied first.
			replaceFragment(lockFragment);
		} else {
			Timber.w("We somehow ended up in LockActivity without proper permissions, you should look this up!");
			finish();
		}
	}

	@Override
	public String toString() {
		return "Lock Activity";
	}
}
