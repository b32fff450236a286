/*
 * Creates or finds tables by class name for a Realm: c makes a new table and d returns an existing
 * one or null. Both first validate the name with b and convert it through Table.l before using
 * e_3.h.
 */
package app.data.realm;

import app.data.realm.c3;
import app.data.realm.m1;
import app.data.realm.q;
import app.data.realm.x2;
import io.realm.internal.Table;

import java.util.Locale;

public class RealmTableProvider extends c3 {

    public RealmTableProvider(q realm) {
        super(realm, null);
    }

    @Override
    public x2 c(String tableName) {
        b(tableName, "Null or empty class names are not allowed");
        String internalTableName = Table.l(tableName);
        // Names longer than Table.i characters are rejected with IllegalArgumentException before
        // any table is created.
        if (tableName.length() > Table.i) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Class name is too long. Limit is %1$d characters: %2$s", Table.i,
                    tableName.length()));
        }
        return new m1(e_3, this,
                e_3.h.createTable(internalTableName));
    }

    @Override
    public x2 d(String tableName) {
        b(tableName, "Null or empty class names are not allowed");
        String internalTableName = Table.l(tableName);
        if (!e_3.h.hasTable(internalTableName)) {
            // null, rather than an exception, signals that no table with this name exists.
            return null;
        }
        Table internalTable = e_3.h.getTable(internalTableName);
        return new m1(e_3, this, internalTable);
    }
}
