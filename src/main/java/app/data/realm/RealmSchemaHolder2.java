/*
 * Holds one fixed RealmSchema reference in an object typed as a schema registration callback.
 */
package app.data.realm;

import app.data.realm.internal.SchemaCallbacks;

public class RealmSchemaHolder2 implements SchemaCallbacks.Registration.Callback {
    public final RealmSchema schema;

    public RealmSchemaHolder2(RealmSchema schema) {
        this.schema = schema;
    }
}
