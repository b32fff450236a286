// Stand-in for Realm's io.realm.RealmQuery: predicates over the model fields (by reflection, dotted link
// paths included), groups, or/not, Case and sorting, run against the in-memory store (RealmStore).
// a/C/f/c/j are the short names of beginGroup/or/endGroup/contains/findAll that callers use.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final RealmStore store;
    final Class<E> clazz;
    final Collection<E> base;
    private final Deque<Group> groups = new ArrayDeque<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    /** Conditions of one group: an or of ands; not() negates the next condition. */
    private static final class Group {
        final List<List<Predicate<Object>>> any = new ArrayList<>();
        boolean negateNext;

        Group() {
            any.add(new ArrayList<>());
        }

        Group(Group other) {
            for (List<Predicate<Object>> all : other.any) {
                any.add(new ArrayList<>(all));
            }
        }

        boolean test(Object row) {
            boolean seen = false;
            for (List<Predicate<Object>> all : any) {
                if (all.isEmpty()) {
                    continue;
                }
                seen = true;
                boolean ok = true;
                for (Predicate<Object> p : all) {
                    if (!p.test(row)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return !seen;
        }
    }

    protected RealmQuery(Realm realm, Class<E> clazz) {
        this(realm.store, clazz, null);
    }

    RealmQuery(RealmStore store, Class<E> clazz, Collection<E> base) {
        this.store = store;
        this.clazz = clazz;
        this.base = base;
        groups.push(new Group());
    }

    /** A query over the elements of a list or of results, instead of a whole class. */
    protected RealmQuery(RealmCollection<E> collection) {
        this(collection instanceof RealmResults ? ((RealmResults<E>) collection).query.store
                : collection instanceof RealmList ? ((RealmList<E>) collection).store : null, null, collection);
    }

    protected RealmQuery(RealmQuery<E> other) {
        this(other.store, other.clazz, other.base);
        groups.clear();
        groups.push(new Group(other.groups.getLast()));
        sortFields.addAll(other.sortFields);
        sortOrders.addAll(other.sortOrders);
    }

    public boolean isValid() {
        return true;
    }

    // ---- evaluation ----

    @SuppressWarnings("unchecked")
    List<E> run() {
        Group root = groups.getLast();
        List<E> out = new ArrayList<>();
        Collection<?> rows = base != null ? new ArrayList<>(base) : store == null ? new ArrayList<>() : store.rows(clazz);
        for (Object row : rows) {
            if (row != null && root.test(row)) {
                out.add((E) row);
            }
        }
        if (!sortFields.isEmpty()) {
            Comparator<Object> order = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String field = sortFields.get(i);
                Comparator<Object> c = (a, b) -> compareForSort(first(a, field), first(b, field));
                if (sortOrders.get(i) == Sort.DESCENDING) {
                    c = c.reversed();
                }
                order = order == null ? c : order.thenComparing(c);
            }
            out.sort(order);
        }
        return out;
    }

    /** The values that a field path reaches from a row; a to-many link yields each element's value. */
    static List<Object> values(Object row, String path) {
        List<Object> current = new ArrayList<>();
        current.add(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object obj : current) {
                if (obj == null) {
                    continue;
                }
                Field f = RealmStore.model(obj.getClass()).field(names[i]);
                Object value = RealmStore.get(f, obj);
                if (i < names.length - 1 && value instanceof Collection) {
                    next.addAll((Collection<?>) value);
                } else if (i < names.length - 1 && value == null) {
                    continue;
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static Object first(Object row, String path) {
        List<Object> values = values(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static int compareForSort(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        Integer c = compare(a, b);
        return c == null ? 0 : c;
    }

    private static Integer compare(Object a, Object b) {
        if (a == null || b == null) {
            return null;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        return null;
    }

    private static boolean same(Object value, Object expected, Case casing) {
        if (value == null || expected == null) {
            return value == expected;
        }
        if (value instanceof String && expected instanceof String && casing == Case.INSENSITIVE) {
            return ((String) value).equalsIgnoreCase((String) expected);
        }
        Integer c = compare(value, expected);
        return c != null ? c == 0 : value.equals(expected);
    }

    private static String text(Object value, Case casing) {
        return casing == Case.INSENSITIVE ? ((String) value).toLowerCase(Locale.ROOT) : (String) value;
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        Group g = groups.peek();
        if (g.negateNext) {
            p = p.negate();
            g.negateNext = false;
        }
        List<List<Predicate<Object>>> any = g.any;
        any.get(any.size() - 1).add(p);
        return this;
    }

    private RealmQuery<E> match(String field, Predicate<Object> p) {
        return add(row -> {
            for (Object value : values(row, field)) {
                if (p.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Rows whose link (or link list) field points at target; backs @LinkingObjects. */
    RealmQuery<E> linksTo(String field, Object target) {
        return add(row -> {
            Object value = RealmStore.get(RealmStore.model(row.getClass()).field(field), row);
            if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    if (element == target) {
                        return true;
                    }
                }
                return false;
            }
            return value == target;
        });
    }

    // ---- grouping ----

    public RealmQuery<E> beginGroup() {
        Group g = new Group();
        groups.push(g);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("There is no group to end.");
        }
        Group g = groups.pop();
        return add(g::test);
    }

    public RealmQuery<E> or() {
        groups.peek().any.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().negateNext = true;
        return this;
    }

    public RealmQuery<E> a() {
        return beginGroup();
    }

    public RealmQuery<E> C() {
        return or();
    }

    public RealmQuery<E> f() {
        return endGroup();
    }

    // ---- conditions ----

    private RealmQuery<E> equal(String field, Object value, Case casing) {
        return match(field, v -> same(v, value, casing));
    }

    private RealmQuery<E> notEqual(String field, Object value, Case casing) {
        return add(row -> {
            for (Object v : values(row, field)) {
                if (same(v, value, casing)) {
                    return false;
                }
            }
            return true;
        });
    }

    private RealmQuery<E> compared(String field, Object value, Predicate<Integer> test) {
        return match(field, v -> {
            Integer c = compare(v, value);
            return c != null && test.test(c);
        });
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        return equal(field, value, casing);
    }


    public RealmQuery<E> equalTo(String field, Short value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return equal(field, value, Case.SENSITIVE);
    }



    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return equal(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return notEqual(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String field, String value, Case casing) {
        return notEqual(field, value, casing);
    }


    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return notEqual(field, value, Case.SENSITIVE);
    }


    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return notEqual(field, value, Case.SENSITIVE);
    }


    public RealmQuery<E> in(String field, String[] values) {
        return anyOf(field, values, Case.SENSITIVE);
    }







    private RealmQuery<E> anyOf(String field, Object[] values, Case casing) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<Object> list = Arrays.asList(values);
        return match(field, v -> list.stream().anyMatch(x -> same(v, x, casing)));
    }

    public RealmQuery<E> isNull(String field) {
        return match(field, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String field) {
        return match(field, v -> v != null);
    }



    public RealmQuery<E> contains(String field, String value) {
        return contains(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return match(field, v -> v instanceof String && value != null && text(v, casing).contains(text(value, casing)));
    }

    public RealmQuery<E> c(String field, String value, Case casing) {
        return contains(field, value, casing);
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return beginsWith(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return match(field, v -> v instanceof String && value != null && text(v, casing).startsWith(text(value, casing)));
    }



    public RealmQuery<E> greaterThan(String field, long value) {
        return compared(field, value, c -> c > 0);
    }


    public RealmQuery<E> greaterThan(String field, Date value) {
        return compared(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return compared(field, value, c -> c >= 0);
    }


    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return compared(field, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return compared(field, value, c -> c < 0);
    }


    public RealmQuery<E> lessThan(String field, Date value) {
        return compared(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return compared(field, value, c -> c <= 0);
    }


    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return compared(field, value, c -> c <= 0);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return within(field, from, to);
    }


    public RealmQuery<E> between(String field, Date from, Date to) {
        return within(field, from, to);
    }

    private RealmQuery<E> within(String field, Object from, Object to) {
        return match(field, v -> {
            Integer low = compare(v, from);
            Integer high = compare(v, to);
            return low != null && high != null && low >= 0 && high <= 0;
        });
    }

    // ---- sorting and terminals ----

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }



    /** Builds the results; subclasses return their own results type. */
    protected RealmResults<E> createResults(RealmQuery<E> frozen) {
        return new RealmResults<>(frozen);
    }

    public RealmResults<E> findAll() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing an endGroup().");
        }
        return createResults(new RealmQuery<>(this));
    }


    public RealmResults<E> j() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String field) {
        return findAllSorted(field, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String field, Sort order) {
        sort(field, order);
        return findAll();
    }



    public E findFirst() {
        List<E> all = run();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return run().size();
    }




}
