/*
 * Stub: stands in for the colour picker library's helper that turns density-independent pixels
 * into pixels.
 */
package e.a.a;

import android.content.Context;
import android.util.TypedValue;

public class Units {

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
