package se.dravavia.utforarapp.data.models;

import app.data.realm.UserRealmInterface;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user who logged in on this device, with the realm that holds the user's session data.
 */
public class SessionUser extends RealmObject implements UserRealmInterface {

    private String personnelId;
    private String identifier;
    private boolean isAlarmVolumeMuted;
    private String departmentId;

    @PrimaryKey
    private String realmName;

    private p2<StoredFeature> enabledFeatures;
    private p2<StoredFeature> disabledFeatures;

    public SessionUser() {
    }

    public String getPersonnelId() {
        return realmGet$personnelId();
    }

    public void setPersonnelId(String personnelId) {
        realmSet$personnelId(personnelId);
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String identifier) {
        realmSet$identifier(identifier);
    }

    public boolean isAlarmVolumeMuted() {
        return realmGet$isAlarmVolumeMuted();
    }

    public void setAlarmVolumeMuted(boolean isAlarmVolumeMuted) {
        realmSet$isAlarmVolumeMuted(isAlarmVolumeMuted);
    }

    public String getDepartmentId() {
        return realmGet$departmentId();
    }

    public void setDepartmentId(String departmentId) {
        realmSet$departmentId(departmentId);
    }

    public String getRealmName() {
        return realmGet$realmName();
    }

    public void setRealmName(String realmName) {
        realmSet$realmName(realmName);
    }

    public p2<StoredFeature> getEnabledFeatures() {
        return realmGet$enabledFeatures();
    }

    public void setEnabledFeatures(p2<StoredFeature> enabledFeatures) {
        realmSet$enabledFeatures(enabledFeatures);
    }

    public p2<StoredFeature> getDisabledFeatures() {
        return realmGet$disabledFeatures();
    }

    public void setDisabledFeatures(p2<StoredFeature> disabledFeatures) {
        realmSet$disabledFeatures(disabledFeatures);
    }

    @Override
    public String realmGet$personnelId() {
        return personnelId;
    }

    @Override
    public void realmSet$personnelId(String value) {
        this.personnelId = value;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String value) {
        this.identifier = value;
    }

    @Override
    public boolean realmGet$isAlarmVolumeMuted() {
        return isAlarmVolumeMuted;
    }

    @Override
    public void realmSet$isAlarmVolumeMuted(boolean value) {
        this.isAlarmVolumeMuted = value;
    }

    @Override
    public String realmGet$departmentId() {
        return departmentId;
    }

    @Override
    public void realmSet$departmentId(String value) {
        this.departmentId = value;
    }

    @Override
    public String realmGet$realmName() {
        return realmName;
    }

    @Override
    public void realmSet$realmName(String value) {
        this.realmName = value;
    }

    @Override
    public p2<StoredFeature> realmGet$enabledFeatures() {
        return enabledFeatures;
    }

    @Override
    public void realmSet$enabledFeatures(RealmList<StoredFeature> value) {
        this.enabledFeatures = ModelLists.of(value);
    }

    @Override
    public p2<StoredFeature> realmGet$disabledFeatures() {
        return disabledFeatures;
    }

    @Override
    public void realmSet$disabledFeatures(RealmList<StoredFeature> value) {
        this.disabledFeatures = ModelLists.of(value);
    }
}
