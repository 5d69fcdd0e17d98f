/*
 * Stub: stands in for the colour picker library's colour entry: a colour and whether it is chosen.
 */
package e.a.a;

public class ColorPal {

    public int color;
    public boolean check;

    public ColorPal(int color, boolean checked) {
        this.color = color;
        check = checked;
    }
}
