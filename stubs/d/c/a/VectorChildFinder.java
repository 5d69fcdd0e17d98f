/*
 * Stub: stands in for the vector path finder: reads the named paths of a vector drawable resource,
 * shows them on the ImageView, and finds a path by name (null when the drawable has none of it).
 */
package d.c.a;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.widget.ImageView;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class VectorChildFinder {

    // Attribute ids in ascending order, as obtainAttributes needs them.
    private static final int[] VECTOR_ATTRS = {android.R.attr.height, android.R.attr.width,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    private static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor,
            android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth};

    public final VectorPathsDrawable drawable;

    public VectorChildFinder(Context context, int drawableId, ImageView imageView) {
        Resources resources = context.getResources();
        VectorPathsDrawable vector = null;
        try (XmlResourceParser parser = resources.getXml(drawableId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("vector")) {
                    TypedArray a = resources.obtainAttributes(parser, VECTOR_ATTRS);
                    vector = new VectorPathsDrawable(a.getDimensionPixelSize(1, 0), a.getDimensionPixelSize(0, 0),
                            a.getFloat(2, 1), a.getFloat(3, 1));
                    a.recycle();
                } else if (parser.getName().equals("path") && vector != null) {
                    TypedArray a = resources.obtainAttributes(parser, PATH_ATTRS);
                    vector.paths.put(a.getString(0), new VectorPathsDrawable.FullPath(
                            PathParser.createPathFromPathData(a.getString(2)),
                            a.getColor(1, 0), a.getColor(3, 0), a.getFloat(4, 0)));
                    a.recycle();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new Resources.NotFoundException("Can't read the vector drawable " + drawableId);
        }
        drawable = vector;
        imageView.setImageDrawable(drawable);
    }

    public VectorPathsDrawable.FullPath findPathByName(String name) {
        return drawable.paths.get(name);
    }
}
