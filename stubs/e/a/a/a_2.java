/*
 * Stub: stands in for the colour picker library's colour entry: a colour and whether it is chosen.
 */
package e.a.a;

public class a_2 {

    public int a;
    public boolean b;

    public a_2(int color, boolean checked) {
        a = color;
        b = checked;
    }
}
