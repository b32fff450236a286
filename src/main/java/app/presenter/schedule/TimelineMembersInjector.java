/*
 * Fills a timeline fragment's fields from a feature component, taking four app-level services plus
 * timelinePresenter as presenter, and answers true to shouldPushVisits. A Marker that is not a
 * FeatureComponent makes the cast throw ClassCastException.
 */
package app.presenter.schedule;

import app.alarm.presenter.ItemListView;
import app.alarm.view.SettingsView;
import app.core2.Marker;
import app.di.component.AppComponent;

public class TimelineMembersInjector extends TimelineFragment<ItemListView<SettingsView>, SettingsView> implements SettingsView {

	@Override
	public void injectComponent(Marker marker) {
		AppComponent.SubComponent.FeatureComponent component = (AppComponent.SubComponent.FeatureComponent) marker;
		navigator = component.subComponent.appComponent().preferences.get();
		messenger = component.subComponent.appComponent().toastHelperProvider.get();
		preferences = component.subComponent.appComponent().modulePermissions.get();
		screenTracker = component.subComponent.appComponent().analytics.get();
		this.presenter = (ItemListView<SettingsView>) component.timelinePresenter.get();

	}

	@Override
	public boolean shouldPushVisits() {
		return true;
	}

}
