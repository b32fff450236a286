/*
 * Binds DrawerItem entries to rows of the drawer_list_item layout through the base adapter's
 * view-holder pattern. createViewHolder looks up the title and icon views once per inflated row,
 * and bindViewHolder fills them for each position from the item's resource ids.
 */
package app.drawer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;

public class DrawerListAdapter extends ViewHolderArrayAdapter {

    public DrawerListAdapter(Context context, List<DrawerItem> items) {
        super(context, R.layout.drawer_list_item, items);
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();

        holder.titleView = (TextView) view.findViewById(R.id.title);
        holder.iconView = (ImageView) view.findViewById(R.id.icon);

        return holder;
    }

    @Override
    public void bindViewHolder(Object itemObject, Object holderObject, int position) {
        // The base adapter hands over plain Objects, so the list must hold only DrawerItems or
        // this cast throws.
        DrawerItem item = (DrawerItem) itemObject;
        ViewHolder holder = (ViewHolder) holderObject;

        // The int overload resolves titleRes as a string resource id.
        holder.titleView.setText(item.titleRes);
        holder.iconView.setImageResource(item.iconRes);
    }

    /**
     * Caches the row's views so rebinding does not repeat findViewById.
     */
    public static class ViewHolder {
        public TextView titleView;
        public ImageView iconView;
    }
}
