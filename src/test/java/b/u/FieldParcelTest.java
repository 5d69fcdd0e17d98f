/*
 * Checks on a real Parcel under Robolectric that fields written through b_2 are found again by
 * their ids in order. It also checks that ids never written are not found.
 */
package b.u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldParcelTest {

    /** Fields 2 and 10, each holding an int, closed with their sizes. */
    private static Parcel twoFields() {
        Parcel parcel = Parcel.obtain();
        b_2 writer = new b_2(parcel);
        writer.b(2);
        parcel.writeInt(22);
        writer.b(10);
        parcel.writeInt(1010);
        writer.a();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void fieldsAreReadBackByIdInOrder() {
        Parcel parcel = twoFields();
        // The test expects the first int of the written parcel to be 12.
        assertEquals(12, parcel.readInt());
        parcel.setDataPosition(0);
        b_2 reader = new b_2(parcel);
        // After each true result the next int read is that field's value, so the parcel is left
        // positioned inside the field.
        assertTrue(reader.a(2));
        assertEquals(22, parcel.readInt());
        assertTrue(reader.a(10));
        assertEquals(1010, parcel.readInt());

        parcel.setDataPosition(0);
        // A b_2 obtained from b() on a fresh reader still finds field 10.
        b_2 sub = (b_2) new b_2(parcel).b();
        assertTrue(sub.a(10));
        assertEquals(1010, parcel.readInt());
    }

    @Test
    public void absentFieldIsFalse() {
        b_2 reader = new b_2(twoFields());
        // Both an id between the written ones and an id past the last give false.
        assertFalse(reader.a(5));
        assertFalse(reader.a(11));
    }
}
