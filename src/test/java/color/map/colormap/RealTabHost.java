package color.map.colormap;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the framework's own TabHost and its tab specs run under Robolectric (see robolectric.properties). Robolectric's
 * built-in TabHost shadow has no tab widget and reports a tab change on every setCurrentTabByTag,
 * even to a tag that no tab has.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The framework's own tab spec, which the built-in shadow also replaces. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
