// Stand-in for ObjectBox's io.objectbox.Cursor (objectbox-java 2.9.1). The generated
// cursors hand their values to the collect calls; the in-memory Box keeps the entity object
// itself, so these calls only assign the id of a new row.
package io.objectbox;

import io.objectbox.internal.CursorFactory;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    /** Open cursor handles and the box each writes to. */
    private static final Map<Long, Box<?>> HANDLES = new HashMap<>();
    private static long nextHandle = 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    static synchronized <T> Cursor<T> open(Box<T> box, CursorFactory<T> factory, BoxStore store) {
        long handle = nextHandle++;
        HANDLES.put(handle, box);
        return factory.createCursor(new Transaction(), handle, store);
    }

    @Override
    public synchronized void close() {
        synchronized (Cursor.class) {
            HANDLES.remove(cursor);
        }
        closed = true;
    }

    private static long complete(long cursor, long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        // A non-zero id is returned as it stands and Box.put then raises its counter to it;
        // ObjectBox rejects such an id above its sequence unless the id is assignable.
        if (keyIfComplete != 0) {
            return keyIfComplete;
        }
        synchronized (Cursor.class) {
            return HANDLES.get(cursor).newId();
        }
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3, int idStr4,
                                        String valueStr4) {
        return complete(cursor, keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags, int idStr1, String valueStr1,
                                        int idStr2, String valueStr2, int idStr3, String valueStr3, int idBA1,
                                        byte[] valueBA1, int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1, int idInt2,
                                        int valueInt2, int idInt3, int valueInt3, int idFloat1, float valueFloat1,
                                        int idDouble1, double valueDouble1) {
        return complete(cursor, keyIfComplete, flags);
    }
}
