/*
 * Binds each PatientScheduleDto to a list_item_ongoing_alarm row, showing the schedule name, the
 * performer and a time text. createViewHolder looks up the three TextViews once per inflated row
 * and keeps them in an AlarmViewHolder. bindViewHolder then fills those views from the dto each
 * time the row shows an item, so rebinding never has to search the layout again.
 */
package app.alarms.presenter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.adapter.ViewHolderArrayAdapter
import app.util.m_2
import se.dravavia.utforarapp.R
import se.dravavia.utforarapp.tesrest.model.generaldata.PatientScheduleDto
import java.util.Calendar

class OngoingAlarmAdapter(context: Context, objects: MutableList<PatientScheduleDto>) : ViewHolderArrayAdapter<PatientScheduleDto, OngoingAlarmAdapter.AlarmViewHolder>(context, R.layout.list_item_ongoing_alarm, objects) {

    override fun createViewHolder(view: View): AlarmViewHolder {
        val holder = AlarmViewHolder()

        holder.time = view.findViewById(R.id.time)
        holder.alarmType = view.findViewById(R.id.alarm_type)
        holder.personName = view.findViewById(R.id.person_name)

        return holder
    }

    override fun bindViewHolder(dto: PatientScheduleDto, holder: AlarmViewHolder, position: Int) {
        holder.alarmType?.text = dto.name
        // The performer's name is passed as the format argument of executed_by, and the safe call
        // lets a missing performer through as a null argument instead of throwing.
        holder.personName?.text = context.getString(R.string.executed_by, dto.performer?.name)

        val date = dto.plannedStart
        // The time text comes from m_2.G, given the localized now string, the planned start in
        // epoch milliseconds and the result of m_2.c0 on the current time and a Calendar set to
        // the planned start.
        holder.time?.text = m_2.G(date,
                context.getString(R.string.now),
                date.time,
                m_2.c0(Calendar.getInstance().time,
                        Calendar.getInstance().apply {
                            time = date
                        }.time),
                false)
    }

    /**
     * Fields start null because they are only set after construction, in createViewHolder.
     */
    class AlarmViewHolder {
        var alarmType: TextView? = null
        var time: TextView? = null
        var personName: TextView? = null
    }
}
