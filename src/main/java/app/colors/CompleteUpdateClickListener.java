/*
 * Click handler that asks the app update service to complete the pending update for the app's own
 * package, or runs the service's not-connected path when no connection exists.
 */
package app.colors;

import android.view.View;

import color.map.colormap.MainActivity;

import d.d.a.b.a.a.AppUpdateService;
import d.d.a.b.a.a.CompleteUpdateRequest;
import d.d.a.b.a.a.StoreAppUpdateManager;
import d.d.a.b.a.h.TaskCompletionSource;

public class CompleteUpdateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // activity.appUpdateManager must be a StoreAppUpdateManager, or this cast throws
        // ClassCastException.
        StoreAppUpdateManager updateManager = (StoreAppUpdateManager) activity.appUpdateManager;
        AppUpdateService updateService = updateManager.service;
        String packageName = updateManager.context.getPackageName();
        // Without a service connection the request is not sent, and notConnectedTask() runs instead.
        if (updateService.connection != null) {
            AppUpdateService.logger.log(4, "completeUpdate(%s)", new Object[]{packageName});
            // One TaskCompletionSource fills both task arguments of the request; its task is not
            // kept, so the click handler never sees the outcome.
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            updateService.connection.send(new CompleteUpdateRequest(updateService, taskSource, taskSource, packageName));
        } else {
            AppUpdateService.notConnectedTask();
        }
    }
}
