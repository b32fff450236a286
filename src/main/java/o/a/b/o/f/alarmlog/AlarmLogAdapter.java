/*
 * Renders alarm log entries as RecyclerView rows. The list is assigned from outside through
 * alarmLogs, and a null list gives zero rows. Each row shows the caretaker and alarm code and
 * hides the type when it is empty. Handled alarms show the response time and responder in green;
 * unhandled ones show the received time and a not-responded note in red.
 */
package o.a.b.o.f.alarmlog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.m_2;

import java.util.List;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.AlarmLogEntry;

public class AlarmLogAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly by the fragment, which must call notifyDataSetChanged afterwards. A null
     * value means no rows.
     */
    public List<AlarmLogEntry> alarmLogs;
    public final Context context;

    public static class AlarmLogViewHolder extends RecyclerView.ViewHolder {
        public TextView alarmCode;
        public TextView alarmType;
        public TextView answeredTime;
        public TextView caretaker;
        public TextView respondedBy;

        public AlarmLogViewHolder(View view) {
            super(view);
            this.answeredTime = (TextView) view.findViewById(R.id.answered_time);
            this.caretaker = (TextView) view.findViewById(R.id.caretaker);
            this.alarmCode = (TextView) view.findViewById(R.id.larm_code);
            this.respondedBy = (TextView) view.findViewById(R.id.responded_by);
            this.alarmType = (TextView) view.findViewById(R.id.larm_type);
        }
    }

    public AlarmLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        List<AlarmLogEntry> list = this.alarmLogs;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlarmLogViewHolder alarmLogViewHolder = (AlarmLogViewHolder) viewHolder;
        AlarmLogEntry alarmLogEntry = this.alarmLogs.get(i);
        alarmLogViewHolder.caretaker.setText(alarmLogEntry.getCareTaker());
        alarmLogViewHolder.alarmCode.setText(alarmLogEntry.getAlarmCode());
        // Visibility is set in both branches because holders are recycled; a row reused from an
        // entry with no type would otherwise stay hidden.
        if (TextUtils.isEmpty(alarmLogEntry.getAlarmType())) {
            alarmLogViewHolder.alarmType.setVisibility(View.GONE);
        } else {
            alarmLogViewHolder.alarmType.setVisibility(View.VISIBLE);
            alarmLogViewHolder.alarmType.setText(alarmLogEntry.getAlarmType());
        }
        // Both branches set the text and colour of the same views, so a recycled row never keeps
        // the other state's look. The return stops the handled case from being overwritten by the
        // unhandled one.
        if (alarmLogEntry.isAlarmHandled()) {
            alarmLogViewHolder.answeredTime.setText(m_2.w(alarmLogEntry.getAlarmRespondedTime()));
            // The responder's name is inserted into the assigned_to_someone_else string.
            alarmLogViewHolder.respondedBy.setText(this.context.getString(R.string.assigned_to_someone_else, new Object[]{alarmLogEntry.getAlarmRespondedName()}));
            alarmLogViewHolder.respondedBy.setTextColor(d.h.e.a.c(this.context, R.color.button_green_color_pressed));
            return;
        }
        alarmLogViewHolder.answeredTime.setText(m_2.w(alarmLogEntry.getAlarmReceivedTime()));
        alarmLogViewHolder.respondedBy.setText(this.context.getString(R.string.alam_not_responded));
        alarmLogViewHolder.respondedBy.setTextColor(d.h.e.a.c(this.context, R.color.button_red_color_pressed));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlarmLogViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_larm_log, viewGroup, false));
    }
}
