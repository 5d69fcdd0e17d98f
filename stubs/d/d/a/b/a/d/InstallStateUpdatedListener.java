/*
 * Stub: stands in for the install-state listener.
 */
package d.d.a.b.a.d;

public interface InstallStateUpdatedListener {

    void onStateUpdate(Object state);
}
