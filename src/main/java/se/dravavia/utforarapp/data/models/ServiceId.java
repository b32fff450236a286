package se.dravavia.utforarapp.data.models;

import app.data.realm.ServiceIdInterface;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

/**
 * The id of a service a person is granted.
 */
public class ServiceId extends RealmObject implements ServiceIdInterface {

    private String Id;

    @LinkingObjects("GrantedServices")
    private RealmResults<Person> persons;

    public ServiceId() {
    }

    public ServiceId(String id) {
        this.Id = id;
    }

    public String getId() {
        return realmGet$Id();
    }

    public void setId(String id) {
        realmSet$Id(id);
    }

    public RealmResults<Person> getPersons() {
        return persons;
    }

    @Override
    public String realmGet$Id() {
        return Id;
    }

    @Override
    public void realmSet$Id(String value) {
        this.Id = value;
    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        return persons;
    }
}
