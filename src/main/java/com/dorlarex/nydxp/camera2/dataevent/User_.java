/*
 * Describes User to ObjectBox: entity id 2, its class and names, the cursor factory, the id
 * getter, and its two properties. Every interface method returns one of the static fields, so each
 * call returns the same objects. Static fields initialise in textual order, so __INSTANCE must
 * stay above the Property fields that take it, and id and name must stay above __ALL_PROPERTIES.
 * UserCursor reads name.id and __ID_GETTER from here, so property ids changed here change which
 * slot it writes.
 */
package com.dorlarex.nydxp.camera2.dataevent;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties of entity User, in the ids of MyObjectBox.buildEntityUser (written by hand in the
 * shape objectbox-processor 2.9.1 gives).
 */
public final class User_ implements EntityInfo<User> {

    public static final String __ENTITY_NAME = "User";

    public static final int __ENTITY_ID = 2;

    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final String __DB_NAME = "User";

    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Created before the properties below; moving it lower would hand them a null entity.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * Ordinal 0, property id 1, type long, the flag true marking it as the id property, and db
     * name "id".
     */
    public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2; UserCursor passes this id 2 as the string slot when name is not
     * null.
     */
    public final static Property<User> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * The cast is unchecked because Java cannot create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{id, name};

    public final static Property<User> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.id;
        }
    }
}
