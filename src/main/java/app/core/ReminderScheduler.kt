/*
 * Schedules delayed reminder jobs and a keep-alive alarm, using intervals stored in the session
 * preferences. Each reminder method reads its delay in minutes from the session and puts it, along
 * with any ids, into the worker's input data. It then enqueues a one-time WorkManager request with
 * that initial delay and a tag naming the kind of work. The monitor alarm is cancelled by tag
 * before it is enqueued again, so each call replaces any pending job with that tag. The keep-alive
 * instead sets one exact wakeup alarm that broadcasts to a receiver.
 */
package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.session.SessionUserPrefs
import java.util.concurrent.TimeUnit
import se.dravavia.utforarapp.background.receivers.ServerConnectionReceiver
import se.dravavia.utforarapp.managers.reminder.AlarmWorker
import se.dravavia.utforarapp.managers.reminder.FinishPresenceWorker
import se.dravavia.utforarapp.managers.reminder.PresenceWorker

class ReminderScheduler(
  @JvmField val context: Context,
  @JvmField val alarmManager: AlarmManager,
  private val session: SessionUserPrefs
) {

  /**
   * Cancels every job tagged ALARM_WORK, which is the tag rescheduleMonitorAlarm gives its job.
   */
  fun cancelAlarmWork() {
    val workManager = WorkManager.getInstance(context)
    workManager.cancelAllWorkByTag("ALARM_WORK")
  }

  fun scheduleFinishPresence(presenceId: String?, alarmId: String?) {
    val appContext = context
    val delay = session.ackPresenceReminderFrequency

    val inputData = Data.Builder()
        .putString("FINISH_PRESENCE_ID", presenceId)
        .putString("FINISH_PRESENCE_ALARM_ID", alarmId)
        .putInt("FINISH_PRESENCE_DELAY", delay)
        .build()

    val worker = OneTimeWorkRequest
        .Builder(FinishPresenceWorker::class.java)
        .setInputData(inputData)
        .setInitialDelay(delay.toLong(), TimeUnit.MINUTES)
        .addTag("FINISH_PRESENCE_WORK")
    WorkManager.getInstance(appContext).enqueue(worker.build())
  }

  fun rescheduleMonitorAlarm() {
    cancelAlarmWork()

    val appContext = context
    val delay = session.monitorReminderTimeout

    val inputData = Data.Builder()
        .putInt("ALARM_DELAY", delay)
        .build()
    val alarmWorker = OneTimeWorkRequest.Builder(AlarmWorker::class.java)
        .setInputData(inputData)
        .setInitialDelay(delay.toLong(), TimeUnit.MINUTES)
        .addTag("ALARM_WORK")
    WorkManager.getInstance(appContext).enqueue(alarmWorker.build())
  }

  fun schedulePresenceReminder(alarmId: String) {
    val appContext = context
    val delay = session.presenceReminderFrequency
    val duration = session.presenceReminderDuration
    // Integer division truncates, so a 50-minute duration at a 15-minute frequency gives 3
    // repeats.
    val repeatCount = duration / session.presenceReminderFrequency

    val inputData = Data.Builder()
        .putString("PRESENCE_ALARM_ID", alarmId)
        .putInt("PRESENCE_DELAY", delay)
        .putInt("PRESENCE_REPEAT_COUNT", repeatCount)
        .build()
    val alarmWorker = OneTimeWorkRequest.Builder(PresenceWorker::class.java)
        .setInputData(inputData)
        .setInitialDelay(delay.toLong(), TimeUnit.MINUTES)
        .addTag("PRESENCE_WORK")
    WorkManager.getInstance(appContext).enqueue(alarmWorker.build())
  }

  fun scheduleKeepAlive() {
    val intent = Intent(context, ServerConnectionReceiver::class.java)
    val intervalSec = session.keepAliveInterval
    // Converts seconds to milliseconds and triples the result, so a 10-second interval fires after
    // 30000 ms.
    val intervalMilli = intervalSec * 1000 * 3
    // The fixed request code and FLAG_UPDATE_CURRENT reuse one PendingIntent, so a new call
    // replaces the alarm set earlier rather than adding another.
    val pendingIntent = PendingIntent.getBroadcast(context, 346, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    alarmManager.setExact(
        AlarmManager.ELAPSED_REALTIME_WAKEUP,
        SystemClock.elapsedRealtime() + intervalMilli,
        pendingIntent
    )
  }
}
