/*
 * Stub: a plain stand-in for the connection to the app store's update service, which cannot be
 * had here. It runs the update requests at once and reports install states to the listeners
 * registered with it. What the store answers is kept in availability, installStatus and
 * availableVersionCode: "no update available" (1) and no install (0) unless a test's own call
 * sets another state.
 */
package d.d.a.b.a.a;

import android.content.Context;

import d.d.a.b.a.d.InstallState;
import d.d.a.b.a.d.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class StoreConnection {

    public static int availability = 1;
    public static int installStatus = 0;
    public static int availableVersionCode = 0;

    public final Context context;
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public StoreConnection(Context context) {
        this.context = context;
    }

    public void send(Runnable request) {
        request.run();
    }

    /** The store's install status changes to status, and each registered listener is told. */
    public void report(int status) {
        installStatus = status;
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
