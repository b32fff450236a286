/*
 * Declares realmGet$/realmSet$ pairs for nine template fields: five strings (type, subType, id,
 * description, text), two booleans (autoJournal, fixedTime) and two ints (defaultTime, itemCount).
 */
package app.data.realm;

public interface TemplateRealmInterface {
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$subType();
    void realmSet$subType(String subType);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$description();
    void realmSet$description(String description);
    boolean realmGet$autoJournal();
    void realmSet$autoJournal(boolean autoJournal);
    int realmGet$defaultTime();
    void realmSet$defaultTime(int defaultTime);
    boolean realmGet$fixedTime();
    void realmSet$fixedTime(boolean fixedTime);
    int realmGet$itemCount();
    void realmSet$itemCount(int itemCount);
    String realmGet$text();
    void realmSet$text(String text);
}
