/*
 * Holds one Visit and calls setDone(true) on it when a runs; this class has no way to pass false.
 */
package app.data.transaction;

import app.data.realm.j2;

import se.dravavia.utforarapp.data.models.Visit;

public final class MarkVisitDoneTransaction implements j2.a {
    public final Visit visit;

    public MarkVisitDoneTransaction(Visit visit) {
        this.visit = visit;
    }

    @Override public final void a(j2 realm) {
        visit.setDone(true);
    }
}
