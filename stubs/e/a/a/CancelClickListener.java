/*
 * Stub: stands in for the colour picker library's cancel listener: tells the picker's listener and
 * closes the dialog.
 */
package e.a.a;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final ColorPicker picker;

    public CancelClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.onChooseColorListener != null) {
            picker.onChooseColorListener.onCancel();
        }
        picker.dismiss();
    }
}
