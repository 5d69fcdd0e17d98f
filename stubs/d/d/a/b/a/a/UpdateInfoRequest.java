/*
 * Stub: stands in for the update-info request: answers with the store's update info for the
 * package, with the intents that start an update when one is available.
 */
package d.d.a.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import d.d.a.b.a.h.TaskCompletionSource;

public class UpdateInfoRequest implements Runnable {

    public final AppUpdateService service;
    public final String packageName;
    public final TaskCompletionSource<Object> result;

    public UpdateInfoRequest(AppUpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.service = service;
        this.packageName = packageName;
        this.result = result;
    }

    @Override
    public void run() {
        PendingIntent flexible = null;
        PendingIntent immediate = null;
        if (StoreConnection.availability == 2) {
            flexible = updateIntent(0);
            immediate = updateIntent(1);
        }
        result.setResult(new PackageUpdateInfo(packageName, StoreConnection.availableVersionCode,
                StoreConnection.availability, StoreConnection.installStatus, flexible, immediate));
    }

    /**
     * These intents are built here as a plain view of the store's details page, unlike the
     * library, which takes the update intents from the store's own reply.
     */
    private PendingIntent updateIntent(int type) {
        Context context = service.connection.context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        return PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
