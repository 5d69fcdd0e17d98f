/*
 * Stub: stands in for the colour picker library's cancel listener: tells the picker's listener and
 * closes the dialog.
 */
package e.a.a;

import android.view.View;

public class c_2 implements View.OnClickListener {

    public final d_2 picker;

    public c_2(d_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.a != null) {
            picker.a.a();
        }
        picker.dismiss();
    }
}
