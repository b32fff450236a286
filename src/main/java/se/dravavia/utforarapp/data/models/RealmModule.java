package se.dravavia.utforarapp.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A module enabled for a department.
 */
public class RealmModule extends RealmObject {

    @PrimaryKey
    private String module;

    public RealmModule() {
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
