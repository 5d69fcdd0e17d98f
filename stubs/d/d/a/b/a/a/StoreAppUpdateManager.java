/*
 * Stub: a plain stand-in for the update manager: the service and the app's context, and the
 * install-state listeners registered and unregistered with the service's connection.
 */
package d.d.a.b.a.a;

import android.content.Context;

import d.d.a.b.a.d.InstallStateUpdatedListener;

public class StoreAppUpdateManager implements AppUpdateManager {

    public final AppUpdateService service;
    public final Context context;

    public StoreAppUpdateManager(AppUpdateService service, Context context) {
        this.service = service;
        this.context = context;
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        service.connection.listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        service.connection.listeners.remove(listener);
    }
}
