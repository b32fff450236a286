package app.data.realm;

import io.realm.RealmList;

import se.dravavia.utforarapp.data.models.StoredFeature;

/**
 * One realmGet$/realmSet$ pair for each persisted field of SessionUser.
 */
public interface UserRealmInterface {
    String realmGet$personnelId();
    void realmSet$personnelId(String value);

    String realmGet$identifier();
    void realmSet$identifier(String value);

    boolean realmGet$isAlarmVolumeMuted();
    void realmSet$isAlarmVolumeMuted(boolean value);

    String realmGet$departmentId();
    void realmSet$departmentId(String value);

    String realmGet$realmName();
    void realmSet$realmName(String value);

    RealmList<StoredFeature> realmGet$enabledFeatures();
    void realmSet$enabledFeatures(RealmList<StoredFeature> value);

    RealmList<StoredFeature> realmGet$disabledFeatures();
    void realmSet$disabledFeatures(RealmList<StoredFeature> value);
}
