/*
 * Shows ScheduleVisit items as list_item_visit_selection rows. Each row holds the visit name, the
 * visiting person's name and the start time formatted by AppUtils.formatTime. Views are looked up
 * once per inflated row, and the texts are set on every getView call.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.ScheduleVisit;

public class ScheduleVisitAdapter extends ViewHolderArrayAdapter<ScheduleVisit, ScheduleVisitAdapter.ScheduleVisitViewHolder> {

    public ScheduleVisitAdapter(Context context, List<ScheduleVisit> list) {
        super(context, R.layout.list_item_visit_selection, list);
    }

    @Override
    public ScheduleVisitViewHolder createViewHolder(View view) {
        ScheduleVisitViewHolder viewHolder = new ScheduleVisitViewHolder();
        viewHolder.title = (TextView) view.findViewById(R.id.title);
        viewHolder.time = (TextView) view.findViewById(R.id.time);
        viewHolder.personName = (TextView) view.findViewById(R.id.person_name);
        return viewHolder;
    }

    /**
     * Requires getPerson to be non-null for every visit, since its name is read without a check.
     */
    @Override
    public void bindViewHolder(ScheduleVisit visit, ScheduleVisitViewHolder holder, int position) {
        holder.title.setText(visit.getVisitName());
        holder.personName.setText(visit.getPerson().getName());
        holder.time.setText(AppUtils.formatTime(visit.getStartDateTime()));
    }

    public static class ScheduleVisitViewHolder {
        public TextView title, personName, time;
    }
}
