/*
 * Fills alarm history rows. bindViewHolder maps one Alarm onto five views: time, type, name,
 * status and an info icon.
 */
package app.alarm.history;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.ViewHolderArrayAdapter;
import app.util.AppUtils;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.Alarm;

public class AlarmHistoryAdapter extends ViewHolderArrayAdapter {

    public static class AlarmHolder {
        public ImageView infoIcon;
        public TextView alarmTypeText;
        public TextView statusText;
        public TextView nameText;
        public TextView timeText;
    }

    public AlarmHistoryAdapter(Context context) {
        super(context, R.layout.list_item_alarm_history);
    }

    @Override
    public Object createViewHolder(View view) {
        AlarmHolder holder = new AlarmHolder();
        holder.timeText = view.findViewById(R.id.time);
        holder.alarmTypeText = view.findViewById(R.id.alarm_type);
        holder.nameText = view.findViewById(R.id.name);
        holder.statusText = view.findViewById(R.id.alarm_status);
        holder.infoIcon = view.findViewById(R.id.info);
        return holder;
    }

    @Override
    public void bindViewHolder(Object data, Object holder, int position) {
        Alarm alarm = (Alarm) data;
        AlarmHolder h = (AlarmHolder) holder;
        // Each space in the formatted time becomes a line break, so a value like "A B" shows as A
        // over B.
        String time = AppUtils.formatDateTime(alarm.getTimeAcknowledged()).replace(" ", "\n");
        h.timeText.setText(time);

        h.alarmTypeText.setText(alarm.getTypeDescription());

        // When the name-or-code value equals the code, there is no separate name to show, so only
        // "(code)" appears; otherwise the row reads "name (code)".
        if (alarm.getPersonNameOrCode().equals(alarm.getCode())) {
            h.nameText.setText(String.format("(%s)", alarm.getCode()));
        } else {
            h.nameText.setText(
                    String.format("%s (%s)", alarm.getPersonName(), alarm.getCode()));
        }

        // The icon is hidden if either the status is Rejected or the alarm's own rejected flag is
        // set. Both branches set visibility, so a reused row is always reset.
        if (alarm.getStatus().equals(AlarmStatus.Rejected) || alarm.isRejected()) {
            h.infoIcon.setVisibility(View.GONE);
        } else {
            h.infoIcon.setVisibility(View.VISIBLE);
        }

        if (alarm.getStatus().equals(AlarmStatus.CompletedByTimeout)) {
            h.statusText.setText(R.string.alarm_completed_by_timeout);
        } else {
            // Cleared explicitly so a row view last bound to a timed-out alarm does not keep that
            // text when bound to another alarm.
            h.statusText.setText("");
        }
    }
}
