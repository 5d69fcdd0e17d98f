/*
 * Stub: stands in for the colour picker library's id resources.
 */
package e.a.a;

import color.map.colormap.R;

public final class i {
    public static final int title = R.id.title;
}
