/*
 * Takes in batches of alarm DTOs and acts on them in order. It first marks stored alarms returned
 * by the revocation query as Revoked and silences them. It stops sound and revoke timers for
 * alarms that moved to another step, then writes persons, health keywords, locks and alarms
 * through the session realm. Next it starts a revoke timer, sound and vibration for each alarm not
 * yet timed, and finally opens AlarmActivity either directly or through a notification. The shared
 * RevokeTimerManager's map from alarm id to request code is what marks an alarm as already timed.
 * A call-state listener kept in inCall holds back the non-emergency alarm screen during calls.
 */
package app.alarm2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.alarm.ActivityLifecycleTracker;
import app.alarm.AlarmPlayer;
import app.alarm.NotificationHelper;
import app.session.SessionUserPrefs;
import app.bluetooth.VibrationHelper;
import app.data.ModulePermissions;
import app.alarm.service.DataSyncRepository;
import app.alarm.service.DeviceInfo;

import g.a.n_2;
import app.data.realm.j2;
import app.data.realm.p2;
import app.data.realm.v;
import app.data.realm.y2;

import app.util.AppUtils;

import helper.RealmHelpers;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.utforarapp.R;
import se.dravavia.utforarapp.activities.AlarmActivity;
import se.dravavia.utforarapp.background.receivers.AlarmRevokeReceiver;
import se.dravavia.utforarapp.background.receivers.ForwardAlarmRevokeReceiver;
import se.dravavia.utforarapp.data.DataManager;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmSound;
import se.dravavia.utforarapp.data.models.HealthInformationKeyWord;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.SessionUser;
import se.dravavia.utforarapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.HealtInformationKeyWordDto;
import se.dravavia.utforarapp.tesrest.model.generaldata.LockDto;
import timber.log.Timber;

public class AlarmController implements AlarmHandler {
  public final DataManager dataManager;
  public final DataSyncRepository realmProvider;
  public final AlarmPlayer soundPlayer;
  public final Context context;
  public final ModulePermissions moduleAccess;
  public final ActivityLifecycleTracker activityLauncher;
  public final SessionUserPrefs alarmQueue;
  public final NotificationHelper notificationFactory;
  public final DeviceInfo permissionChecker;
  /**
   * Created during field initialisation, so it already exists when the constructor registers it.
   */
  public final PhoneStateListener callStateListener = new CallStateListener();
  public final RevokeTimerManager revokeTimers;
  /**
   * Written only by CallStateListener: true from ringing or off-hook until idle. It is read only
   * when handleAlarms decides whether to open the non-emergency alarm screen.
   */
  public boolean inCall;

  public AlarmController(DataManager dataManager, DataSyncRepository realmProvider, RevokeTimerManager revokeTimerManager, AlarmPlayer soundPlayer, Context context, ModulePermissions moduleAccess, ActivityLifecycleTracker activityLauncher, SessionUserPrefs alarmQueue,
      NotificationHelper notificationFactory, DeviceInfo permissionChecker, TelephonyManager manager) {
    this.dataManager = dataManager;
    this.realmProvider = realmProvider;
    this.revokeTimers = revokeTimerManager;
    this.soundPlayer = soundPlayer;
    this.context = context;
    this.moduleAccess = moduleAccess;
    this.activityLauncher = activityLauncher;
    this.alarmQueue = alarmQueue;
    this.notificationFactory = notificationFactory;
    this.permissionChecker = permissionChecker;
    // Registering for LISTEN_CALL_STATE is what keeps inCall updated for this controller.
    manager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
  }

