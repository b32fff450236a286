package app.data.realm;

import g.b.q3;

import io.realm.Case;
import io.realm.RealmCollection;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

/**
 * RealmQuery (io.realm.RealmQuery) under its short name, with the short-named operators the app
 * calls.
 */
public class y2<E> extends RealmQuery<E> {

    public y2(j2 realm, Class<E> clazz) {
        super(realm, clazz);
    }

    public y2(RealmCollection<E> collection) {
        super(collection);
    }

    static Case casing(v casing) {
        return casing == v.INSENSITIVE ? Case.INSENSITIVE : Case.SENSITIVE;
    }

    @Override
    protected RealmResults<E> createResults(RealmQuery<E> frozen) {
        return new z2<>(frozen);
    }

    @Override
    public z2<E> findAll() {
        return (z2<E>) super.findAll();
    }

    @Override
    public z2<E> findAllSorted(String field, Sort order) {
        return (z2<E>) super.findAllSorted(field, order);
    }

    @Override
    public y2<E> a() {
        return (y2<E>) beginGroup();
    }

    @Override
    public y2<E> C() {
        return (y2<E>) or();
    }

    @Override
    public y2<E> f() {
        return (y2<E>) endGroup();
    }

    @Override
    public y2<E> c(String field, String value, Case casing) {
        return (y2<E>) contains(field, value, casing);
    }

    @Override
    public z2<E> j() {
        return findAll();
    }

    public E p() {
        return findFirst();
    }

    public z2<E> l(String field, q3 order) {
        return findAllSorted(field, order.e ? Sort.ASCENDING : Sort.DESCENDING);
    }

    public y2<E> i(String field, String value, v casing) {
        return (y2<E>) equalTo(field, value, casing(casing));
    }

    public y2<E> A(String field, String value) {
        return (y2<E>) notEqualTo(field, value);
    }

    public y2<E> g(String field, Boolean value) {
        return (y2<E>) equalTo(field, value);
    }

    public y2<E> h(String field, Integer value) {
        return (y2<E>) equalTo(field, value);
    }

    public y2<E> B(String field, String value, v casing) {
        return (y2<E>) notEqualTo(field, value, casing(casing));
    }

    public y2<E> w(String field, Integer value) {
        return (y2<E>) lessThan(field, value);
    }

    public y2<E> b(String field, Date from, Date to) {
        return (y2<E>) between(field, from, to);
    }

    public y2<E> x(String field, Date value) {
        return (y2<E>) lessThanOrEqualTo(field, value);
    }

    public y2<E> r(String field, Date value) {
        return (y2<E>) greaterThanOrEqualTo(field, value);
    }
}
