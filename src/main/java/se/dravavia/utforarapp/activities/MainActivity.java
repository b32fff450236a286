/*
 * Main phone screen, which shows TabbedFragment. An NFC tag id is turned into a hex RFID and
 * looked up as a person in the department. When the RFID-starts-presence and Presence features are
 * both on, the same intent is passed to AlarmActivity. Otherwise the tag goes to the inherited
 * handling. An RFID value delivered through onValueChanged opens a visit for the matching person.
 * An unknown RFID shows an error in both cases.
 */
package se.dravavia.utforarapp.activities;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import app.di.component.AppComponent;
import app.ui.overview.TabbedFragment;
import app.ui.base.DrawerActivity;
import app.common.core.util.NfcUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.domain.Dm80Feature;

public class MainActivity extends DrawerActivity {

	@Override
	public void handleNfcIntent(Intent intent) {
		Tag tag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag != null) {
			byte[] tagId = tag.getId();
			String RFID = NfcUtils.toHexString(tagId);
			Person person = dataManager.getPersonByRfidInDepartment(RFID);

			// Case where we are using RFID/NFC for presence tracking
			if (featureFlags.isDm80FeatureEnabled(Dm80Feature.RFIDAlwaysStartsPresence)
					&& featureFlags.isDm80FeatureEnabled(Dm80Feature.Presence)) {
				if (person != null) {
					// The same intent is reused, so the tag extra reaches AlarmActivity's NFC
					// handling.
					intent.setClass(this, AlarmActivity.class);
					startActivity(intent);
				} else {
					showErrorMessage(R.string.rfid_no_person_found);
				}
			} else {
				super.handleNfcIntent(intent);
			}
		}
	}

	@Override
	public void onValueChanged(String rfid) {
		Person personByRfidInDepartment = dataManager.getPersonByRfidInDepartment(rfid);

		if(personByRfidInDepartment != null) {
			((AppComponent.SubComponent) activityComponent).visitStarter.get()
					.openVisit(personByRfidInDepartment.getID(), true, true, null);
		} else {
			showErrorMessage(R.string.rfid_no_person_found);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		replaceFragment(new TabbedFragment());
	}

	@Override
	public String toString() {
		return "Main Activity";
	}
}
