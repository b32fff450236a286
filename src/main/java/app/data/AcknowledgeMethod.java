/*
 * Ways an alarm end is acknowledged; endAlarm passes the constant's name to stopPresence.
 */
package app.data;

public enum AcknowledgeMethod {
	RFID, None, Lock
}
