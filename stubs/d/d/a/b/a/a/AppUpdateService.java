/*
 * Stub: a plain stand-in for the app store's update service: its connection, its logger, and a
 * failed task for when there is no connection.
 */
package d.d.a.b.a.a;

import android.content.Context;

import d.d.a.b.a.h.Task;
import d.d.a.b.a.h.TaskCompletionSource;

public class AppUpdateService {

    public static final UpdateLog logger = new UpdateLog("AppUpdateService");

    public final StoreConnection connection;

    public AppUpdateService(Context context) {
        connection = new StoreConnection(context);
    }

    public static Task notConnectedTask() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("The app store's update service is not connected"));
        return source.task;
    }
}
