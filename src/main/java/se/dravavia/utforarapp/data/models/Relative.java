package se.dravavia.utforarapp.data.models;

import app.data.realm.ContactInfo;

import io.realm.RealmObject;

/**
 * A relative of a person, with the phone numbers to reach them.
 */
public class Relative extends RealmObject implements ContactInfo {

    private String Name;
    private String Desc;
    private String Phone;
    private String Mobile;

    public Relative() {
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getDesc() {
        return realmGet$Desc();
    }

    public void setDesc(String desc) {
        realmSet$Desc(desc);
    }

    public String getPhone() {
        return realmGet$Phone();
    }

    public void setPhone(String phone) {
        realmSet$Phone(phone);
    }

    public String getMobile() {
        return realmGet$Mobile();
    }

    public void setMobile(String mobile) {
        realmSet$Mobile(mobile);
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public void realmSet$Name(String value) {
        this.Name = value;
    }

    @Override
    public String realmGet$Desc() {
        return Desc;
    }

    @Override
    public void realmSet$Desc(String value) {
        this.Desc = value;
    }

    @Override
    public String realmGet$Phone() {
        return Phone;
    }

    @Override
    public void realmSet$Phone(String value) {
        this.Phone = value;
    }

    @Override
    public String realmGet$Mobile() {
        return Mobile;
    }

    @Override
    public void realmSet$Mobile(String value) {
        this.Mobile = value;
    }
}
