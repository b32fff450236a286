// Stand-in for Realm's io.realm.exceptions.RealmFileException (thrown when a realm is opened with another key).
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String detailMessage) {
        super(detailMessage);
    }
}
