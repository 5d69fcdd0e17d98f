/*
 * Frames parcel fields for writing and locates them for reading. b(int) closes the open field,
 * records where the new one starts and writes a placeholder size and the id. a() backfills the
 * size, so it must also run after the last field. a(int) walks headers forward by their sizes, and
 * b() opens a nested instance bounded by the field last read.
 */
package b.u;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes numbered fields of a {@link Parcel}, each field prefixed by its size and id.
 */
public class b_2 extends a_2 {

    /**
     * Maps each written field id to the parcel position of its header, so that a() can go back and
     * patch the size.
     */
    public final SparseIntArray d_4 = new SparseIntArray();

    // The current field number and position.
    public int i = -1;
    public int j = 0;
    public int k = -1;

    public final Parcel e;

    public final int f;
    public final int g;

    public final String h;

    public b_2(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public b_2(Parcel p, int start, int end, String prefix,
            ArrayMap<String, Method> readCache,
            ArrayMap<String, Method> writeCache,
            ArrayMap<String, Class> typeCache) {
        super(readCache, writeCache, typeCache);
        e = p;
        f = start;
        g = end;
        j = f;
        h = prefix;
    }

    @Override
    public a_2 b() {
        // The nested range starts at the current position and ends at g if no field has been read
        // yet, else at j, the end of the field last read.
        return new b_2(e, e.dataPosition(),
                j == f ? g : j, h + "  ", a, b, c);
    }

    @Override
    public void a() {
        if (i >= 0) {
            int val = d_4.get(i);
            int current = e.dataPosition();
            e.setDataPosition(val);
            // The stored size counts the 8-byte header too: a header at 100 with data ending at
            // 120 stores 20. That lets a(int) reach the next header with j += size.
            e.writeInt(current - val);
            e.setDataPosition(current);
        }
    }

    @Override
    public boolean a(int fieldNumber) {
        while (j < g) {
            if (k == fieldNumber) {
                return true;
            } else if (k > fieldNumber) {
                // We've already passed the desired field, return false.
                return false;
            }
            e.setDataPosition(j);
            int size = e.readInt();
            k = e.readInt();
            j += size;
        }
        return k == fieldNumber;
    }

    @Override
    public void b(int fieldId) {
        a();

        i = fieldId;
        d_4.put(i, e.dataPosition());
        // Write a dummy size and the field id.
        e.writeInt(0);
        e.writeInt(fieldId);
    }
}
