/*
 * Binds LockFilter entries to list_item_filter_lock rows through the view-holder pattern of its
 * base adapter: createViewHolder finds the three row views once per inflated row, and
 * bindViewHolder fills them for each item. A rank or timeMillis of -1 hides the icon or the number
 * with INVISIBLE, so every row keeps the same layout.
 */
package app.person.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.model.lockitem.LockFilter;
import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;

public class FilterListAdapter extends ViewHolderArrayAdapter {

    public FilterListAdapter(Context context, List<LockFilter> list) {
        super(context, R.layout.list_item_filter_lock, list);
    }

    @Override
    public Object createViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.title = convertView.findViewById(R.id.text);
        viewHolder.icon = convertView.findViewById(R.id.icon);
        viewHolder.count = convertView.findViewById(R.id.count);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        LockFilter lockObject = (LockFilter) item;
        ViewHolder viewHolder = (ViewHolder) holder;

        // The title text comes from the item's count field, while the count view below shows
        // timeMillis.
        viewHolder.title.setText(lockObject.count);

        if (lockObject.rank == -1) {
            // Empty pic, it will take up space
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            // rank is used directly as a drawable resource id.
            viewHolder.icon.setImageResource(lockObject.rank);
            // Visibility is set on every bind because rows are recycled, and a row last bound to a
            // -1 item would otherwise stay invisible.
            viewHolder.icon.setVisibility(View.VISIBLE);
        }

        if (lockObject.timeMillis == -1) {
            // Hidden, it will still take up space
            viewHolder.count.setVisibility(View.INVISIBLE);
        } else {
            // timeMillis is printed as a plain decimal integer, so 3 shows as "3".
            viewHolder.count.setText(String.format("%d", lockObject.timeMillis));
            viewHolder.count.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder {
        public TextView title;
        public TextView count;
        public ImageView icon;
    }
}
