/*
 * Builds the alarm settings dialog: an on/off switch, a warning text and a list of alarm sounds
 * from the given adapter, all inflated into the builder's content view. The disabled flag sets the
 * starting switch state and what is visible. Each toggle updates that visibility and passes the
 * new state to the presenter reached through the listener. Tapping a row opens
 * AlarmSoundSettingActivity for that sound.
 */
package app.alarm.dialog

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import app.alarm.dialog.SettingsFragment.AlarmSoundsCallback
import app.ui.dialog.DialogBuilder
import se.dravavia.utforarapp.R
import se.dravavia.utforarapp.activities.AlarmSoundSettingActivity
import se.dravavia.utforarapp.data.models.AlarmSound
import ui.navigation.AlarmSoundAdapter

open class AlarmConfigureDialog(
    context: Context,
    adapter: AlarmSoundAdapter,
    disabled: Boolean,
    val listener: AlarmConfigureDialog.Listener)
: DialogBuilder(context) {
    interface Listener

    val isTvMode: Boolean
    val warningView: TextView
    val configList: ListView

    init {
        val mgr = context.run {
            this.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        }
        // In TV mode the warning text stays hidden whatever the switch state.
        isTvMode = mgr.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

        // Inflated without attaching, so the view is added to contentView explicitly as the last
        // step of init.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.dialog_alarm_configure, contentView, false)
        val switchEnabled = view.findViewById<Switch>(R.id.switch_enabled)
        warningView = view.findViewById(R.id.alarm_warning)
        configList = view.findViewById(R.id.list_alarm_configuration)

        configList.adapter = adapter
        configList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val alarmSound = adapter.getItem(position) as AlarmSound
            val intent = Intent(context, AlarmSoundSettingActivity::class.java)
            // The settings screen gets the chosen sound only as its priority, under the extra key
            // alarm_prio.
            intent.putExtra("alarm_prio", alarmSound.priority)
            context.startActivity(intent)
        }

        switchEnabled.isChecked = !disabled
        // Example: with disabled true on a phone, the warning shows and the list is hidden; on a
        // TV, both are hidden.
        warningView.visibility = if (disabled && !isTvMode) View.VISIBLE else View.GONE
        configList.visibility = if (disabled) View.GONE else View.VISIBLE

        // The listener must be an AlarmSoundsCallback: the cast runs on every toggle and throws
        // ClassCastException for any other type.
        switchEnabled.setOnCheckedChangeListener { _, isChecked ->
            warningView.visibility = if (isChecked || isTvMode) View.GONE else View.VISIBLE
            (listener as AlarmSoundsCallback).settingsFragment.presenter.setEnabled(isChecked)
            configList.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        setTitleResource(R.string.alarm_settings)
        setCancelButton(R.string.close, null)

        contentView.addView(view)
    }
}
