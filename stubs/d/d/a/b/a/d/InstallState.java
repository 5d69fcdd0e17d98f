/*
 * Stub: stands in for an install state: its status.
 */
package d.d.a.b.a.d;

public class InstallState {

    public final int installStatus;

    public InstallState(int status) {
        installStatus = status;
    }
}
