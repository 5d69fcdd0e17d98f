/*
 * Stub: stands in for the colour picker library's OK listener: hands the chosen colour to the
 * picker's listener and closes the dialog.
 */
package e.a.a;

import android.view.View;

public class b_2 implements View.OnClickListener {

    public final d_2 picker;

    public b_2(d_2 picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        int position = picker.d.e_4;
        if (picker.a != null && position >= 0) {
            picker.a.a(position, picker.d.d.get(position).a);
        }
        picker.dismiss();
    }
}
