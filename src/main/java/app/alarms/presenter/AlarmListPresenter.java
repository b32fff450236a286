/*
 * Drives the alarm and presence list screen. It accepts, rejects and mutes alarms, turns RFID tag
 * scans into presences that start, end or pause, and feeds alarm lists and counts to the attached
 * AlarmView. Accepting an alarm sends the request, arms a 20-second AlarmTimeoutTask on
 * timeoutHandler, and listens to the alarm through AlarmStatusHandler, which removes that task
 * once the alarm is assigned or revoked. Presence reasons are gathered through a
 * PresenceReasonCallback, which calls back into recordPresence on mainHandler. attachView sets
 * view and onStart clears it, while detachView opens the two list subscriptions that onStop ends;
 * several methods use view without a null check.
 */
package app.alarms.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import g.a.y.d_2;
import g.a.z.e.b.n_2;
import app.data.realm.v1;
import app.data.realm.z2;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.core.ReminderScheduler;
import app.util.AppUtils;
import app.model.lockitem.ParameterItem;
import app.data.AcknowledgeMethod;
import app.data.AlarmHandler;
import app.data.FeatureManager;
import app.data.PresenceManager;
import app.alarm.view.AlarmView;
import app.alarm.service.ServerActions;
import app.alarm.AlarmPlayer;
import app.beacon.BatteryScanTrigger;
import ui.navigation.Navigator;
import app.alarm2.RevokeTimerManager;
import app.session.LoginManager;
import app.wakelock.WakeLockManager;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.utforarapp.data.models.Alarm;
import se.dravavia.utforarapp.data.models.AlarmState;
import se.dravavia.utforarapp.data.models.Parameter;
import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.Presence;
import se.dravavia.utforarapp.domain.Dm80Feature;
import se.dravavia.utforarapp.tesrest.actionhandler.actions.RejectAlarmAction;
import se.dravavia.utforarapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import timber.log.Timber;

/**
 * Handles business logic for the alarm list view
 */
public class AlarmListPresenter implements app.alarm.presenter.AlarmView
{
  /**
   * Listens for status updates from the server on an alarm
   */
  public class AlarmStatusHandler implements d_2<Alarm>
  {
    /**
     * Handles updates of the alarm accepted in scheduleAlarm. Assigned opens the alarm, Revoked
     * reports that someone else got it, and CompletedByTimeout only stops listening. Any other
     * status leaves both the subscription and the timeout task in place. Example: an Assigned
     * update arriving within 20 seconds opens the alarm and removes the pending AlarmTimeoutTask
     * before it can show the warning.
     */
    @Override
    public void accept(final Alarm alarm) throws Exception
    {
      final AlarmStatus alarmStatus = alarm.getStatus();
      // removeCallbacksAndMessages(null) clears everything pending on timeoutHandler, which in
      // this class is only the AlarmTimeoutTask posted in scheduleAlarm.
      if(alarmStatus == AlarmStatus.Assigned)
      {
        // Open the alarm
        alarmService.openAlarm(alarm.getID(), false);

        // Remove the timeout task
        timeoutHandler.removeCallbacksAndMessages(null);

        // Stop the progress bar
        view.hideSendingProgress();

        // We do not need to listen to updates anymore
        alarmSubscription.b();
      }
      else if(alarmStatus == AlarmStatus.Revoked)
      {
        // Remove the timeout task
        timeoutHandler.removeCallbacksAndMessages(null);

        // Show a dialog about the alarm being dispatched to someone else
        view.showAssignedToOther(alarm.getResponsePerson());

        // We do not need to listen to updates anymore
        alarmSubscription.b();
      }
      else if(alarmStatus == AlarmStatus.CompletedByTimeout)
      {
        // We do not need to listen to updates anymore
        alarmSubscription.b();
      }
    }
  }

  /**
   * Runs after a delay to show the warning dialog and set the alarm status to
   * timeout. It is cancelled if the alarm is assigned or revoked
   */
  public static final class AlarmTimeoutTask implements Runnable
  {
    /**
     * Weak references, so a task still waiting in timeoutHandler keeps neither the presenter nor
     * the alarm alive. If the presenter has been collected the task does nothing; if only the
     * alarm has, only the warning is shown.
     */
    public final WeakReference<AlarmListPresenter> presenterRef;
    public final WeakReference<Alarm> alarmRef;

