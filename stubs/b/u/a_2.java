/*
 * Stub: stands in for the versioned-parcel base that b.u.b_2 extends: its three caches and the
 * field framing that b_2 implements.
 */
package b.u;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public abstract class a_2 {

    public final ArrayMap<String, Method> a;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a_2(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> typeCache) {
        a = readCache;
        b = writeCache;
        c = typeCache;
    }

    /** Closes the field being written. */
    public abstract void a();

    /** Makes a parcel for the data that follows. */
    public abstract a_2 b();

    /** Moves to field fieldId for reading; false when it is absent. */
    public abstract boolean a(int fieldId);

    /** Opens field fieldId for writing. */
    public abstract void b(int fieldId);
}
