/*
 * Stub: stands in for the colour picker library's picker, whose fields its caller sets and reads
 * one by one: the colours (or the default_colors array read into typedArray), the columns, the
 * margins, the button drawable (round_button when roundColorButton), the default colour, the title,
 * the button texts, the inflated view with its palette and buttons, the adapter, the dialog and the
 * listener.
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

public class ColorPicker {

    /** Told of the chosen colour, or of a cancel. */
    public interface OnChooseColorListener {
        default void onChooseColor(int position, int color) {
        }

        default void onCancel() {
        }
    }

    public OnChooseColorListener onChooseColorListener;
    public ArrayList<ColorPal> colors;
    public ColorViewAdapter colorViewAdapter;
    public TypedArray typedArray;
    public WeakReference<Activity> activityRef;
    public int columns = 5;
    public String title;
    public int marginLeft, marginTop, marginRight, marginBottom;
    public int colorButtonDrawable;
    public String negativeText = "Cancel";
    public String positiveText = "OK";
    public boolean roundColorButton;
    public WeakReference<ColorPickerDialog> dialogRef;
    public RecyclerView recyclerView;
    public int defaultColor;
    public View dialogView;
    public Button positiveButton, negativeButton;

    public ColorPicker(Activity activity) {
        activityRef = new WeakReference<>(activity);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.color_picker_dialog, null);
        recyclerView = dialogView.findViewById(R.id.color_palette);
        positiveButton = dialogView.findViewById(R.id.positive);
        negativeButton = dialogView.findViewById(R.id.negative);
    }

    public void dismiss() {
        ColorPickerDialog dialog = dialogRef == null ? null : dialogRef.get();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