    public AlarmTimeoutTask(final AlarmListPresenter presenter, final Alarm alarm)
    {
      presenterRef = new WeakReference<>(presenter);
      alarmRef = new WeakReference<>(alarm);
    }

    /**
     * Shows the warning when a view is attached, then marks the alarm CompletedByTimeout and
     * stores an acknowledge with the current time and method None.
     */
    @Override
    public void run()
    {
      final AlarmListPresenter presenter = presenterRef.get();
      final Alarm alarm = alarmRef.get();

      if(presenter != null)
      {
        if(presenter.view != null)
        {
          presenter.view.showWarningDialog();
        }

        if(alarm != null && presenter.alarmController != null)
        {
          Date date = new Date();
          presenter.alarmController.dataManager.saveAlarmStatus(alarm, AlarmStatus.CompletedByTimeout);
          presenter.alarmController.dataManager.saveAlarmAcknowledge(alarm, date, AcknowledgeMethod.None);
        }
      }
    }
  }

  public BatteryScanTrigger reminderScheduler;
  /**
   * Bound to the main looper; PresenceReasonCallback posts recordPresence calls through it.
   */
  public Handler mainHandler;
  public final RevokeTimerManager alarmNotifier;
  /**
   * The no-argument Handler constructor binds it to the Looper of the thread that built the
   * presenter. The only task posted to it is the AlarmTimeoutTask from scheduleAlarm.
   */
  public Handler timeoutHandler;
  public LoginManager alarmSoundPlayer;
  public ReminderScheduler presenceReminder;
  public final Navigator alarmService;
  /**
   * Created in detachView and ended in onStop, together with presenceSubscription.
   */
  public g.a.x.b_2 alarmsSubscription;
  public AlarmHandler alarmController;
  public final PresenceManager presenceManager;
  public final FeatureManager featureToggles;
  public AlarmPlayer alarmTracker;
  /**
   * Exists only after scheduleAlarm. It is replaced on each accept and ended by AlarmStatusHandler
   * or by onStop.
   */
  public g.a.x.b_2 alarmSubscription;
  public g.a.x.b_2 presenceSubscription;
  /**
   * Set by attachView and cleared in onStart.
   */
  public AlarmView view;
  public final WakeLockManager networkMonitor;

  /**
   * Constructor
   * @param alarmService opens alarm and presence screens
   * @param alarmTracker stops the alarm sounds
   */
  public AlarmListPresenter(Navigator alarmService,
                            AlarmPlayer alarmTracker,
                            WakeLockManager networkMonitor,
                            AlarmHandler alarmController,
                            PresenceManager presenceManager,
                            FeatureManager featureToggles,
                            RevokeTimerManager alarmNotifier,
                            BatteryScanTrigger reminderScheduler,
                            LoginManager alarmSoundPlayer,
                            ReminderScheduler presenceReminder)
  {
    this.alarmService = alarmService;
    this.alarmTracker = alarmTracker;
    this.networkMonitor = networkMonitor;
    this.alarmController = alarmController;
    this.presenceManager = presenceManager;
    this.featureToggles = featureToggles;
    this.reminderScheduler = reminderScheduler;
    mainHandler = new Handler(Looper.getMainLooper());
    this.alarmNotifier = alarmNotifier;
    timeoutHandler = new Handler();
    this.alarmSoundPlayer = alarmSoundPlayer;
    this.presenceReminder = presenceReminder;
  }

  /**
   * Records the presence on the given presenter, used by the reason callback
   */
  public static void recordPresenceOn(AlarmListPresenter presenter, Presence presence, String reason, String ack)
  {
    presenter.recordPresence(presence, reason, ack);
  }

