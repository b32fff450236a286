package app.data.realm;

import se.dravavia.utforarapp.data.models.Person;

/**
 * One realmGet$/realmSet$ pair for each persisted field of HealthInformationKeyWord.
 */
public interface HealthInformationKeyWordRealmInterface {
    String realmGet$KeywordId();
    void realmSet$KeywordId(String value);

    int realmGet$Position();
    void realmSet$Position(int value);

    String realmGet$Name();
    void realmSet$Name(String value);

    String realmGet$Value();
    void realmSet$Value(String value);

    Person realmGet$Person();
    void realmSet$Person(Person value);
}
