// Part of the in-memory stand-in for Realm (io.realm): the object store of one realm, kept by the
// realm's path in the files dir of the app that opens it, for the life of the process. A managed object is the model instance itself.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmFileException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> stores = new HashMap<>();
    private static final Map<Object, RealmStore> managed = Collections.synchronizedMap(new IdentityHashMap<>());
    private static final Map<Class<?>, Model> models = new ConcurrentHashMap<>();

    final String name;
    private final byte[] key;
    private int openCount;
    volatile long version;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    final List<Runnable> observers = new CopyOnWriteArrayList<>();
    /** Per object, its change listeners and the observers that call them after each commit. */
    static final Map<Object, Map<RealmChangeListener<?>, Runnable>> objectListeners = Collections.synchronizedMap(new IdentityHashMap<>());

    private RealmStore(String name, byte[] key) {
        this.name = name;
        this.key = key;
    }

    static final class Table {
        final List<Object> rows = new ArrayList<>();
        final Map<Object, Object> byKey = new HashMap<>();
    }

    /** Persisted fields of a model class, its primary key and its backlink fields. */
    static final class Model {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final List<Field> backlinks = new ArrayList<>();
        Field primaryKey;

        Model(Class<?> type) {
            this.type = type;
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (f.isAnnotationPresent(LinkingObjects.class)) {
                        backlinks.add(f);
                        continue;
                    }
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = f;
                    }
                    fields.add(f);
                }
            }
        }

        Field field(String name) {
            for (Field f : fields) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
            for (Field f : fields) {
                if (f.getName().equalsIgnoreCase(name)) {
                    return f;
                }
            }
            for (Field f : backlinks) {
                if (f.getName().equals(name)) {
                    return f;
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + type.getSimpleName());
        }
    }

    static Model model(Class<?> type) {
        return models.computeIfAbsent(type, Model::new);
    }

    static boolean isModel(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + type.getName(), e);
        }
    }

    /** Marks objects that were deleted from their realm (RealmObject.isValid is false for them). */
    static final RealmStore DELETED = new RealmStore("(deleted)", null);

    /** The store that manages obj, DELETED once it was deleted, null for an unmanaged object. */
    static RealmStore of(Object obj) {
        return obj == null ? null : managed.get(obj);
    }

    /**
     * Runs r on the thread that calls this (through its Looper, when it has one), as Realm's listeners do;
     * a posted run is dropped when the observer was removed meanwhile (Realm calls no removed listener).
     */
    static Runnable onThisThread(Runnable r) {
        android.os.Looper looper = android.os.Looper.myLooper();
        if (looper == null) {
            return r;
        }
        android.os.Handler handler = new android.os.Handler(looper);
        return new Runnable() {
            @Override
            public void run() {
                if (looper.getThread() == Thread.currentThread()) {
                    r.run();
                } else {
                    handler.post(() -> {
                        if (observed(this)) {
                            r.run();
                        }
                    });
                }
            }
        };
    }

    static synchronized boolean observed(Runnable observer) {
        for (RealmStore store : stores.values()) {
            if (store.observers.contains(observer)) {
                return true;
            }
        }
        return false;
    }

    // ---- opening and closing by configuration ----

    /** A realm file lives in the files dir of the app that opens it (a fresh install has none yet). */
    static String path(RealmConfiguration configuration) {
        Context app = Realm.getApplicationContext();
        return (app == null ? "" : app.getFilesDir().getPath()) + configuration.getPath();
    }

    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = stores.get(path(configuration));
        if (store == null) {
            store = new RealmStore(path(configuration), configuration.getEncryptionKey());
            stores.put(store.name, store);
        } else if (!Arrays.equals(store.key, configuration.getEncryptionKey())) {
            throw new RealmFileException("Unable to open a realm at path '" + configuration.getPath() + "': invalid key.");
        }
        store.openCount++;
        return store;
    }

    static synchronized void unobserve(Runnable observer) {
        for (RealmStore store : stores.values()) {
            store.observers.remove(observer);
        }
    }

    static synchronized void close(RealmStore store) {
        store.openCount--;
    }

    static synchronized boolean delete(RealmConfiguration configuration) {
        RealmStore store = stores.get(path(configuration));
        if (store == null) {
            return false;
        }
        if (store.openCount > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
        }
        stores.remove(store.name);
        synchronized (store) {
            for (Table table : store.tables.values()) {
                for (Object row : table.rows) {
                    managed.put(row, DELETED);
                }
            }
        }
        return true;
    }

    // ---- transactions ----

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        snapshot();
    }

    // The store as it was when the transaction began, so cancel() can put it back.
    private Map<Class<?>, Table> savedTables;
    private Map<Object, Object[]> savedValues;
    private Map<Object, List<Object>> savedLists;

    private synchronized void snapshot() {
        savedTables = new LinkedHashMap<>();
        savedValues = new IdentityHashMap<>();
        savedLists = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, Table> entry : tables.entrySet()) {
            Table copy = new Table();
            copy.rows.addAll(entry.getValue().rows);
            copy.byKey.putAll(entry.getValue().byKey);
            savedTables.put(entry.getKey(), copy);
            for (Object row : copy.rows) {
                List<Field> fields = model(row.getClass()).fields;
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fields.get(i), row);
                    if (values[i] instanceof RealmList) {
                        savedLists.put(values[i], new ArrayList<>((RealmList<?>) values[i]));
                    }
                }
                savedValues.put(row, values);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private synchronized void rollback() {
        for (Table table : tables.values()) {
            for (Object row : table.rows) {
                if (!savedValues.containsKey(row)) {
                    managed.put(row, DELETED);
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
            managed.put(entry.getKey(), this);
            List<Field> fields = model(entry.getKey().getClass()).fields;
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), entry.getKey(), entry.getValue()[i]);
            }
        }
        for (Map.Entry<Object, List<Object>> entry : savedLists.entrySet()) {
            ((RealmList) entry.getKey()).clear();
            ((RealmList) entry.getKey()).addAll(entry.getValue());
        }
    }

    /** The lists the transaction changed; their changes show to other threads when it ends (RealmList). */
    final List<RealmList<?>> changedLists = new ArrayList<>();

    private void publishLists() {
        for (RealmList<?> list : changedLists) {
            list.publish();
        }
        changedLists.clear();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changes cannot be committed without a write transaction.");
        }
        try {
            adoptLinked();
            version++;
        } finally {
            publishLists();
            savedTables = null;
            savedValues = null;
            savedLists = null;
            writeLock.unlock();
        }
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    /** Ends the transaction and undoes its changes. */
    void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        try {
            rollback();
            version++;
        } finally {
            publishLists();
            savedTables = null;
            savedValues = null;
            savedLists = null;
            writeLock.unlock();
        }
    }

    // ---- reading ----

    synchronized List<Object> rows(Class<?> type) {
        Table table = tables.get(type);
        return table == null ? new ArrayList<>() : new ArrayList<>(table.rows);
    }

    synchronized boolean isEmpty() {
        for (Table table : tables.values()) {
            if (!table.rows.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private Table table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new Table());
    }

    // ---- writing ----

    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E obj, boolean update, Map<Object, Object> done) {
        if (obj == null) {
            return null;
        }
        RealmStore owner = of(obj);
        if (owner == this) {
            return obj;
        }
        Object seen = done.get(obj);
        if (seen != null) {
            return (E) seen;
        }
        Class<?> type = obj.getClass();
        Model model = model(type);
        Table table = table(type);
        Object target = owner == null ? obj : newInstance(type);
        if (model.primaryKey != null) {
            Object key = get(model.primaryKey, obj);
            if (table.byKey.containsKey(key)) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .(" + type.getSimpleName() + ")");
                }
                target = table.byKey.get(key);
            }
        }
        done.put(obj, target);
        if (target == obj) {
            add(table, model, obj);
            adopt(obj, model, update, done);
        } else {
            copyFields(obj, target, model, update, done);
            if (of(target) != this) {
                add(table, model, target);
            }
        }
        version++;
        return (E) target;
    }

    private void add(Table table, Model model, Object obj) {
        table.rows.add(obj);
        if (model.primaryKey != null) {
            table.byKey.put(get(model.primaryKey, obj), obj);
        }
        managed.put(obj, this);
        for (Field f : model.backlinks) {
            set(f, obj, backlinkResults(f, obj));
        }
    }

    /** Live results of the objects whose field (the @LinkingObjects name) points at target. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RealmResults<?> backlinkResults(Field f, Object target) {
        Class<?> source = (Class<?>) ((java.lang.reflect.ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        RealmQuery query = new RealmQuery(this, source, null);
        query.linksTo(f.getAnnotation(LinkingObjects.class).value(), target);
        return new app.data.realm.z2<>(query);
    }

    /**
     * Makes the links and list elements of a newly managed object managed too. A list field never
     * set becomes an empty managed list, as a managed object's list getter never gives null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void adopt(Object obj, Model model, boolean update, Map<Object, Object> done) {
        for (Field f : model.fields) {
            Object value = get(f, obj);
            if (value == null && RealmList.class.isAssignableFrom(f.getType())) {
                value = newInstance(f.getType());
                set(f, obj, value);
            }
            if (value instanceof RealmModel) {
                Object copy = copy(value, update, done);
                if (copy != value) {
                    set(f, obj, copy);
                }
            } else if (value instanceof RealmList) {
                RealmList list = (RealmList) value;
                list.store = this;
                for (int i = 0; i < list.size(); i++) {
                    Object element = list.get(i);
                    if (element instanceof RealmModel) {
                        Object copy = copy(element, update, done);
                        if (copy != element) {
                            list.set(i, copy);
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void copyFields(Object from, Object to, Model model, boolean update, Map<Object, Object> done) {
        for (Field f : model.fields) {
            Object value = get(f, from);
            if (value instanceof RealmModel) {
                set(f, to, copy(value, update, done));
            } else if (value instanceof RealmList || (value == null && RealmList.class.isAssignableFrom(f.getType()))) {
                List copies = new ArrayList();
                if (value != null) {
                    for (Object element : (RealmList) value) {
                        copies.add(element instanceof RealmModel ? copy(element, update, done) : element);
                    }
                }
                RealmList list = (RealmList) get(f, to);
                if (list == null) {
                    list = (RealmList) newInstance(f.getType());
                    set(f, to, list);
                }
                list.store = this;
                list.clear();
                list.addAll(copies);
            } else {
                set(f, to, value);
            }
        }
    }

    /** An unmanaged copy of a managed object, with its links and lists copied the same way. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    synchronized <E> E detach(E obj, Map<Object, Object> done) {
        if (obj == null || of(obj) != this) {
            return obj;
        }
        Object seen = done.get(obj);
        if (seen != null) {
            return (E) seen;
        }
        Object copy = newInstance(obj.getClass());
        done.put(obj, copy);
        for (Field f : model(obj.getClass()).fields) {
            Object value = get(f, obj);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList list = (RealmList) newInstance(f.getType());
                for (Object element : (RealmList) value) {
                    list.add(detach(element, done));
                }
                value = list;
            }
            set(f, copy, value);
        }
        return (E) copy;
    }

    /** At commit: objects that were linked to managed ones by setters or list adds become managed. */
    private synchronized void adoptLinked() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Table table : new ArrayList<>(tables.values())) {
            for (Object row : new ArrayList<>(table.rows)) {
                adopt(row, model(row.getClass()), true, done);
            }
        }
    }

    synchronized <E> E create(Class<E> type, Object primaryKey, boolean withKey) {
        Model model = model(type);
        if (withKey && model.primaryKey == null) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' does not have a primary key defined.");
        }
        if (!withKey && model.primaryKey != null) {
            throw new IllegalArgumentException("'" + type.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E obj = newInstance(type);
        if (withKey) {
            Object key = primaryKey;
            Class<?> keyType = model.primaryKey.getType();
            if (primaryKey instanceof Number && keyType != primaryKey.getClass()) {
                Number n = (Number) primaryKey;
                key = keyType == int.class || keyType == Integer.class ? Integer.valueOf(n.intValue())
                        : keyType == short.class || keyType == Short.class ? Short.valueOf(n.shortValue()) : Long.valueOf(n.longValue());
            }
            if (table(type).byKey.containsKey(key)) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .(" + type.getSimpleName() + ")");
            }
            set(model.primaryKey, obj, key);
        }
        copy(obj, false, new IdentityHashMap<>());
        return obj;
    }

    /** Removes the objects, and every link and list entry that points at them. */
    synchronized void remove(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object obj : objects) {
            if (of(obj) == this) {
                gone.add(obj);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (Table table : tables.values()) {
            table.rows.removeIf(gone::contains);
            table.byKey.values().removeIf(gone::contains);
        }
        for (Object obj : gone) {
            managed.put(obj, DELETED);
        }
        for (Table table : tables.values()) {
            for (Object row : table.rows) {
                for (Field f : model(row.getClass()).fields) {
                    Object value = get(f, row);
                    if (value instanceof RealmModel && gone.contains(value)) {
                        set(f, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
        version++;
    }

    synchronized void removeAll(Class<?> type) {
        remove(rows(type));
    }
}
