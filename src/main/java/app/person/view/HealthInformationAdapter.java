/*
 * Turns a list of OptionItem entries into rows of the list_item_healtinformation layout, each row
 * showing one item's label and detail. createViewHolder looks up a row's two text views once, and
 * bindViewHolder casts the item and that holder back to their types to fill them.
 */
package app.person.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.model.lockitem.OptionItem;
import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;

public class HealthInformationAdapter extends ViewHolderArrayAdapter
{
	public HealthInformationAdapter(Context context, List<OptionItem> list)
	{
		super(context, R.layout.list_item_healtinformation, list);
	}

	@Override
	public Object createViewHolder(View view)
	{
		KeyWordViewHolder viewHolder = new KeyWordViewHolder();
		viewHolder.titleView = (TextView) view.findViewById(R.id.key_word_title);
		viewHolder.valueView = (TextView) view.findViewById(R.id.key_word_value);

		return viewHolder;
	}

	@Override
	public void bindViewHolder(Object item, Object viewHolderObject, int position)
	{
		// Both casts rely on the holder having been made by createViewHolder above and on every
		// item being an OptionItem.
		OptionItem healthInformationItem = (OptionItem) item;
		KeyWordViewHolder viewHolder = (KeyWordViewHolder) viewHolderObject;

		viewHolder.titleView.setText(healthInformationItem.label);
		viewHolder.valueView.setText(healthInformationItem.detail);
	}

	public class KeyWordViewHolder
	{
		public TextView titleView;
		public TextView valueView;
	}
}