  /**
   * The alarm's sound is stopped in every case; without a network only the connection error is
   * shown. With AlarmPeek on, the alarm is simply opened. Otherwise the accept is stored locally
   * and sent, the revoke timer is cancelled, and the screen waits for the server's answer through
   * AlarmStatusHandler, with AlarmTimeoutTask as the fallback after 20 seconds.
   */
  @Override
  public void scheduleAlarm(Alarm alarm, Context context)
  {
    alarmTracker.stopAlarmFor(alarm.getID());

    if(networkMonitor.isNetworkConnected())
    {
      if(!featureToggles.isDm80FeatureEnabled(Dm80Feature.AlarmPeek))
      {
        alarmSoundPlayer.ensureAlarmServices();
        alarmNotifier.cancelRevokeTimer(context, alarm.getID());
        alarmController.dataManager.saveAlarmState(alarm, AlarmState.ACCEPT);
        alarmController.serverActions.acceptAlarm(alarm, true).y();
        alarmController.serverActions.serverHandler.restoreFailed();

        // A presence reminder is scheduled only when PresenceReminder is on and the alarm needs a
        // presence.
        if(featureToggles.isDm80FeatureEnabled(Dm80Feature.PresenceReminder)
          && alarmController.needsPresence(alarm))
        {
          presenceReminder.schedulePresenceReminder(alarm.getID());
        }

        // Set a task for 20 seconds that sets the timeout status in the database
        // and displays the warning dialog
        timeoutHandler.removeCallbacksAndMessages(null);
        // 20 * 1000 ms is 20 seconds. Because every pending post was removed just before, at most
        // one timeout is armed: accepting a second alarm replaces the task for the first.
        timeoutHandler.postDelayed(new AlarmTimeoutTask(this, alarm), 20 * 1000);

        // Listen for status updates of the current alarm and handle them in AlarmStatusHandler
        if(alarmSubscription != null)
        {
          // The subscription for an alarm accepted earlier is dropped first, so only the alarm
          // accepted last reaches AlarmStatusHandler.
          alarmSubscription.b();
        }
        alarmSubscription = alarm.asFlowable()
            .n(g.a.w.a.a.a())
            .s(new AlarmStatusHandler(), g.a.z.b.a.e_3, g.a.z.b.a.c, n_2.INSTANCE);

        // Display the sending progress dialog
        view.showSendingRequest();
      }
      else
      {
        alarmService.openAlarm(alarm.getID(), false);
      }
    }
    else
    {
      view.showConnectionError();
    }
  }

  /**
   * Stops the alarm's sound and revoke timer, then stores the Rejected status, an acknowledge with
   * method None, and the rejected flag. After that it queues a RejectAlarmAction carrying
   * personnel id, phone number, time and department id under the department GUID. Unlike
   * scheduleAlarm, it makes no network check before writing local state.
   */
  @Override
  public void cancelAlarm(Alarm alarm, Context context)
  {
    alarmTracker.stopAlarmFor(alarm.getID());
    alarmNotifier.cancelRevokeTimer(context, alarm.getID());
    Date date = new Date();
    alarmController.dataManager.saveAlarmStatus(alarm, AlarmStatus.Rejected);
    alarmController.dataManager.saveAlarmAcknowledge(alarm, date, AcknowledgeMethod.None);
    alarmController.dataManager.saveIsRejected(alarm);

    ServerActions serverActions = alarmController.serverActions;
    RejectAlarmAction action = new RejectAlarmAction();
    AlarmStatusSentData data = new AlarmStatusSentData(serverActions.session.getPersonnelId(),
        serverActions.settings.getPhoneNumber(), new Date(), serverActions.session.getDepartmentId());
    action.setRejectAlarmData(alarm.getID(), data, alarm.getDm80Uuid());
    serverActions.serverHandler.addAction(action, serverActions.session.getDepartmentGuid());
    alarmController.serverActions.serverHandler.restoreFailed();
  }

  /**
   * Stops the sound and stores the swiped flag; nothing is queued for the server here.
   */
  @Override
  public void setAlarmEnabled(Alarm alarm, boolean enabled)
  {
    alarmTracker.stopAlarmFor(alarm.getID());
    alarmController.dataManager.setAlarmSwiped(alarm, enabled);
  }

  /**
   * Hides loading and drops the view; methods that use view unchecked need attachView again after
   * this.
   */
  @Override
  public void onStart()
  {
    Timber.wtf("ALARM LIST DETACHED!!");
    view.hideLoading();
    view = null;
  }

