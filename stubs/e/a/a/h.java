/*
 * Stub: stands in for the colour picker library's drawable resources.
 */
package e.a.a;

import color.map.colormap.R;

public final class h {
    public static final int round_button = R.drawable.round_button;
}
