// Stand-in for ObjectBox's io.objectbox.query.Query (objectbox-java 2.9.1).
package io.objectbox.query;

import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    static Object value(Property<?> property, Object entity) {
        try {
            Field f = entity.getClass().getDeclaredField(property.name);
            f.setAccessible(true);
            return f.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no field " + property.name, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<T> find() {
        List<T> found = new ArrayList<>();
        // Scans all rows from getAll and reads fields reflectively from the entity's own class,
        // whereas ObjectBox runs conditions and ordering in its native core.
        for (T row : builder.box.getAll()) {
            boolean ok = true;
            for (Predicate<T> c : builder.conditions) {
                ok &= c.test(row);
            }
            if (ok) found.add(row);
        }
        for (int i = builder.orders.size() - 1; i >= 0; i--) {
            Property<T> p = builder.orders.get(i);
            found.sort(Comparator.comparing(e -> (Comparable) value(p, e),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }
}
