package se.dravavia.utforarapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

import app.model.lockitem.ServiceGroup;
import app.service.selection.ServiceListAdapter;

import se.dravavia.utforarapp.data.models.Action;
import se.dravavia.utforarapp.data.models.Service;

/**
 * Services in expandable groups, each ticked on or off with a tap. One group is open at a time;
 * the listener hears the whole selection after each change.
 */
public class ServiceSelectionView extends FrameLayout {
    public final ExpandableListView listView;
    public ServiceListAdapter adapter;
    public List<ServiceGroup> serviceGroups = new LinkedList<>();
    public List<ServiceGroup> filteredGroups = serviceGroups;
    public List<Service> selectedServices = new LinkedList<>();
    public int expandedGroup = -1;
    public SelectionChangedListener selectionChangedListener;

    public interface SelectionChangedListener {
        void onSelectionChanged(List<Service> selection);
    }

    public ServiceSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ExpandableListView(context);
        listView.setGroupIndicator(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new ServiceListAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnGroupExpandListener(this::onGroupExpanded);
        listView.setOnChildClickListener(this::onChildClick);
    }

    public void setSelectionChangedListener(SelectionChangedListener selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    public List<Service> getSelection() {
        return new LinkedList<>(selectedServices);
    }

    /**
     * Shows the groups with the services of the planned actions ticked.
     */
    public void populate(List<ServiceGroup> serviceGroups, List<Action> plannedActions, boolean expandFirst) {
        LinkedList<Service> selected = new LinkedList<>();
        for (ServiceGroup group : serviceGroups) {
            for (Service service : group.services) {
                for (Action action : plannedActions) {
                    if (service.getId() != null && service.getId().equals(action.getServiceID()) && !selected.contains(service)) {
                        selected.add(service);
                    }
                }
            }
        }
        setServices(serviceGroups, selected, expandFirst);
    }

    public void setServices(List<ServiceGroup> serviceGroups, LinkedList<Service> selected, boolean expandFirst) {
        this.serviceGroups = serviceGroups;
        filteredGroups = serviceGroups;
        selectedServices = selected;
        adapter.groups = filteredGroups;
        adapter.selectedServices = selectedServices;
        listView.setAdapter(adapter);
        if (expandFirst && !serviceGroups.isEmpty()) {
            listView.expandGroup(0);
        }
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(getSelection());
        }
    }

    public void onGroupExpanded(int groupPosition) {
        if (expandedGroup != groupPosition && expandedGroup >= 0 && expandedGroup < adapter.getGroupCount()) {
            listView.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }

    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        Service service = (Service) adapter.getChild(groupPosition, childPosition);
        if (selectedServices.contains(service)) {
            selectedServices.remove(service);
        } else {
            selectedServices.add(service);
        }
        adapter.notifyDataSetChanged();
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(getSelection());
        }
        return true;
    }
}
