package se.dravavia.utforarapp.data.models;

import app.data.realm.RealmProxyInterface;
import app.data.realm.p2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;

/**
 * A department with its persons, the modules it has and the roles the user holds in it.
 */
public class Department extends RealmObject implements RealmProxyInterface {

    @PrimaryKey
    private String id;

    private String name;
    private p2<Person> persons;
    private p2<Person> inactives;
    private p2<RealmModule> modules;
    private p2<RealmRole> roles;

    public Department() {
    }

    public boolean hasModule(Module module) {
        if (realmGet$modules() != null) {
            for (RealmModule realmModule : realmGet$modules()) {
                if (module.toString().equals(realmModule.getModule())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasRole(Role role) {
        if (realmGet$roles() != null) {
            for (RealmRole realmRole : realmGet$roles()) {
                if (role.toString().equals(realmRole.getRole())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public p2<Person> getPersons() {
        return realmGet$persons();
    }

    public void setPersons(p2<Person> persons) {
        realmSet$persons(persons);
    }

    public p2<Person> getInactives() {
        return realmGet$inactives();
    }

    public void setInactives(p2<Person> inactives) {
        realmSet$inactives(inactives);
    }

    public p2<RealmModule> getModules() {
        return realmGet$modules();
    }

    public void setModules(p2<RealmModule> modules) {
        realmSet$modules(modules);
    }

    public p2<RealmRole> getRoles() {
        return realmGet$roles();
    }

    public void setRoles(p2<RealmRole> roles) {
        realmSet$roles(roles);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public p2<Person> realmGet$persons() {
        return persons;
    }

    @Override
    public void realmSet$persons(RealmList<Person> value) {
        this.persons = ModelLists.of(value);
    }

    @Override
    public p2<Person> realmGet$inactives() {
        return inactives;
    }

    @Override
    public void realmSet$inactives(RealmList<Person> value) {
        this.inactives = ModelLists.of(value);
    }

    @Override
    public p2<RealmModule> realmGet$modules() {
        return modules;
    }

    @Override
    public void realmSet$modules(RealmList<RealmModule> value) {
        this.modules = ModelLists.of(value);
    }

    @Override
    public p2<RealmRole> realmGet$roles() {
        return roles;
    }

    @Override
    public void realmSet$roles(RealmList<RealmRole> value) {
        this.roles = ModelLists.of(value);
    }
}
