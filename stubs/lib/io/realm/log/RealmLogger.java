// Stand-in for Realm's io.realm.log.RealmLogger.
package io.realm.log;

public interface RealmLogger {
    void log(int level, String tag, Throwable throwable, String message);
}
