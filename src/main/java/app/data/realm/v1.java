package app.data.realm;

import io.realm.OrderedRealmCollection;

/**
 * OrderedRealmCollection (io.realm.OrderedRealmCollection) under its short name.
 */
public interface v1<E> extends OrderedRealmCollection<E> {
}
