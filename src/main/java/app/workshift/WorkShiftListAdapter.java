/*
 * Turns WorkShift objects into rows of the timestamping list, each showing a date, a start time
 * and a stop time. createViewHolder looks up a row's three text views once, and bindViewHolder
 * fills them from the shift at that position.
 */
package app.workshift;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.adapter.ViewHolderArrayAdapter;
import app.util.AppUtils;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.WorkShift;

public class WorkShiftListAdapter extends ViewHolderArrayAdapter<WorkShift, Object> {

    public WorkShiftListAdapter(Context context) {
        super(context, R.layout.list_item_timestamping);
    }

    /**
     * Caches a row's text views so that rebinding a recycled row skips the lookups.
     */
    public static class ViewHolder {
        public TextView dateView;
        public TextView startView;
        public TextView stopView;
    }

    @Override public Object createViewHolder(View v) {
        ViewHolder vh = new ViewHolder();
        vh.dateView = v.findViewById(R.id.timestamping_date);
        vh.startView = v.findViewById(R.id.timestamping_start);
        vh.stopView = v.findViewById(R.id.timestamping_stop);
        return vh;
    }

    @Override public void bindViewHolder(WorkShift workShift, Object holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // The start time is first coloured as success; it keeps that colour only while the shift
        // has no stop date.
        vh.startView.setText(AppUtils.formatTimeWithTab(workShift.getStartDate()));
        vh.startView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.text_success));

        if (workShift.getStopDate()!= null) {
            vh.stopView.setText(AppUtils.formatTimeWithTab(workShift.getStopDate()));
            vh.startView.setTextColor(getContext().getColor(R.color.text_default));
            // A finished shift that started today shows one date. Otherwise the start and stop
            // dates are joined with " - ", even when both fall on the same earlier day.
            if (AppUtils.isToday(workShift.getStartDate())) {
                vh.dateView.setText(AppUtils.formatDayMonth(workShift.getStartDate()));
            } else {
                vh.dateView.setText(String.format("%s - %s", AppUtils.formatDayMonth(workShift.getStartDate()),
                        AppUtils.formatDayMonth(workShift.getStopDate())));
            }
        } else {
            // An ongoing shift has no stop time, so the text is cleared; otherwise a recycled row
            // would keep its old value.
            vh.stopView.setText("");
            vh.dateView.setText(AppUtils.formatDayMonth(workShift.getStartDate()));

        }
    }
}
