/*
 * Stub: stands in for the update manager's interface.
 */
package d.d.a.b.a.a;

public interface AppUpdateManager {
}
