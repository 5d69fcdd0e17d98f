/*
 * Stub: stands in for the library helper that turns density-independent pixels into pixels.
 */
package d.d.a.b.a.h;

import android.content.Context;
import android.util.TypedValue;

public class e_2 {

    public static int a(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
