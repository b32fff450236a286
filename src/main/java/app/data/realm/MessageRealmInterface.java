/*
 * Declares getter and setter pairs, in the same realmGet$/realmSet$ style as the alarm log
 * interface, for eight message fields: six strings, a Date SentDate, and a primitive boolean Read,
 * which can never hold null.
 */
package app.data.realm;

import java.util.Date;

public interface MessageRealmInterface {
	public String realmGet$id();
	public void realmSet$id(String value);
	public String realmGet$From();
	public void realmSet$From(String value);
	public String realmGet$Subject();
	public void realmSet$Subject(String value);
	public String realmGet$Body();
	public void realmSet$Body(String value);
	public Date realmGet$SentDate();
	public void realmSet$SentDate(Date value);
	public String realmGet$AttachmentType();
	public void realmSet$AttachmentType(String value);
	public String realmGet$AttachmentId();
	public void realmSet$AttachmentId(String value);
	public boolean realmGet$Read();
	public void realmSet$Read(boolean value);
}
