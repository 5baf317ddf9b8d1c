// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (objectbox-java 2.9.1).
package io.objectbox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoxStoreBuilder {
    private final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    /** The store lives in memory, so the Android context only names no place. */
    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        // The model is read as comma-separated entity names, not as ObjectBox's binary model, and
        // each build starts empty with nothing persisted.
        List<String> names = Arrays.asList(new String(model).split(","));
        for (EntityInfo<?> info : entityInfoList) {
            if (!names.contains(info.getEntityName())) {
                throw new IllegalStateException("entity " + info.getEntityName() + " is not in the model");
            }
        }
        return new BoxStore(entityInfoList);
    }
}
