package se.dravavia.utforarapp.activities;

import android.os.Bundle;

import app.ui.base.ThemedActivity;
import app.ui.visit.VisitFragment2;

/**
 * Shows one visit. The visit id and the lock extras come with the intent VisitStarter builds.
 */
public class VisitActivity extends ThemedActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		replaceFragment(VisitFragment2.newInstance(getIntent()));
	}

	@Override
	public String toString() {
		return "Visit Activity";
	}
}
