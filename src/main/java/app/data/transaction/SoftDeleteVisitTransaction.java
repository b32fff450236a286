/*
 * Holds one Visit and marks it with setSoftDeleted when a runs; the j2 argument is not read.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Visit;

public final class SoftDeleteVisitTransaction implements j2.a {
    public final Visit visit;

    public SoftDeleteVisitTransaction(Visit visit) {
        this.visit = visit;
    }

    @Override public final void a(j2 realm) {
        visit.setSoftDeleted();
    }
}
