/*
 * Declares the getter and setter for one string field, StoredFeature.
 */
package app.data.realm;

public interface StoredFeatureRealmInterface {
    String realmGet$StoredFeature();

    void realmSet$StoredFeature(String str);
}
