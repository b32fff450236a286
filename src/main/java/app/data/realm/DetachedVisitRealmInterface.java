package app.data.realm;

/**
 * The accessors of DetachedVisit, which has the same persisted fields as Visit.
 */
public interface DetachedVisitRealmInterface extends VisitRealmInterface3 {
}
