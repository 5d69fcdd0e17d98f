/*
 * Stub: stands in for the vector path finder's drawable: the named paths of a vector drawable,
 * drawn at every draw with the fill (g), stroke colour (e) and stroke width (f) they hold then.
 */
package d.c.a;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

public class VectorPathsDrawable extends Drawable {

    /** One named path. */
    public static class FullPath {
        public final Path path;
        public int g;
        public int e;
        public float f;

        public FullPath(Path path, int fillColor, int strokeColor, float strokeWidth) {
            this.path = path;
            g = fillColor;
            e = strokeColor;
            f = strokeWidth;
        }
    }

    public final Map<String, FullPath> paths = new LinkedHashMap<>();
    public final int width, height;
    public final float viewportWidth, viewportHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VectorPathsDrawable(int width, int height, float viewportWidth, float viewportHeight) {
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
        for (FullPath item : paths.values()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.g);
            canvas.drawPath(item.path, paint);
            if (item.f > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(item.f);
                paint.setColor(item.e);
                canvas.drawPath(item.path, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    /**
     * Alpha and colour filters are ignored in this stub, so the paths are always drawn in their
     * own colours; the library's vector drawable applies both when drawing.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
