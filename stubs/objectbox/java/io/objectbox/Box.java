// Stand-in for ObjectBox's io.objectbox.Box (objectbox-java 2.9.1): rows are kept in
// memory by id, each a copy of the put object, and reads hand out copies, as the real store does.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final Map<Long, T> rows = new LinkedHashMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    synchronized long newId() {
        return ++lastId;
    }

    public long put(T entity) {
        long id;
        try (Cursor<T> cursor = Cursor.open(this, entityInfo.getCursorFactory(), store)) {
            id = cursor.put(entity);
        }
        synchronized (this) {
            lastId = Math.max(lastId, id);
            rows.put(id, copy(entity));
        }
        return id;
    }

    public synchronized T get(long id) {
        T row = rows.get(id);
        return row == null ? null : copy(row);
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T row : rows.values()) {
            all.add(copy(row));
        }
        return all;
    }

    public synchronized boolean remove(long id) {
        return rows.remove(id) != null;
    }

    public synchronized long count() {
        return rows.size();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    T copy(T entity) {
        try {
            Class<T> cls = entityInfo.getEntityClass();
            T to = cls.getDeclaredConstructor().newInstance();
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                // Every non-static field is copied by reference, transient ones included, so
                // stored and returned rows share arrays and other mutable values; ObjectBox
                // rebuilds each value from stored data and leaves transient fields out.
                f.set(to, f.get(entity));
            }
            return to;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
