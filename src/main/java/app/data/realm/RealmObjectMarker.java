package app.data.realm;

/**
 * Marker interface for all {@link Realm} backed objects.
 */
public interface RealmObjectMarker {
}
