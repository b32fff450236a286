/*
 * Applies one alarm position update and vibrates if the alarm moved. run looks up the alarm by id
 * and saves the position as indoor or geographic, according to the update's flag. It then compares
 * the alarm's new value with its last known one of that kind. A difference, or a change of
 * location kind, triggers a waveform vibration.
 */
package app.bluetooth

import android.content.Context
import se.dravavia.utforarapp.data.DataManager
import se.dravavia.utforarapp.data.models.AlarmPositionUpdate

class AlarmPositionUpdater(val alarmPositionUpdate: AlarmPositionUpdate,
                           val dataManager: DataManager,
                           val context: Context
) : Runnable {
    override fun run() {
        val indoor = alarmPositionUpdate.alarmPosition
        val alarmId = alarmPositionUpdate.alarmId
        val alarm = dataManager.getAlarm(alarmId)
        val isIndoor = alarmPositionUpdate.isIndoor
        var changedLocation = false
        if (isIndoor) {
            dataManager.saveAlarmIndoorPosition(alarm, indoor)
            val newPositionName = alarm.indoorPositionName
            val previousIndoorPosition = alarm.lastKnownIndoorPosition

            // Counts as a change only when both values exist and the previous one is non-empty, so
            // a first fix cannot vibrate by itself. Example: previous "Hall" and new "Lab" give
            // true.
            if (previousIndoorPosition != null && newPositionName != null && previousIndoorPosition.length > 0) {
                changedLocation = previousIndoorPosition != newPositionName
            }

            // A change of location kind counts even when the names match or are missing.
            changedLocation = changedLocation or alarm.hasChangedLocationKind()
        } else {
            dataManager.saveAlarmGeoposition(alarm, indoor)
            val newGeoPosition = alarm.geoCoordinates
            val previousGeoPosition = alarm.lastKnownGeoCoordinates
            if (previousGeoPosition != null && newGeoPosition != null && previousGeoPosition.length > 0) {
                changedLocation = previousGeoPosition != newGeoPosition
            }

            changedLocation = changedLocation or alarm.hasChangedLocationKind()
        }

        if (changedLocation) {
            VibrationHelper.vibrateWaveform(context)
        }
    }
}