  @Override public void handleAlarms(List<? extends AlarmDto> list, String clientType) {

    j2 realm;

    List<String> newIds = (List<String>) n_2.p(list)
        .t(AlarmIdSelector.INSTANCE)
        .F()
        .b();

    y2<Alarm> previousAlarmsQuery = dataManager.getAlarms(AlarmStatus.Unhandled).d();

    for (String id : newIds) {
      previousAlarmsQuery.B("ID", id, v.SENSITIVE);
    }

    // Each alarm this query returns is set to Revoked, has its sound stopped and its revoke timer
    // cancelled before the new batch is stored.
    List<Alarm> previousAlarmsToRevoke = previousAlarmsQuery.j();

    for (Alarm previousAlarm : previousAlarmsToRevoke) {
      dataManager.saveAlarmStatus(previousAlarm, AlarmStatus.Revoked);
      soundPlayer.stopAlarmFor(previousAlarm.getID());
      revokeTimers.cancelRevokeTimer(context, previousAlarm.getID());
    }

    for (AlarmDto alarm : list) {
      // A currentStep of 0 skips the step comparison, and so does an alarm id the data manager has
      // no stored alarm for.
      if (alarm.currentStep != 0) {
        Alarm currentAlarm = dataManager.getAlarm(alarm.alarmId);
        if (currentAlarm != null && currentAlarm.getCurrentStep() != alarm.currentStep) {
          // The alarm moved to another step: stop its sound and revoke timer
          soundPlayer.stopAlarmFor(currentAlarm.getID());
          revokeTimers.cancelRevokeTimer(context, currentAlarm.getID());
        }
      }
    }

    realm = realmProvider.realmFactory.getSessionRealm();

    realm.d();

    // Each DTO's person, health keywords, locks and Alarm all go through this one session realm,
    // which is closed after the loop.
    for (AlarmDto alarm : list) {
      Person savedPerson = null;
      // Without a person or a person id nothing about the person is written, and the Alarm is
      // stored with a null person.
      if (alarm.personInfo != null && alarm.personInfo.id != null) {
        savedPerson = realm.g0(AppUtils.toPerson(alarm.personInfo));
        y2<HealthInformationKeyWord> previousKeyWords =
            RealmHelpers.createRealmResults(realm, realm, HealthInformationKeyWord.class);
        previousKeyWords.i("Person.ID", alarm.personInfo.id, v.SENSITIVE);

        previousKeyWords.j().e();
        if (alarm.personInfo.healthInformation != null) {
          for (HealtInformationKeyWordDto healtInformationKeyWordDto : alarm.personInfo.healthInformation) {
            HealthInformationKeyWord keyWord = new HealthInformationKeyWord();
            keyWord.setKeywordId(healtInformationKeyWordDto.keywordId);
            keyWord.setName(healtInformationKeyWordDto.name);
            keyWord.setPosition(healtInformationKeyWordDto.position);
            keyWord.setValue(healtInformationKeyWordDto.value);
            keyWord.setPerson(savedPerson);
            realm.g0(keyWord);
          }
        }

        if (alarm.personInfo.locks != null) {
          for (LockDto lock : alarm.personInfo.locks) {
            // Each lock gets its own person list holding only this person.
            p2<Person> persons = new p2<>();
            persons.add(savedPerson);
            realm.g0(AppUtils.toLockInfo(lock, null, null, null, persons, null));
          }
        }
      }
      // The stored Alarm combines the DTO, the saved person, the client type and the current
      // wall-clock time in milliseconds.
      realm.g0(new Alarm(alarm, savedPerson, clientType, System.currentTimeMillis()));
    }
    realm.k();
    realm.close();

    // An empty batch starts no revoke timer, plays no sound and opens no alarm screen.
    if (list.size() > 0) {
      // Alarms whose revoke timer starts now: the ones this batch brings for the first time.
      List<String> newAlarms = new ArrayList<>();

      for (AlarmDto alarm : list) {
        // Missing values are written back into the DTO itself: priority 4, and a revoke timeout of
        // 60 seconds.
        if (alarm.priority == null) {
          alarm.priority = 4;
        }

        if (alarm.revokeTimeout == null) {
          alarm.revokeTimeout = 60; //  Setting default
        }

        // Start a revoke timer unless one is already running for this alarm
        boolean activated;
        if (!revokeTimers.pendingRequestCodes.containsKey(alarm.alarmId)) {
          Timber.d("%d , Activate revoke timer for %s, revoke time out is %d sec",
              System.currentTimeMillis(), alarm.alarmId, alarm.revokeTimeout);

          // Request codes wrap around at 30000
          if (revokeTimers.requestCounter >= 30000) {
            revokeTimers.requestCounter = 0;
          }
          // Post-increment hands out the current value. With requestCounter at 29999 this alarm
          // gets 29999 and the counter becomes 30000, so the next alarm resets it and gets 0.
          // scheduleRevoke draws from the same counter.
          int requestCode = revokeTimers.requestCounter++;
          // Recording the code lets cancelRevokeTimer rebuild a matching PendingIntent, and stops
          // a later batch from restarting this alarm's timer or sound.
          revokeTimers.pendingRequestCodes.put(alarm.alarmId, requestCode);
          newAlarms.add(alarm.alarmId);

          Intent revokeAlarmTriggeredIntent = new Intent(context, AlarmRevokeReceiver.class);
          revokeAlarmTriggeredIntent.putExtra("AlarmNumber", alarm.alarmId);

          PendingIntent triggeredPendingIntent =
              PendingIntent.getBroadcast(context, requestCode, revokeAlarmTriggeredIntent, 0);

          // The broadcast fires revokeTimeout seconds from elapsed realtime and wakes the device:
          // the default 60 fires 60000 ms later.
          revokeTimers.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
              SystemClock.elapsedRealtime() + alarm.revokeTimeout * 1000, triggeredPendingIntent);
          activated = true;
        } else {
          activated = false;
        }

        // Sound and vibration run only for alarms whose timer was started just now, so an alarm
        // repeated in a later batch does not sound again.
        if (activated) {
          AlarmPlayer player = soundPlayer;
          int priority = alarm.priority;
          String alarmId = alarm.alarmId;
          boolean voiceAlarm = alarm.voiceAlarm;
          Timber.d("Alarm sound for priority %s requested", priority);
          // Priority 0 plays a fixed resource for 120000 ms at the player's maximum volume and
          // starts a vibration that repeats from the pattern's start. The continue skips the muted
          // check and sound-table lookup below.
          if (priority == 0) {
            Timber.wtf("Emergency alarm received!!");
            player.playAlarm(AlarmPlayer.resourceUriPrefix + "2131755008", 120000, player.maxVolume, true, alarmId, 1);
            ((Vibrator) player.context.getSystemService(Context.VIBRATOR_SERVICE))
                .vibrate(VibrationHelper.sequencePattern, 0);
            continue;
          }
          // When player.forced is true, non-emergency alarms get neither sound nor vibration here.
          if (!player.forced) {
            j2 appRealm = player.realmFactory.getAppRealm();
            y2 userQuery = RealmHelpers.createRealmResults(appRealm, appRealm, SessionUser.class);
            userQuery.i("identifier", player.alarmStorage.getUsername(), v.SENSITIVE);
            // The muted flag comes from the stored session user whose identifier matches the
            // player's username.
            boolean alarmVolumeMuted = ((SessionUser) userQuery.p()).isAlarmVolumeMuted();
            appRealm.close();
            Timber.d("Alarm muted %s", alarmVolumeMuted);

            j2 soundRealm = player.realmFactory.getSessionRealm();
            y2 soundQuery = RealmHelpers.createRealmResults(soundRealm, soundRealm, AlarmSound.class);
            soundQuery.h("priority", priority);
            // The AlarmSound row for this priority decides both sound and vibration; without such
            // a row there is neither.
            AlarmSound sound = (AlarmSound) soundQuery.p();
            if (sound != null) {
              // Only a more urgent alarm replaces a sound that is already playing
              if (!alarmVolumeMuted && sound.isSound() && player.isAllowedNow(sound)
                  && (player.mediaPlayer == null || priority < player.currentPriority)) {
                // Lower numbers are more urgent: while priority 2 plays, a priority 1 alarm takes
                // over but a priority 3 alarm does not.
                player.currentPriority = priority;
                int volume = sound.getVolume();
                if (volume > 0) {
                  // Voice and technical alarms read separate preferences, each 10 seconds when
                  // unset, so the default plays for 10000 ms.
                  int beepSeconds = voiceAlarm
                      ? player.alarmStorage.mPreferences.getInt("beepVoiceAlarm", 10)
                      : player.alarmStorage.mPreferences.getInt("beepTechnicalAlarm", 10);
                  player.playAlarm(sound.getUri(), beepSeconds * 1000, volume, false, alarmId, 1);
                }
              }
              // Vibration covers every case where no sound can play: muted, volume 0 or
              // isAllowedNow false. It also runs alongside a playing sound when the row's
              // isVibration is set.
              if (alarmVolumeMuted || sound.getVolume() == 0 || sound.isVibration()
                  || !player.isAllowedNow(sound)) {
                VibrationHelper.vibratePattern(player.context, VibrationHelper.ALARM_PATTERN);
              }
            }
            soundRealm.close();
          }
        }
      }
      // Ids of the priority-0 alarms this batch brings first: one still open from an earlier batch
      // already has its dialog.
      List<String> emergencyAlarms = (List<String>) n_2.p(list)
          .l(radarPerson -> radarPerson.priority == 0 && newAlarms.contains(radarPerson.alarmId))
          .t(AlarmIdExtractor.INSTANCE)
          .F()
          .b();

      // Emergency alarms open the screen with their ids even during a call. Other batches open it
      // without ids, and only when a department guid is set and no call is active.
      if (emergencyAlarms.size() > 0) {
        showAlarmActivity(emergencyAlarms, true);
      } else {
        if (!alarmQueue.getDepartmentGuid().isEmpty() && !inCall) {
          showAlarmActivity(null, false);
        }
      }
    }
  }

  /**
   * Schedules a wake-up broadcast to ForwardAlarmRevokeReceiver after the alarm's revoke timeout
   * in seconds. Its request code comes from the shared counter but is not put in
   * pendingRequestCodes, so cancelRevokeTimer cannot find it and it never blocks a later revoke
   * timer for the same id.
   */
  @Override public void scheduleRevoke(Alarm alarm) {
    Intent forwardRevokeIntent = new Intent(context, ForwardAlarmRevokeReceiver.class);
    forwardRevokeIntent.putExtra("AlarmNumber", alarm.getID());
    if (revokeTimers.requestCounter >= 30000) {
      revokeTimers.requestCounter = 0;
    }
    PendingIntent forwardPendingIntent =
        PendingIntent.getBroadcast(context, revokeTimers.requestCounter++, forwardRevokeIntent, 0);
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Multiplying by 1000L keeps the millisecond delay in long arithmetic.
    revokeTimers.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
        alarm.getRevokeTimeout() * 1000L + elapsedRealtime, forwardPendingIntent);
  }

  /**
   * Builds the AlarmActivity intent with the emergency flag and optional ids, then either posts it
   * as a notification or starts it at once.
   */
  public final void showAlarmActivity(List<String> alarmIds, boolean emergency) {
    Intent intent = new Intent(context, AlarmActivity.class);
    intent.putExtra("emergency", emergency);
    if (alarmIds != null) {
      intent.putExtra("alarm_ids", alarmIds.toArray(new String[alarmIds.size()]));
    }

    // The drawer is disabled unless hasOnlyModule(Module.Alarm) is true.
    if (!moduleAccess.hasOnlyModule(Module.Alarm)) {
      intent.putExtra("disable_drawer", true);
    }

    boolean backgroundAlarmCondition = false;
    // From Android 10 the test is whether the player reports the app in the foreground; on older
    // versions it is whether isKeyguardLocked2 reports true.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !soundPlayer.inForeground) {
      backgroundAlarmCondition = true;
    } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        && permissionChecker.isKeyguardLocked2()) {
      backgroundAlarmCondition = true;
    }

    if (backgroundAlarmCondition) {
      // app is in background, use notification to reference alarm activity
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

      Notification.Builder pendingNotification = notificationFactory.buildBaseNotification(intent,
          context.getString(R.string.alarm), false, true);

      NotificationManager alarmNotificationManger =
          (NotificationManager) notificationFactory.context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (alarmNotificationManger != null) {
        // With the fixed id 95, a later alarm notification replaces an earlier one instead of
        // stacking beside it.
        alarmNotificationManger.notify(95, pendingNotification.build());
      }
    } else {
      // start from the current activity, or from the application context when there is none
      Activity currentActivity = activityLauncher.currentActivity;
      if (currentActivity == null) {
        // The application context is not an Activity, so starting from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activityLauncher.application.startActivity(intent);
      } else {
        currentActivity.startActivity(intent);
      }
    }
  }

  public class CallStateListener extends PhoneStateListener {

    @Override public void onCallStateChanged(int state, String phoneNumber) {
      // Ringing and off-hook both count as being in a call; only idle clears the flag.
      if (TelephonyManager.CALL_STATE_OFFHOOK == state || TelephonyManager.CALL_STATE_RINGING == state) {
        inCall = true;
      }
      if (state == TelephonyManager.CALL_STATE_IDLE) {
        inCall = false;
      }
    }
  }
}
