/*
 * Declares no members; implementing classes are only marked by it.
 */
package app.data.realm;

public interface RealmProxyMarker {
}
