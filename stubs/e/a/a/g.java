/*
 * Stub: stands in for the colour picker library's array resources.
 */
package e.a.a;

import color.map.colormap.R;

public final class g {
    public static final int default_colors = R.array.default_colors;
}
