/*
 * Fills rows of the presence history list from Presence items: createViewHolder looks up a row's
 * two text views once, and bindViewHolder later writes one item's formatted time and presence text
 * into them.
 */
package app.presence.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ui.adapter.ViewHolderArrayAdapter;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Presence;

public class PresenceHistoryAdapter extends ViewHolderArrayAdapter {

	public PresenceHistoryAdapter(Context context) {
		super(context, R.layout.list_item_presence_history);
	}

	@Override
	public Object createViewHolder(View root) {
		ViewHolder holder = new ViewHolder();
		holder.timeView = (TextView) root.findViewById(R.id.time);
		holder.presenceView = (TextView) root.findViewById(R.id.presence);
		return holder;
	}

	@Override
	public void bindViewHolder(Object item, Object viewHolder, int position) {
		Presence presence = (Presence) item;
		ViewHolder holder = (ViewHolder) viewHolder;

		// Spaces in the formatted date-time become line breaks, so each space-separated part shows
		// on its own line; a value with one space gives two lines.
		String timeString = AppUtils.formatDateTime(presence.getPresenceTime())
		                            .replace(" ", "\n");

		holder.timeView.setText(timeString);
		holder.presenceView.setText(presence.getPresence());

	}

	public static class ViewHolder {
		public TextView timeView;
		public TextView presenceView;
	}
}
