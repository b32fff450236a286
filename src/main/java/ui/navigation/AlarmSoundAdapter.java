/*
 * Binds each AlarmSound to a list row with three views: a priority text, an icon for its sound and
 * vibration mix, and a silent-hours line. createViewHolder looks up the row's views and stores
 * them in a holder. bindViewHolder then fills that holder from one item.
 */
package ui.navigation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.m_2;

import java.util.List;

import app.ui.adapter.ViewHolderArrayAdapter;

import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.data.models.AlarmSound;

/**
 * List adapter for showing list of alarm sounds to user
 */
public class AlarmSoundAdapter extends ViewHolderArrayAdapter {
    /**
     * Caches the three views from list_item_alarm_sound so that binding does not search the layout
     * again.
     */
    public static class ViewHolder {
        public TextView priorityView;
        public TextView silentHoursView;
        public ImageView typeIcon;
    }

    /**
     * Rows are inflated from list_item_alarm_sound; the ids looked up in createViewHolder must
     * exist in that layout, or the holder fields are null and binding fails.
     */
    public AlarmSoundAdapter(Context context, List<AlarmSound> items) {
        super(context, R.layout.list_item_alarm_sound, items);
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder holder = new ViewHolder();
        holder.priorityView = (TextView) view.findViewById(R.id.alarm_priority);
        holder.silentHoursView = (TextView) view.findViewById(R.id.alarm_silent_hours);
        holder.typeIcon = (ImageView) view.findViewById(R.id.alarm_type);
        return holder;
    }

    @Override
    public void bindViewHolder(Object item, Object holder, int position) {
        AlarmSound alarmSound = (AlarmSound) item;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.priorityView.setText(getContext().getString(R.string.alarm_sound_priority, alarmSound.getPriority()));

        int icon;
        // There are four cases: both flags give the combined icon, a single flag gives its own
        // icon, and neither gives the off icon; for example, sound true and vibration false picks
        // ic_alarm_sound.
        if (alarmSound.isSound() || alarmSound.isVibration()) {
            if (alarmSound.isSound() && alarmSound.isVibration()) {
                icon = R.drawable.ic_alarm_sound_vibration;
            } else if (alarmSound.isSound()) {
                icon = R.drawable.ic_alarm_sound;
            } else {
                icon = R.drawable.ic_alarm_vibration;
            }
        } else {
            icon = R.drawable.ic_alarm_off;
        }
        viewHolder.typeIcon.setImageResource(icon);

        // Silent hours show only when sound is on, silent hours are enabled and a start time
        // exists, so a vibration-only item hides them even if enabled. Both branches set
        // visibility, so a holder bound again never keeps the previous item's state.
        if (alarmSound.isSound() && alarmSound.isSilentHoursEnabled() && alarmSound.getStartOff() != null) {
            viewHolder.silentHoursView.setVisibility(View.VISIBLE);
            viewHolder.silentHoursView.setText(getContext().getString(R.string.silent_hours,
                    m_2.u(alarmSound.getStartOff()),
                    m_2.u(alarmSound.getEndOff())));
        } else {
            viewHolder.silentHoursView.setVisibility(View.GONE);
        }
    }

}
