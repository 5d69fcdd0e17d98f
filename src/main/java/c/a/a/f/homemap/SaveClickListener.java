/*
 * On a tap of a map row, records which map was picked and then moves to the map screen. It writes
 * the row's text and color, joined by the same separator used in the data file names, to a single
 * file that each tap overwrites, then fires the home-to-map navigation action from the row's swipe
 * view.
 */
package c.a.a.f.homemap;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.navigation.Navigation;

import color.map.colormap.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveClickListener implements View.OnClickListener {
    public final MapListAdapter.ViewHolder holder;

    public SaveClickListener(MapListAdapter mai, MapListAdapter.ViewHolder viewHolder) {

        holder = viewHolder;

    }

    @Override
    public void onClick(View v) {

        //add to filr
        // create instance
        ContextWrapper cw = new ContextWrapper(v.getContext().getApplicationContext());
        // get main dir under cw
        File directory = cw.getDir("MainMap", Context.MODE_PRIVATE);
        // The file sits inside a private directory of the same name; opening a FileOutputStream
        // replaces any earlier content.
        File path = new File(directory, "MainMap");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            String whole = holder.textMap.getText().toString() + "splitterrrrrrrrrr" + holder.colorMap.getText().toString();
            fos.write((whole).getBytes());
        } catch (Exception e) {
            // A write failure is only printed; the navigation below runs anyway.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The nav controller is looked up from the swipe view, so the row must sit inside a
        // navigation host.
        Navigation.createNavigateOnClickListener(R.id.action_home_to_map).onClick(holder.swipe);

    }
}
