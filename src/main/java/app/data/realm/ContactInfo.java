/*
 * Declares getter and setter pairs for four string fields of a Realm-style model: Name, Desc,
 * Phone and Mobile.
 */
package app.data.realm;

public interface ContactInfo {
    String realmGet$Name();
    String realmGet$Desc();
    String realmGet$Phone();
    String realmGet$Mobile();
    void realmSet$Name(String object);
    void realmSet$Desc(String object);
    void realmSet$Phone(String object);
    void realmSet$Mobile(String object);
}
