/*
 * ArrayAdapter base that applies the view-holder pattern: a subclass builds a holder from a
 * freshly inflated row and fills it for each item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class ViewHolderArrayAdapter<T, Y> extends ArrayAdapter<T> {

    public int layoutResId;

    public ViewHolderArrayAdapter(Context context, int layoutResId, List<T> list) {
        super(context, layoutResId, list);
        this.layoutResId = layoutResId;
    }

    public ViewHolderArrayAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.layoutResId = layoutResId;
    }

    /**
     * Inflates a row and creates its holder only when no recycled view is passed, and stores the
     * holder in the view tag. Recycled rows reuse that tag, so bindViewHolder must set every field
     * it changes. Being final, getView can be customised only through the two abstract hooks.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            getItemViewType(position);
            view = inflater.inflate(layoutResId, parent, false);
            view.setTag(createViewHolder(view));
        }
        bindViewHolder(getItem(position), (Y) view.getTag(), position);
        return view;
    }

    public abstract Y createViewHolder(View view);

    public abstract void bindViewHolder(T item, Y holder, int position);
}
