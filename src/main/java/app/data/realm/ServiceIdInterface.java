package app.data.realm;

import io.realm.RealmResults;

import se.dravavia.utforarapp.data.models.Person;

/**
 * One realmGet$/realmSet$ pair for each persisted field of ServiceId.
 */
public interface ServiceIdInterface {
    String realmGet$Id();
    void realmSet$Id(String value);

    RealmResults<Person> realmGet$persons();
}
