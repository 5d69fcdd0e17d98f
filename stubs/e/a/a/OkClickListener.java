/*
 * Stub: stands in for the colour picker library's OK listener: hands the chosen colour to the
 * picker's listener and closes the dialog.
 */
package e.a.a;

import android.view.View;

public class OkClickListener implements View.OnClickListener {

    public final ColorPicker picker;

    public OkClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        int position = picker.colorViewAdapter.colorPosition;
        if (picker.onChooseColorListener != null && position >= 0) {
            picker.onChooseColorListener.onChooseColor(position, picker.colorViewAdapter.colors.get(position).color);
        }
        picker.dismiss();
    }
}
