/*
 * Screen that lists presence history. injectComponent takes its collaborators from the injected
 * component, setUpDependencies creates the adapter and attaches it to the list with an empty-state
 * view, and showPresences replaces the adapter's contents when a list is delivered. showPresences
 * needs setUpDependencies to have run first, because that is where adapter is assigned.
 */
package app.presence.history;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import app.alarm.view.PresenceView;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Presence;

@SuppressWarnings("unchecked")
public class PresenceHistoryFragment
		extends BasePresenterFragment<app.alarm.presenter.BaseView<PresenceView>, PresenceView>
		implements PresenceView {

	//region BasePresenterFragment contract

	public PresenceHistoryAdapter adapter;

	@Override public String getScreenName() {
		return "Presence History";
	}

	@Override public int getLayoutId() {
		return R.layout.fragment_presence_history;
	}

	/**
	 * Any Marker that is not this feature component fails the cast with a ClassCastException.
	 */
	@Override public void injectComponent(Marker component) {
		AppComponent.SubComponent.FeatureComponent featureComponent =
				(AppComponent.SubComponent.FeatureComponent) component;
		messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
		navigator = featureComponent.subComponent.appComponent().preferences.get();
		preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
		screenTracker = featureComponent.subComponent.appComponent().analytics.get();
		presenter = featureComponent.serviceSelectionPresenterFactory.get();
	}

	@Override public void setUpDependencies(View view, Bundle arguments) {
		ListView listView = (ListView) view.findViewById(R.id.list);
		// The list shows the empty view while the adapter has no rows, including before the first
		// list arrives.
		listView.setEmptyView(view.findViewById(R.id.empty));
		adapter = new PresenceHistoryAdapter(getActivity());
		listView.setAdapter(adapter);
	}

	//endregion

	@Override
	public void showPresences(List<Presence> presences) {
		// Clearing first makes each call a full replacement rather than an append.
		adapter.clear();
		adapter.addAll(presences);
	}
}
