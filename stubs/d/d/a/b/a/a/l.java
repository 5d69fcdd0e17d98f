/*
 * Stub: a plain stand-in for the app store's update service: its connection (a), its logger (e),
 * and a failed task (a()) for when there is no connection.
 */
package d.d.a.b.a.a;

import android.content.Context;

import d.d.a.b.a.h.p;

public class l {

    public static final UpdateLog e = new UpdateLog("AppUpdateService");

    public final StoreConnection a;

    public l(Context context) {
        a = new StoreConnection(context);
    }

    public static p a() {
        d.d.a.b.a.h.l<Object> source = new d.d.a.b.a.h.l<>();
        source.setException(new IllegalStateException("The app store's update service is not connected"));
        return source.a;
    }
}
