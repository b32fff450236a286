/*
 * Creates a new LocationSettingsHelper for the injected activity on every get() call, returned as
 * Object.
 */
package app.data;

import f.a.b_2;

import h.a.a;

import app.ui.base.BaseActivity;

public final class LocationSettingsHelperFactory implements b_2 {
	public final a<BaseActivity> activityProvider;


	public LocationSettingsHelperFactory(a<BaseActivity> activityProvider) {
		this.activityProvider = activityProvider;
	}

	@Override
	public Object get() {
		return new LocationSettingsHelper(activityProvider.get());
	}
}
