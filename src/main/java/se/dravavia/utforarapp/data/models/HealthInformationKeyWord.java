package se.dravavia.utforarapp.data.models;

import app.data.realm.HealthInformationKeyWordRealmInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One health information entry of a person.
 */
public class HealthInformationKeyWord extends RealmObject implements HealthInformationKeyWordRealmInterface {

    @PrimaryKey
    private String KeywordId;

    private int Position;
    private String Name;
    private String Value;
    private Person Person;

    public HealthInformationKeyWord() {
    }

    public String getKeywordId() {
        return realmGet$KeywordId();
    }

    public void setKeywordId(String keywordId) {
        realmSet$KeywordId(keywordId);
    }

    public int getPosition() {
        return realmGet$Position();
    }

    public void setPosition(int position) {
        realmSet$Position(position);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String name) {
        realmSet$Name(name);
    }

    public String getValue() {
        return realmGet$Value();
    }

    public void setValue(String value) {
        realmSet$Value(value);
    }

    public Person getPerson() {
        return realmGet$Person();
    }

    public void setPerson(Person person) {
        realmSet$Person(person);
    }

    @Override
    public String realmGet$KeywordId() {
        return KeywordId;
    }

    @Override
    public void realmSet$KeywordId(String value) {
        this.KeywordId = value;
    }

    @Override
    public int realmGet$Position() {
        return Position;
    }

    @Override
    public void realmSet$Position(int value) {
        this.Position = value;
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
    public String realmGet$Value() {
        return Value;
    }

    @Override
    public void realmSet$Value(String value) {
        this.Value = value;
    }

    @Override
    public Person realmGet$Person() {
        return Person;
    }

    @Override
    public void realmSet$Person(Person value) {
        this.Person = value;
    }
}
