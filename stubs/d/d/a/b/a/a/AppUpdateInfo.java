/*
 * Stub: stands in for the update info's base: the intent that starts an update of the given options.
 */
package d.d.a.b.a.a;

import android.app.PendingIntent;

public abstract class AppUpdateInfo {

    public abstract PendingIntent getPendingIntent(AppUpdateOptions options);
}
