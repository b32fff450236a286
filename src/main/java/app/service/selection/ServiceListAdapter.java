/*
 * Expandable list adapter showing service groups as headers and their services as checkable rows.
 * Callers replace groups and selectedServices directly and then notify; the adapter only reads
 * them. Group views show the name with an arrow that matches the expanded state, and child views
 * are ticked when their service is in selectedServices and show an icon for auto-journal services.
 */
package app.service.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import app.model.lockitem.ServiceGroup;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Service;

public class ServiceListAdapter extends BaseExpandableListAdapter {

	public final LayoutInflater inflater;
	public List<ServiceGroup> groups = new LinkedList<>();
	/**
	 * A caller that assigns its own list here shares it by reference, so later changes to that
	 * list show as ticks on the next redraw.
	 */
	public List<Service> selectedServices = new LinkedList<>();

	public ServiceListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).services.get(childPosition);
	}

	/**
	 * Ids are plain positions, which is why hasStableIds reports false: the same id can name a
	 * different service once groups is replaced.
	 */
	@Override public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override public int getChildrenCount(int groupPosition) {
		// The isEmpty guard returns 0 instead of throwing on an empty list; a position out of
		// range in a non-empty list still throws.
		return groups.isEmpty() ? 0 : groups.get(groupPosition).services.size();
	}

	@Override public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override public int getGroupCount() {
		return groups.size();
	}

	@Override public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ServiceGroup serviceGroup = groups.get(groupPosition);
		// Recycled views are reused as they are, which is safe here because text and arrow are set
		// again on every call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.list_group_service, parent, false);

		TextView name = (TextView) convertView.findViewById(R.id.group_name);

		name.setText(serviceGroup.name);
		int icon = isExpanded ? R.drawable.ic_list_arrow_down : R.drawable.ic_list_arrow_right;
		name.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup
			parent) {
		Service service = (Service) getChild(groupPosition, childPosition);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_selectable_service, parent, false);
			convertView.setClickable(false);
		}

		CheckedTextView check = (CheckedTextView) convertView.findViewById(R.id.check);
		ImageView autoJournalIcon = (ImageView) convertView.findViewById(R.id.autojournal);
		if (service.isAutoJournal()) {
			autoJournalIcon.setVisibility(View.VISIBLE);
		} else {
			autoJournalIcon.setVisibility(View.GONE);
		}
		// contains uses Service equality, so a row is ticked only when the same or an equal object
		// is in selectedServices.
		check.setChecked(selectedServices.contains(service));
		check.setText(service.getText());
		return convertView;
	}

	@Override public boolean hasStableIds() {
		return false;
	}

	@Override public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
