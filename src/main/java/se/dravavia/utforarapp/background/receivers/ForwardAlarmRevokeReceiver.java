package se.dravavia.utforarapp.background.receivers;

/**
 * The revoke timeout of a forwarded alarm ran out (AlarmController.scheduleRevoke): the alarm is
 * revoked here as a revoke timer would. A class of its own, so its PendingIntent never matches a
 * revoke timer with the same request code.
 */
public class ForwardAlarmRevokeReceiver extends AlarmRevokeReceiver {
}
