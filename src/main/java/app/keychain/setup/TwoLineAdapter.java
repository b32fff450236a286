/*
 * Shows each LockDevice as a two-line list row. The first line is the device name, or a fixed
 * label chosen by connection type when the name is empty. The second line is the device address.
 * createViewHolder caches the two TextViews once for each inflated row, and bindViewHolder fills
 * them.
 */
package app.keychain.setup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.data.repository.LockDevice;
import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;

public class TwoLineAdapter extends ViewHolderArrayAdapter {

    public TwoLineAdapter(Context context, List<LockDevice> objects) {
        super(context, R.layout.list_item_two_lines, objects);
    }

    @Override
    public Object createViewHolder(View view) {
        TwoLineViewHolder viewHolder = new TwoLineViewHolder();
        viewHolder.itemText = (TextView) view.findViewById(R.id.item);
        viewHolder.subItemText = (TextView) view.findViewById(R.id.sub_item);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(Object listItem, Object holder, int position) {
        LockDevice lockDevice = (LockDevice) listItem;
        TwoLineViewHolder viewHolder = (TwoLineViewHolder) holder;

        String itemText = lockDevice.name;
        // A null or empty name falls back to "Dornevex" for DORNEVEX connections and to "CareLock"
        // for every other type.
        if (TextUtils.isEmpty(itemText)) {
            itemText = lockDevice.type == LockDevice.ConnectionType.DORNEVEX ? "Dornevex" : "CareLock";
        }

        viewHolder.itemText.setText(itemText);
        // The address is set as it is stored; a null address shows as empty text.
        viewHolder.subItemText.setText(lockDevice.address);
    }

    public static class TwoLineViewHolder {
        public TextView itemText;
        public TextView subItemText;
    }
}
