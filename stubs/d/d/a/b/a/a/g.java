/*
 * Stub: stands in for the update-info request: answers with the store's update info for the
 * package, with the intents that start an update when one is available.
 */
package d.d.a.b.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class g implements Runnable {

    public final l service;
    public final String packageName;
    public final d.d.a.b.a.h.l<Object> result;

    public g(l service, d.d.a.b.a.h.l source, String packageName, d.d.a.b.a.h.l result) {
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
        result.setResult(new n(packageName, StoreConnection.availableVersionCode,
                StoreConnection.availability, StoreConnection.installStatus, flexible, immediate));
    }

    private PendingIntent updateIntent(int type) {
        Context context = service.a.context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        return PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
