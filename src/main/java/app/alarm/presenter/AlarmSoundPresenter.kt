/*
 * Extends ItemListView for AlarmSoundView2 and adds setting a sound name.
 */
package app.alarm.presenter

import app.alarm.view.AlarmSoundView2

interface AlarmSoundPresenter : ItemListView<AlarmSoundView2> {
    fun setSoundName(title: String)
}
