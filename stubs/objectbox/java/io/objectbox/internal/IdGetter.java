// Stand-in for ObjectBox's io.objectbox.internal.IdGetter (objectbox-java 2.9.1).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
