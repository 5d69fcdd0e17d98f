/*
 * Stub: stands in for an install state: its status (a).
 */
package d.d.a.b.a.d;

public class d_2 {

    public final int a;

    public d_2(int status) {
        a = status;
    }
}
