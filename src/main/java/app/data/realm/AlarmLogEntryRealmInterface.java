/*
 * Declares the paired getters and setters for the eight alarm log fields that the Realm proxy
 * below implements against a database row. In that proxy AlarmSerialNumber is the primary key and
 * cannot be set after creation, and AlarmHandled is a required boolean.
 */
package app.data.realm;

import java.util.Date;

public interface AlarmLogEntryRealmInterface {
	public String realmGet$AlarmSerialNumber();
	public void realmSet$AlarmSerialNumber(String value);
	public String realmGet$AlarmCode();
	public void realmSet$AlarmCode(String value);
	public String realmGet$CareTaker();
	public void realmSet$CareTaker(String value);
	public Date realmGet$AlarmReceivedTime();
	public void realmSet$AlarmReceivedTime(Date value);
	public boolean realmGet$AlarmHandled();
	public void realmSet$AlarmHandled(boolean value);
	public Date realmGet$AlarmRespondedTime();
	public void realmSet$AlarmRespondedTime(Date value);
	public String realmGet$AlarmRespondedName();
	public void realmSet$AlarmRespondedName(String value);
	public String realmGet$AlarmType();
	public void realmSet$AlarmType(String value);
}
