/*
 * Declares realm-style accessor pairs for a record with an id and a name plus four link lists:
 * persons, inactives, roles and modules. Each list setter takes a whole RealmList of the same
 * element type that its getter returns.
 */
package app.data.realm;

import io.realm.RealmList;

import se.dravavia.utforarapp.data.models.Person;
import se.dravavia.utforarapp.data.models.RealmModule;
import se.dravavia.utforarapp.data.models.RealmRole;

public interface RealmProxyInterface {
    public String realmGet$id();

    /**
     * inactives holds Person entries, the same element type as persons.
     */
    public RealmList<Person> realmGet$inactives();

    public RealmList<RealmModule> realmGet$modules();

    public String realmGet$name();

    public RealmList<Person> realmGet$persons();

    public RealmList<RealmRole> realmGet$roles();

    public void realmSet$id(String id);

    public void realmSet$inactives(RealmList<Person> inactives);

    public void realmSet$modules(RealmList<RealmModule> modules);

    public void realmSet$name(String name);

    public void realmSet$persons(RealmList<Person> persons);

    public void realmSet$roles(RealmList<RealmRole> roles);
}
