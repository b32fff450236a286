/*
 * Displays finished LSS work shifts in a list, one row per shift. createViewHolder caches a row's
 * three views once per inflated row, and bindViewHolder fills those cached views from the shift at
 * each position.
 */
package o.a.b.o.l.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.ViewHolderArrayAdapter;

import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.realm.LssWorkShift;

public class LssHistoryAdapter extends ViewHolderArrayAdapter {

    public LssHistoryAdapter(Context context) {
        super(context, R.layout.list_item_lssshift_history);
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.time = view.findViewById(R.id.time);
        holder.personName = view.findViewById(R.id.lss_person_name);
        holder.infoIcon = view.findViewById(R.id.info);
        return holder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        // Every item is assumed to be an LssWorkShift, and any other item type makes this cast
        // throw.
        LssWorkShift shift = (LssWorkShift) item;
        ViewHolder viewHolder = (ViewHolder) holder;
        // Break the formatted stop time onto separate lines at each space
        String time = AppUtils.formatDateTime(shift.getStop()).replace(" ", "\n");
        viewHolder.personName.setText(shift.getPerson().getName());
        viewHolder.time.setText(time);
        // The info icon is set visible on every bind, so each row shows it whatever shift the row
        // holds.
        viewHolder.infoIcon.setVisibility(View.VISIBLE);
    }

    public static class ViewHolder {
        public TextView time;
        public TextView personName;
        public ImageView infoIcon;
    }

}
