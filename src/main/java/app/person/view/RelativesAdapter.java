/*
 * Renders RelativeItem rows in the list_item_person_info_relatives layout, each with a name, a
 * description and a call button. A tap on a row is reported through the OnRelativeClickListener
 * given at construction. createViewHolder finds a row's four views once, and bindViewHolder
 * refills them and replaces the click handler whenever a row is bound to an item.
 */
package app.person.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.model.lockitem.RelativeItem;
import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;

public class RelativesAdapter extends ViewHolderArrayAdapter
{
	public OnRelativeClickListener listener;

	public RelativesAdapter(Context context, OnRelativeClickListener listener)
	{
		super(context, R.layout.list_item_person_info_relatives);
		this.listener = listener;
	}

	@Override
	public Object createViewHolder(View view)
	{
		RelativeViewHolder viewHolder = new RelativeViewHolder();
		viewHolder.wrapperView = view.findViewById(R.id.item_wrapper);
		viewHolder.subtitleView = (TextView) view.findViewById(R.id.subtitle);
		viewHolder.titleView = (TextView) view.findViewById(R.id.title);
		viewHolder.callButtonView = view.findViewById(R.id.call_button);

		return viewHolder;
	}

	@Override
	public void bindViewHolder(Object item, Object viewHolderObject, int position)
	{
		RelativeItem relativeItem = (RelativeItem) item;
		RelativeViewHolder viewHolder = (RelativeViewHolder) viewHolderObject;

		// The name goes to the subtitle view and the description to the title view.
		viewHolder.subtitleView.setText(relativeItem.name);
		viewHolder.titleView.setText(relativeItem.description);
		boolean hasPhoneNumber = relativeItem.phoneNumbers.size() != 0;
		// With no phone number the button is set INVISIBLE rather than GONE, so it keeps its
		// layout space.
		if (hasPhoneNumber)
			viewHolder.callButtonView.setVisibility(View.VISIBLE);
		else
			viewHolder.callButtonView.setVisibility(View.INVISIBLE);

		// A new handler is set on each bind so that a reused row reports the item it now shows,
		// not the one it was first bound to.
		viewHolder.wrapperView.setOnClickListener(v -> listener.onRelativeClicked(relativeItem));
	}

	public interface OnRelativeClickListener
	{
		void onRelativeClicked(RelativeItem relative);
	}

	public class RelativeViewHolder
	{
		public View wrapperView;
		public TextView titleView;
		public TextView subtitleView;
		public View callButtonView;
	}
}
