/*
 * Stub: stands in for the update options: the update type asked for (0 flexible, 1 immediate).
 */
package d.d.a.b.a.a;

public class AppUpdateOptions {

    public final int appUpdateType;

    public AppUpdateOptions(int type) {
        appUpdateType = type;
    }

    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
