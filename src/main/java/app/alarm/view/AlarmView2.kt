/*
 * An AlarmView2 is a SettingsView and adds no members.
 */
package app.alarm.view

interface AlarmView2 : SettingsView
