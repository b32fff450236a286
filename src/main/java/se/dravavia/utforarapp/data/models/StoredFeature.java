package se.dravavia.utforarapp.data.models;

import app.data.realm.StoredFeatureRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.dravavia.utforarapp.domain.Dm80Feature;

/**
 * A Dm80 feature switched on or off for one session user, stored by name.
 */
public class StoredFeature extends RealmObject implements StoredFeatureRealmInterface {

    @PrimaryKey
    private String StoredFeature;

    public StoredFeature() {
    }

    public Dm80Feature getStoredFeature() {
        return Dm80Feature.valueOf(realmGet$StoredFeature());
    }

    public void setStoredFeature(String storedFeature) {
        realmSet$StoredFeature(storedFeature);
    }

    @Override
    public String realmGet$StoredFeature() {
        return StoredFeature;
    }

    @Override
    public void realmSet$StoredFeature(String value) {
        this.StoredFeature = value;
    }
}
