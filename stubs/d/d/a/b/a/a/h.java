/*
 * Stub: stands in for the complete-update request: a downloaded update (11) is installed, and the
 * listeners are told of installing (3) and installed (4); without one the task fails.
 */
package d.d.a.b.a.a;

public class h implements Runnable {

    public final l service;
    public final String packageName;
    public final d.d.a.b.a.h.l<Object> result;

    public h(l service, d.d.a.b.a.h.l source, d.d.a.b.a.h.l result, String packageName) {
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
        service.a.report(3);
        service.a.report(4);
        result.setResult(null);
    }
}
