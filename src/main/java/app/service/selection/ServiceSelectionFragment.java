/*
 * Screen for choosing the services of a visit. setUpDependencies wires a search box that rebuilds
 * the list adapter from filtered groups on each keystroke, a title showing the selected count,
 * cancel and done buttons that call the presenter, and a keyboard listener that hides the button
 * bar. onViewBound passes the visit id from the arguments to the presenter, which answers through
 * showServices or the error methods. The selection view's groups, selection, adapter, list and
 * expanded group are read and written directly here.
 */
package app.service.selection;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import app.alarm.presenter.ServiceListView;
import app.alarm.view.ActionListView;
import app.ui.keyboard.KeyboardToggler;
import app.model.lockitem.ServiceGroup;
import app.core2.Marker;
import app.di.component.AppComponent;
import app.ui.base2.BasePresenterFragment;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Service;
import se.dravavia.utforarapp.views.ServiceSelectionView;
import se.dravavia.utforarapp.views.TitleBar;

@SuppressWarnings("unchecked")
public class ServiceSelectionFragment
		extends BasePresenterFragment<ServiceListView, ActionListView>
		implements ActionListView {
	public TitleBar titleBar;
	public ServiceSelectionView selectionView;

    //region BasePresenterFragment contract

    @Override
    public String getScreenName() {
        return "Visit Service Selection";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void injectComponent(Marker component) {
        AppComponent.SubComponent.FeatureComponent featureComponent =
                (AppComponent.SubComponent.FeatureComponent) component;
        messenger = featureComponent.subComponent.appComponent().toastHelperProvider.get();
        navigator = featureComponent.subComponent.appComponent().preferences.get();
        preferences = featureComponent.subComponent.appComponent().modulePermissions.get();
        screenTracker = featureComponent.subComponent.appComponent().analytics.get();
        presenter = featureComponent.aboutPresenter.get();
    }

    @Override
    public void setUpDependencies(View view, Bundle arguments) {
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);

        // The root view itself must be a KeyboardToggler; any other root layout fails this cast.
        KeyboardToggler keyboardToggler = (KeyboardToggler) view;
        selectionView = (ServiceSelectionView) view.findViewById(R.id.service_selection);
        final View buttonBar = view.findViewById(R.id.button_bar);

        EditText search = (EditText) view.findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String filter = s.toString();
                // A new adapter is built on every text change, so nothing carries over from the
                // previous filter except what is copied in below.
                selectionView.adapter = new ServiceListAdapter(selectionView.getContext());
                if (TextUtils.isEmpty(filter)) {
                    // An empty filter reuses the full group list itself, not a copy.
                    selectionView.filteredGroups = selectionView.serviceGroups;
                } else {
                    // Keep only the groups that contain services matching the search text
                    selectionView.filteredGroups = new ArrayList<>();
                    for (ServiceGroup group : selectionView.serviceGroups) {
                        ServiceGroup matchingGroup = new ServiceGroup(group.name);
                        for (Service service : group.services) {
                            // Case-insensitive substring test on the service text: the filter "sh"
                            // keeps a service named "Shower" and drops one named "Walk".
                            if (service.getText().toLowerCase().contains(filter.toLowerCase())) {
                                matchingGroup.services.add(service);
                            }
                        }
                        // Groups left without matches are dropped, so only headers with rows under
                        // them are shown.
                        if (!matchingGroup.services.isEmpty()) {
                            selectionView.filteredGroups.add(matchingGroup);
                        }
                    }
                }
                ServiceListAdapter adapter = selectionView.adapter;
                adapter.groups = selectionView.filteredGroups;
                // Sharing the selection list by reference keeps services ticked before filtering
                // ticked in the filtered rows.
                adapter.selectedServices = selectionView.selectedServices;
                adapter.notifyDataSetChanged();
                selectionView.listView.setAdapter(selectionView.adapter);
                selectionView.adapter.notifyDataSetChanged();
                if (!selectionView.filteredGroups.isEmpty()) {
                    ExpandableListView listView = selectionView.listView;
                    int size = selectionView.filteredGroups.size();
                    int expandedGroup = selectionView.expandedGroup;
                    // The previously expanded group is reopened if it still exists; with 2
                    // filtered groups and expandedGroup 3, group 0 is expanded instead.
                    listView.expandGroup(size <= expandedGroup ? 0 : expandedGroup);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The title is rebuilt from the size of the current selection each time the selection
        // changes.
        selectionView.setSelectionChangedListener(services ->
                titleBar.setTitle(String.format(getString(R.string.nbr_selected_services), services.size())));

        ((Button) view.findViewById(R.id.cancel)).setOnClickListener(
                view1 -> ((ServiceListView) presenter).hideServices());

        ((Button) view.findViewById(R.id.done)).setOnClickListener(
                view12 -> ((ServiceListView) presenter).showServices(selectionView.getSelection()));

        // Hide the button bar while the soft keyboard is visible.
        keyboardToggler.setKeyboardToggleListener(new KeyboardToggler.KeyboardToggleListener() {
            @Override
            public void onKeyboardShown() {
                buttonBar.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                buttonBar.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onViewBound() {
        // getArguments must be set, or this throws; a missing "visit_id" key passes null to the
        // presenter.
        String visitId = getArguments().getString("visit_id");
        presenter.showError(visitId);
    }

	//endregion

	@Override
	public void showServices(List<ServiceGroup> serviceGroups, List<Action> plannedActions) {
		// Only the first group's name is checked against the granted-services label, so an empty
		// serviceGroups list throws here.
		boolean isGrantedServicesGroup = serviceGroups.get(0).name.equals(getString(R.string
				.granted_services));
		selectionView.populate(serviceGroups, plannedActions, isGrantedServicesGroup);
	}

	@Override
	public void showNoServicesError() {
		showError(R.string.no_services_available);
	}

	@Override
	public void showNoActionsSelectedError() {
		showWarning(R.string.no_actions_selected_alarm);
	}
}
