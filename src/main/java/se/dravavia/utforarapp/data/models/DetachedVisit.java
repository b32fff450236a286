package se.dravavia.utforarapp.data.models;

import app.data.realm.DetachedVisitRealmInterface;

/**
 * A visit kept apart from the synchronised ones, with the same fields as Visit: the backup that
 * an edit of a visit can be undone to. It is stored in a table of its own.
 */
public class DetachedVisit extends Visit implements DetachedVisitRealmInterface {

    public DetachedVisit() {
    }
}