  /**
   * The person is found by tag within the department. Then a set of checks runs in order: a
   * missing alarm code, an ongoing alarm presence, a match with the paused or the latest presence,
   * no free slot, and another running presence. The first check that applies decides the outcome,
   * and a new presence starts only when none stops it. Example: a person with an alarm code and no
   * ongoing alarm presence scans the tag of the latest presence while nothing is paused, so the
   * fourth check matches and handlePresenceTag ends that presence.
   */
  @Override
  public void showNotification(Context context, String tagId)
  {
    AcknowledgeMethod method = AcknowledgeMethod.RFID;

    //Get person for tag
    Person person = presenceManager.dataManager.getPersonByRfidInDepartment(tagId);

    if(person != null)
    {
      boolean isNewPresence = true;

      //Check ongoing presences
      Presence presence = presenceManager.getLatestPresence();
      Presence pausedPresence = presenceManager.getPausedPresence();
      Alarm alarm = alarmController.dataManager.findOngoingAlarmPresence(person.getAlarmCode());

      if(TextUtils.isEmpty(person.getAlarmCode()))
      {
        isNewPresence = false;
        view.showCantStartPresence();
      }
      else if(alarm != null)
      {
        isNewPresence = false;
        alarmService.openAlarm(alarm.getID(), false);
        view.showEndPresenceHint();
      }
      //If this presence is paused, unpause it or show hint that this is already ongoing
      else if(pausedPresence != null && pausedPresence.getTagId().equals(tagId))
      {
        isNewPresence = false;

        // The paused presence ends through handlePresenceTag only when no other presence is
        // running; otherwise the user is told it has already started.
        if(presence == null)
        {
          handlePresenceTag(pausedPresence, method);
        }
        else
        {
          view.showAlreadyStarted(pausedPresence.getPresence(), AppUtils.formatDateTime(pausedPresence.getPresenceStartTime()).trim());
        }
      }
      else if(presence != null && presence.getTagId().equals(tagId))
      {
        isNewPresence = false;
        handlePresenceTag(presence, method);
      }
      //Pause last presence tag if new is scanned
      else if(!presenceManager.hasFreeSlot())
      {
        isNewPresence = false;
        view.showCantStartMore();
      }
      else if(presence != null)
      {
        //Only pause for presence tag if no paused presence and no presence based alarms are ongoing
        if(pausedPresence == null && presenceManager.getAlarmPresenceCount() == 0)
        {
          // Reached with a free slot and a different tag. The running presence gets pausePresence
          // with 3, and the new one starts, only when nothing is paused and no alarm presences
          // exist; otherwise the scan is dropped without a message.
          presenceManager.pausePresence(presence, 3);
        }
        else
        {
          isNewPresence = false;
        }
      }

      // When isNewPresence is still true, the battery scan at the end runs whether a presence
      // starts or an alarm is opened instead.
      if(isNewPresence)
      {
        if(featureToggles.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence))
        {
          // With ManageAlarmFromPresence on, the sounds and revoke timers of every incoming alarm
          // for this person are stopped before anything else happens.
          alarmSoundPlayer.ensureAlarmServices();

          z2<Alarm> alarms = alarmController.observeIncomingAlarms(person.getID());
          for(Alarm a : alarms)
          {
            alarmTracker.stopAlarmFor(a.getID());
            alarmNotifier.cancelRevokeTimer(context, a.getID());
          }
        }

        //If there is an ongoing alarm and id is needed for this person and id has not been provided
        //open the presence based alarm instead of starting a new presence
        alarm = alarmController.dataManager.findOngoingAlarm(person.getAlarmCode());
        // An ongoing alarm that needs a presence takes priority over a new presence only while
        // ManageAlarmFromPresence is off; with it on, monitored alarms are accepted and the
        // presence starts.
        if(alarm != null
          && alarmController.needsPresence(alarm)
          && !featureToggles.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence))
        {
          alarmService.openAlarm(alarm.getID(), false);
          view.showStartPresenceHint();
        }
        else
        {
          //Start presence for this person
          view.onPresenceScanned(person.getName());

          if(featureToggles.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence))
          {
            alarmController.acceptMonitoredAlarms(person.getID());
          }

          // The returned uuid identifies the presence for the finish reminder scheduled below.
          String presenceUuid = presenceManager.startPresence(person, tagId, method);

          if(featureToggles.isDm80FeatureEnabled(Dm80Feature.FinishPresenceReminder))
          {
            presenceReminder.scheduleFinishPresence(presenceUuid, null);
          }
        }

