/*
 * Stub: stands in for the update service's logger.
 */
package d.d.a.b.a.a;

import android.util.Log;

import java.util.Locale;

public class UpdateLog {

    public final String tag;

    public UpdateLog(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }
}
