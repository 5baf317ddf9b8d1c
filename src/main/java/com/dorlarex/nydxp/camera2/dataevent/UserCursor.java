/*
 * Maps a User to ObjectBox's native put call. The Factory builds one cursor per transaction
 * handle, and User_ supplies the entity info, id getter and name property id. put fills only the
 * first string slot, leaves every other slot at id 0, and writes the store's returned id back into
 * the entity.
 */
package com.dorlarex.nydxp.camera2.dataevent;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes a User in one call, as PictureCursor's final call does (written by hand in the shape
 * objectbox-processor 2.9.1 gives).
 */
public final class UserCursor extends Cursor<User> {
    private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * Cached once per class load; this is the property id 2 that User_.name declares.
     */
    private final static int __ID_name = User_.name.id;

    public UserCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(User entity) {
        String name = entity.name;
        // Property id 0 marks a slot as empty, so a null name is written as no value instead of as
        // a string.
        int __id2 = name != null ? __ID_name : 0;
        // FIRST and COMPLETE together make this single native call the whole put; an entity id of
        // 0 asks the store to assign a new id.
        long __assignedId = collect313311(this.cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, name, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a second put of the same object updates it rather than
        // inserting a copy.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
