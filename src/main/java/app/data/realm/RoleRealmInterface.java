/*
 * Declares the one getter and setter for a persisted role string.
 */
package app.data.realm;

public interface RoleRealmInterface {
    String realmGet$role();
    void realmSet$role(String role);
}
