package se.dravavia.utforarapp.data.models;

import java.util.Collection;

import app.data.realm.p2;

/**
 * The list fields of the models are p2 lists, which is what their callers work with. A RealmList
 * built elsewhere (for example by the DTO mappers) is taken over into one.
 */
public final class ModelLists {

    private ModelLists() {
    }

    /**
     * The same list when it already is a p2 list, else a p2 list of the same elements; null stays
     * null.
     */
    @SuppressWarnings("unchecked")
    public static <E> p2<E> of(Collection<E> list) {
        if (list == null || list instanceof p2) {
            return (p2<E>) list;
        }
        p2<E> realmList = new p2<>();
        realmList.addAll(list);
        return realmList;
    }
}
