/*
 * Stub: stands in for the update info of a package: available version code, update availability
 * (2 when an update is available), install status (11 when downloaded), and an intent for each
 * update type allowed.
 */
package d.d.a.b.a.a;

import android.app.PendingIntent;

public class PackageUpdateInfo extends AppUpdateInfo {

    public final String packageName;
    public final int availableVersionCode;
    public final int updateAvailability;
    public final int installStatus;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateIntent;

    public PackageUpdateInfo(String packageName, int availableVersionCode, int availability, int installStatus,
            PendingIntent flexibleIntent, PendingIntent immediateIntent) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        updateAvailability = availability;
        this.installStatus = installStatus;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
    }

    @Override
    public PendingIntent getPendingIntent(AppUpdateOptions options) {
        return options.appUpdateType == 0 ? flexibleIntent : immediateIntent;
    }
}
