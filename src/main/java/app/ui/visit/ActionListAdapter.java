/*
 * Binds Action items into rows of a reused list item layout. createViewHolder looks up each child
 * view once, and bindViewHolder fills the title, done icon, exception or manual text, auto-journal
 * icon and an optional section header. The public flags are read at bind time, so a change to them
 * shows after notifyDataSetChanged.
 */
package app.ui.visit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Action;

public class ActionListAdapter extends ViewHolderArrayAdapter {

	public boolean showDoneActions;
	public boolean showSectionHeaders;
	/**
	 * Keyed by isPlanned(). An entry is added only when its key is absent, so the first action
	 * bound for each section keeps its slot.
	 */
	public HashMap<Boolean, Action> sectionFirstItems = new HashMap<>();

	public boolean editHidden;
	public boolean hideDoneIcon;

	public ActionListAdapter(Context context) {
		super(context, R.layout.list_item_service);
	}

	/**
	 * Adds the actions to any items the adapter already holds; sorted only turns section headers
	 * on or off.
	 */
	public void setActions(List<Action> actions, boolean sorted) {
		addAll(actions);
		showSectionHeaders = sorted;
		notifyDataSetChanged();
	}

	@Override
	public Object createViewHolder(View view) {
		ActionViewHolder viewHolder = new ActionViewHolder();
		viewHolder.title = (TextView) view.findViewById(R.id.text);
		viewHolder.exceptionText = (TextView) view.findViewById(R.id.action_exception);
		viewHolder.manualText = (TextView) view.findViewById(R.id.action_manual);
		viewHolder.doneIcon = (ImageView) view.findViewById(R.id.done);
		viewHolder.autoJournalIcon = (ImageView) view.findViewById(R.id.auto_journal);
		viewHolder.headerText = (TextView) view.findViewById(R.id.action_header);
		viewHolder.editIcon = (ImageView) view.findViewById(R.id.edit_action);
		return viewHolder;
	}

	@Override
	public void bindViewHolder(Object data, Object viewHolder, int position) {
		Action action = (Action) data;
		// When isValid() is false nothing is bound, so a recycled row keeps what it showed before.
		if (action.isValid()) {
			ActionViewHolder holder = (ActionViewHolder) viewHolder;

			holder.title.setText(action.getName());

			holder.doneIcon.setImageResource(action.isDone() ? R.drawable.ic_list_circle_check
																												: R.drawable.ic_list_circle_cross);

			// Planned actions always show the icon, and unplanned done ones hide it unless
			// showDoneActions is set. hideDoneIcon further down overrides all of these.
			if (action.isPlanned()) {
				holder.doneIcon.setVisibility(View.VISIBLE);
			} else if (!showDoneActions && action.isDone()) {
				holder.doneIcon.setVisibility(View.GONE);
			} else {
				holder.doneIcon.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(action.getExceptionID())) {
				holder.exceptionText.setVisibility(View.VISIBLE);
				holder.exceptionText.setText(action.getExceptionText());
			} else {
				holder.exceptionText.setVisibility(View.GONE);
			}

			// Reset first because the row may be recycled. Manual text shows only when there is no
			// exception ID, so exception text takes precedence.
			holder.manualText.setVisibility(View.GONE);
			if (TextUtils.isEmpty(action.getExceptionID()) && action.isManualSelection()) {
				holder.manualText.setVisibility(View.VISIBLE);
				if (action.isTimeSelection()) {
					holder.manualText.setText(
						getContext().getString(R.string.manual_time, action.getTime()));
				} else {
					holder.manualText.setText(
						getContext().getString(R.string.manual_count, action.getCount()));
				}
			}

			holder.autoJournalIcon.setVisibility(action.isAutoJournal() ? View.VISIBLE : View.GONE);

			if (showSectionHeaders) {
				if (!sectionFirstItems.containsKey(action.isPlanned())) {
					sectionFirstItems.put(action.isPlanned(), action);
				}

				// Only the stored first action of its section gets a header. For example, the
				// first planned action bound shows planned_actions, and later planned rows hide
				// theirs.
				if (sectionFirstItems.get(action.isPlanned()).equals(action)) {
					holder.headerText.setText(
						action.isPlanned() ? R.string.planned_actions : R.string.extra_actions);
					holder.headerText.setVisibility(View.VISIBLE);
				} else {
					holder.headerText.setVisibility(View.GONE);
				}
			}

			// This only ever hides the edit icon and never shows it again.
			if (editHidden) {
				holder.editIcon.setVisibility(View.GONE);
			}

			if (hideDoneIcon) {
				holder.doneIcon.setVisibility(View.GONE);
			}
		}
	}

	public void hideEditButtons() {
		editHidden = true;
		notifyDataSetChanged();
	}

	public static class ActionViewHolder {
		public TextView title;
		public TextView exceptionText;
		public ImageView doneIcon;
		public ImageView autoJournalIcon;
		public TextView headerText;
		public TextView manualText;
		public ImageView editIcon;
	}
}
