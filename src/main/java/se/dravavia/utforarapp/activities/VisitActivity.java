package se.dravavia.utforarapp.activities;

import android.os.Bundle;

import app.ui.base.DrawerActivity;
import app.ui.visit.VisitFragment2;

/**
 * Visit screen that VisitStarter opens: shows the visit named by the intent's "visit_id" with its
 * start and lock extras.
 */
public class VisitActivity extends DrawerActivity {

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
