package se.dravavia.utforarapp.data.models;

import app.data.realm.RoleRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A role the user has in a department.
 */
public class RealmRole extends RealmObject implements RoleRealmInterface {

    @PrimaryKey
    private String role;

    public RealmRole() {
    }

    public String getRole() {
        return realmGet$role();
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public void realmSet$role(String value) {
        this.role = value;
    }
}
