/*
 * Stub: stands in for the colour picker library's picker, whose fields its caller sets and reads
 * one by one: the colours (c, or the default_colors array read into f), the columns (h), the
 * margins (j_2, k_2, l, m), the button drawable (n, or round_button when q), the default colour (u),
 * the title (i_2), the button texts (p, o), the inflated view (v) with its palette (t) and buttons
 * (w, x), the adapter (d), the dialog (s) and the listener (a).
 */
package e.a.a;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import color.map.colormap.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class d_2 {

    /** Told of the chosen colour, or of a cancel. */
    public interface a_2 {
        default void a(int position, int color) {
        }

        default void a() {
        }
    }

    public a_2 a;
    public ArrayList<e.a.a.a_2> c;
    public e_2 d;
    public TypedArray f;
    public WeakReference<Activity> g;
    public int h = 5;
    public String i_2;
    public int j_2, k_2, l, m;
    public int n;
    public String o = "Cancel";
    public String p = "OK";
    public boolean q;
    public WeakReference<f> s;
    public RecyclerView t;
    public int u;
    public View v;
    public Button w, x;

    public d_2(Activity activity) {
        g = new WeakReference<>(activity);
        v = LayoutInflater.from(activity).inflate(R.layout.color_picker_dialog, null);
        t = v.findViewById(R.id.color_palette);
        w = v.findViewById(R.id.positive);
        x = v.findViewById(R.id.negative);
    }

    public void dismiss() {
        f dialog = s == null ? null : s.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
