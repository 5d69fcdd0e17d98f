/*
 * Stub: stands in for the complete-update request: a downloaded update (11) is installed, and the
 * listeners are told of installing (3) and installed (4); without one the task fails.
 */
package d.d.a.b.a.a;

import d.d.a.b.a.h.TaskCompletionSource;

public class CompleteUpdateRequest implements Runnable {

    public final AppUpdateService service;
    public final String packageName;
    public final TaskCompletionSource<Object> result;

    public CompleteUpdateRequest(AppUpdateService service, TaskCompletionSource source, TaskCompletionSource result, String packageName) {
        this.service = service;
        this.result = result;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        if (StoreConnection.installStatus != 11) {
            result.setException(new IllegalStateException("No downloaded update for " + packageName));
            return;
        }
        service.connection.report(3);
        service.connection.report(4);
        result.setResult(null);
    }
}
