/*
 * Stub: stands in for the update info of a package: available version code (b), availability (c,
 * 2 when an update is available), install status (d, 11 when downloaded), and an intent for each
 * update type allowed.
 */
package d.d.a.b.a.a;

import android.app.PendingIntent;

public class n extends a_2 {

    public final String a;
    public final int b;
    public final int c;
    public final int d;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateIntent;

    public n(String packageName, int availableVersionCode, int availability, int installStatus,
            PendingIntent flexibleIntent, PendingIntent immediateIntent) {
        a = packageName;
        b = availableVersionCode;
        c = availability;
        d = installStatus;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
    }

    @Override
    public PendingIntent a(c_2 options) {
        return options.a == 0 ? flexibleIntent : immediateIntent;
    }
}
