// Stand-in for ObjectBox's io.objectbox.ModelBuilder (objectbox-java 2.9.1): the
// in-memory store keeps no schema, so the model is only checked for a complete entity list.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final List<String> entities = new ArrayList<>();

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        entities.add(name);
        return new EntityBuilder();
    }

    /**
     * Yields only comma-joined entity names in the platform charset, whereas ObjectBox serializes
     * a FlatBuffers model with the ids, uids, flags and properties passed in.
     */
    public byte[] build() {
        return String.join(",", entities).getBytes();
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
