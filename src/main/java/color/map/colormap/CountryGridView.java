/*
 * A GridView whose measuring lets it take the full height of all its rows rather than a bounded
 * height, and stores that height in its own layout params.
 */
package color.map.colormap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

public class CountryGridView extends GridView {

    public CountryGridView(Context context) {
        super(context);
        new ArrayList<>();
    }

    public CountryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }

    public CountryGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new ArrayList<>();
    }

    // Measures with an unbounded height so every row is laid out, then keeps that full height.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits a measure spec, whose top two bits
        // hold the mode; with AT_MOST the grid takes as much height as its rows need.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // This needs layout params already set by a parent.
        params.height = getMeasuredHeight();
    }
}
