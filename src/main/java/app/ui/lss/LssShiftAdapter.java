/*
 * Renders each LssShift as a list row showing its type and time range, and tints red any row whose
 * shift overlaps another shift held by the same adapter. createViewHolder looks up a row's child
 * views once, and bindViewHolder fills them for each position, hiding the edit icon while readOnly
 * is set.
 */
package app.ui.lss;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.LssShift;

public class LssShiftAdapter extends ViewHolderArrayAdapter<LssShift, Object> {

    /**
     * Weekday abbreviation plus 24-hour time in the device's configured locale, built once per
     * adapter.
     */
    public SimpleDateFormat timeFormat;

    public boolean readOnly;

    public LssShiftAdapter(Context context) {
        super(context, R.layout.list_item_lss_shift);

        android.content.res.Configuration config = context.getResources().getConfiguration();
        Locale userLocale = config.locale;

        timeFormat = new SimpleDateFormat("EEE HH:mm", userLocale);
    }

    @Override
    public Object createViewHolder(View view) {
        ShiftViewHolder viewHolder = new ShiftViewHolder(view);

        viewHolder.typeView = (TextView) view.findViewById(R.id.lss_shift_type);
        viewHolder.timeView = (TextView) view.findViewById(R.id.lss_shift_time);
        viewHolder.editView = (ImageView) view.findViewById(R.id.lss_edit_shift);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(LssShift item, Object holder, int position) {
        final LssShift shift = item;
        ShiftViewHolder viewHolder = (ShiftViewHolder) holder;

        viewHolder.typeView.setText(shift.getType());

        // A shift ending on the day it starts shows the end time only through AppUtils.formatTime;
        // a shift from Monday 22:00 to Tuesday 06:00 shows a weekday on both ends.
        if (AppUtils.isSameDay(shift.getFrom(), shift.getTo())) {
            viewHolder.timeView.setText(String.format("%1$s - %2$s", timeFormat.format(shift.getFrom()), AppUtils.formatTime(shift.getTo())));
        } else {
            viewHolder.timeView.setText(String.format("%1$s - %2$s", timeFormat.format(shift.getFrom()), timeFormat.format(shift.getTo())));
        }

        if (readOnly) {
            viewHolder.editView.setVisibility(View.GONE);
        }

        // Highlight the shift if it overlaps any other shift in the list
        boolean overlap = false;
        // Compares by reference so a shift is not counted against itself; a distinct object with
        // the same times still counts. Binding every row costs one pass over the whole list each.
        for (int i = 0; i < getCount(); i++) {
            LssShift currentShift = getItem(i);
            if (shift != currentShift && shift.shiftOverlaps(currentShift)) {
                overlap = true;
                break;
            }
        }

        // Both branches set the background, so a recycled row never keeps the tint of the shift it
        // showed before.
        if (overlap) {
            viewHolder.root.setBackgroundResource(R.color.transparent_red);
        } else {
            viewHolder.root.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Holds a row's root view, whose background carries the overlap tint, together with its
     * looked-up children.
     */
    public static class ShiftViewHolder {

        public final View root;

        public TextView typeView;
        public TextView timeView;

        public ImageView editView;

        public ShiftViewHolder(View root) {
            this.root = root;
        }
    }
}
