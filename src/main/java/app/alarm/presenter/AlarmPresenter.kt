/*
 * Extends ItemListView for AlarmView2 and adds setting a title string.
 */
package app.alarm.presenter

import app.alarm.view.AlarmView2

interface AlarmPresenter : ItemListView<AlarmView2> {
    fun setTitle(title: String)
}
