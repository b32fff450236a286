/*
 * An AlarmSoundView2 is a SettingsView and adds no members.
 */
package app.alarm.view

interface AlarmSoundView2 : SettingsView
