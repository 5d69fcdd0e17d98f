/*
 * A ListView with no behavior of its own: each of its three constructors passes its arguments to
 * the matching ListView constructor.
 */
package color.map.colormap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;

public class CountryListView extends ListView {

    public CountryListView(Context context) {
        super(context);
        new ArrayList<>();
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }

    public CountryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList<>();
    }

}
