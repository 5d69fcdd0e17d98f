/*
 * Stub: stands in for the install-state listener.
 */
package d.d.a.b.a.d;

public interface c_2 {

    void a(Object state);
}
