/*
 * Declares getter and setter pairs for a visit's main-visit flag and its personnel, phone,
 * date-time and ID strings; the date-time is stored as text.
 */
package app.data.realm;

public interface VisitRealmInterface {
    boolean realmGet$MainVisit();
    String realmGet$Personnel();
    String realmGet$Phone();
    String realmGet$DateTime();
    String realmGet$ID();

    void realmSet$MainVisit(boolean mainVisit);
    void realmSet$Personnel(String Personnel);
    void realmSet$Phone(String Phone);
    void realmSet$DateTime(String DateTime);
    void realmSet$ID(String id);
}
