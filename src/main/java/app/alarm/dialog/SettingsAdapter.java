/*
 * Adapts a list of Ranking items to settings rows: it creates a ViewHolder for each row view and
 * then fills that holder from each item.
 */
package app.alarm.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.ui.adapter.ViewHolderArrayAdapter;
import app.model.lockitem.Ranking;

import se.dravavia.utforarapp.R;

/**
 * Adapter displaying the user settings items
 */
public class SettingsAdapter extends ViewHolderArrayAdapter {

    public SettingsAdapter(Context context, List<Ranking> objects) {
        super(context, R.layout.list_item_settings, objects);
    }

    @Override
    public Object createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.titleView = (TextView) v.findViewById(R.id.settings_text);
        holder.iconView = (ImageView) v.findViewById(R.id.settings_list_imageview);

        return holder;
    }

    @Override
    public void bindViewHolder(Object modelData, Object viewHolder, int position) {
        // The Ranking value is a string resource id used as the title, and position is a drawable
        // id. enabled toggles only the icon, and INVISIBLE keeps the icon's space so the titles
        // stay aligned.
        Ranking item = (Ranking) modelData;
        ViewHolder holder = (ViewHolder) viewHolder;

        holder.titleView.setText(item.value);
        holder.iconView.setImageResource(item.position);
        holder.iconView.setVisibility(item.enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public class ViewHolder {
        public ImageView iconView;
        public TextView titleView;
    }
}