        reminderScheduler.triggerBatteryScan();
      }
    }
    else if(view != null)
    {
      // An unknown tag shows a message only when a view is attached, while the known-person
      // branches above use view unchecked.
      view.showNoPersonFound();
    }
  }

  @Override
  public void onStop()
  {
    // Both subscriptions must already exist, having been created in detachView. This ends all
    // three subscriptions.
    alarmsSubscription.b();
    presenceSubscription.b();

    // alarmSubscription only exists after scheduleAlarm, hence the null check that the two above
    // lack.
    if(alarmSubscription != null)
    {
      alarmSubscription.b();
    }
  }

  @Override
  public void dismissAlarm()
  {
    alarmService.openPresence(true);
  }

  @Override
  public void attachView(AlarmView view)
  {
    this.view = (AlarmView)view;
  }

  /**
   * Process taps on presence tag presences
   * @param presence the presence scanned
   */
  public void handlePresenceTag(Presence presence, AcknowledgeMethod ack)
  {
    // The reason picker is offered when PresenceReason is on or the person has outgoing alarms,
    // and only if reason parameters exist; otherwise the presence ends with no reason. Example:
    // with PresenceReason off and one outgoing alarm, the picker is shown. recordPresence then
    // passes null to stopPresence but still hands the chosen code to endOutgoingAlarms when
    // ManageAlarmFromPresence is on.
    if(featureToggles.isDm80FeatureEnabled(Dm80Feature.PresenceReason) || alarmController.hasOutgoingAlarms(presence.getPersonId()))
    {
      final List<ParameterItem> items = loadParameters();
      if(items.size() > 0)
      {
        // The acknowledge method travels as its enum name and comes back as the ack argument of
        // recordPresence.
        alarmService.showAlarmReason(items, new PresenceReasonCallback(this, presence, ack.name()));
      }
      else
      {
        recordPresence(presence, null, ack.name());
      }
    }
    else
    {
      recordPresence(presence, null, ack.name());
    }
  }

  /**
   * Loads the presence reason options
   */
  public final List<ParameterItem> loadParameters()
  {
    // Builds a fresh list on each call, with one ParameterItem per reason parameter in the order
    // returned; an empty result makes handlePresenceTag skip the picker.
    final List<ParameterItem> parameters = new LinkedList<>();
    for(Parameter parameter : (v1<Parameter>)(v1)alarmController.getReasonParameters())
    {
      parameters.add(new ParameterItem(parameter));
    }
    return parameters;
  }

  /**
   * Ends the presence, then in order ends the person's outgoing alarms when
   * ManageAlarmFromPresence is on, informs the view if one is attached, and calls pausePresence
   * with 0 on any paused presence. The reason reaches stopPresence only when PresenceReason is on,
   * but it goes to endOutgoingAlarms regardless of that feature.
   */
  public final void recordPresence(final Presence presence, final String reason, final String ack)
  {
    String code = featureToggles.isDm80FeatureEnabled(Dm80Feature.PresenceReason) ? reason : null;
    presenceManager.stopPresence(presence, code, ack);

    //Close alarms caused by presence
    if(featureToggles.isDm80FeatureEnabled(Dm80Feature.ManageAlarmFromPresence))
    {
      alarmController.endOutgoingAlarms(presence.getPersonId(), reason);
    }

    if(view != null)
    {
      view.onPresenceFinished(presence.getPresence());
    }

    //Unpause paused, if any
    Presence paused = presenceManager.getPausedPresence();
    if(paused != null)
    {
      presenceManager.pausePresence(paused, 0);
    }
  }

  /**
   * Opens the two list subscriptions that onStop ends: unhandled and accepted alarms go to
   * view.setAlarms, and the paired collections are turned into counts. Both subscribers use view
   * without a null check.
   */
  @Override
  public void detachView()
  {
    //Observe alarms
    alarmsSubscription = alarmController.dataManager.getAlarms(AlarmStatus.Unhandled, AlarmStatus.Accepted)
        .h()
        .i(z2::b)
        .n(g.a.w.a.a.a())
        .s(alarms ->
        {
          view.setAlarms(alarms);
        }, g.a.z.b.a.e_3, g.a.z.b.a.c, n_2.INSTANCE);

    //Observe presences
    presenceSubscription = g.a.g_2.c(
        alarmController.getAlarms().h(),
        presenceManager.getPresenceList().h(), Pair::new)
        .s(p ->
        {
          // size1 is the size of p.first, and size2 is the size of p.second plus one when a paused
          // presence exists. Example: sizes 0 and 2 with one paused presence give updateCounts(0,
          // 3). Sizes 0 and 0 with nothing paused hide the layout instead.
          int size1 = ((z2) p.first).size();
          int size2 = ((z2) p.second).size() + (presenceManager.getPausedPresence() != null ? 1 : 0);

          if(size1 > 0 || size2 > 0)
          {
            view.updateCounts(size1, size2);
          }
          else
          {
            view.hidePresenceLayout();
          }
        }, g.a.z.b.a.e_3, g.a.z.b.a.c, n_2.INSTANCE);
  }
}
