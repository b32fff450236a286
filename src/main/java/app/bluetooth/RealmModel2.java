package app.bluetooth;

import se.dravavia.utforarapp.data.models.Person;

/**
 * Compares a read tag with the RFID tags a person carries, ignoring case as the person lookups do.
 */
public final class RealmModel2 {

    private RealmModel2() {
    }

    /**
     * True when the tag is the person's primary or secondary tag.
     */
    public static boolean isTagRegistered(Person person, String tag) {
        return tag != null && (tag.equalsIgnoreCase(person.getRFID()) || tag.equalsIgnoreCase(person.getRFIDSecond()));
    }

    /**
     * True when the read tag belongs to the person.
     */
    public static boolean matchesRfid(Person person, String tag) {
        return isTagRegistered(person, tag);
    }
}
