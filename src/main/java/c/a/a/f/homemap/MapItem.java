/*
 * Plain holder for one saved map row: its image and its text, color and date-time strings.
 */
package c.a.a.f.homemap;

import android.graphics.Bitmap;

public class MapItem {
    public Bitmap image;
    public String text;
    public String color;
    public String dateTime;
}
