// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder (objectbox-java 2.9.1):
// conditions are tests on the entity fields; string equality ignores case, as 2.9.1's
// equal(Property, String) does.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    final Box<T> box;
    final List<Predicate<T>> conditions = new ArrayList<>();
    final List<Property<T>> orders = new ArrayList<>();

    /**
     * Takes just the box, whereas ObjectBox's constructor also takes a native store handle and
     * entity name; conditions and orders here only gather in lists for Query.
     */
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(e -> {
            Object v = Query.value(property, e);
            return v == null ? value == null : value != null && ((String) v).equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(e -> Boolean.valueOf(value).equals(Query.value(property, e)));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(e -> {
            Object v = Query.value(property, e);
            return v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        orders.add(property);
        return this;
    }

    public Query<T> build() {
        return new Query<>(this);
    }
}
