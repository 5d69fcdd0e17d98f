/*
 * Stub: stands in for the update options: the update type asked for (0 flexible, 1 immediate).
 */
package d.d.a.b.a.a;

public class c_2 {

    public final int a;

    public c_2(int type) {
        a = type;
    }

    public static c_2 a(int type) {
        return new c_2(type);
    }
}
