// Stand-in for ObjectBox's io.objectbox.BoxStore (objectbox-java 2.9.1): one in-memory
// Box per registered entity.
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), new Box<>(this, info));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        if (closed) {
            throw new IllegalStateException("Store is closed");
        }
        return box;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // Only a flag is set: boxes fetched before close keep working, whereas ObjectBox rejects
        // any use of a closed store.
        closed = true;
    }
}
