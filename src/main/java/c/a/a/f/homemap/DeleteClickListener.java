/*
 * Removes one saved map when a row's delete button is tapped. It drops the row from the adapter's
 * list and from the tracked swipe layouts, tells the list what changed, closes every shown swipe
 * row, then deletes the map's data file and its image from app storage. Both file names are
 * rebuilt from the text currently shown in the row, so the files are found only if they were
 * written under those same names.
 */
package c.a.a.f.homemap;

import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import d.b.a.d.SwipeItemManager;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    /**
     * Adapter position captured when the row was bound; it is the index removed from the list.
     */
    public final int position;
    public final MapListAdapter.ViewHolder holder;
    public final MapListAdapter mai;

    public DeleteClickListener(MapListAdapter mai, MapListAdapter.ViewHolder viewHolder, int position) {
        this.mai = mai;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Removing the layout first keeps the deleted row's layout out of the close loop below.
        mai.itemManager.shownLayouts.remove(holder.swipe);
        mai.items.remove(position);
        mai.notifyItemRangeRemoved(position, 1);
        // Marks rows from the removed index to the end as changed so they rebind and their
        // listeners pick up the shifted positions.
        mai.notifyItemRangeChanged(position, mai.items.size());
        // close all open swipe items
        SwipeItemManager itemManager = mai.itemManager;
        // Multiple mode remembers a collection of open positions, single mode one position, where
        // -1 stands for none.
        if (itemManager.mode == Attributes.Mode.Multiple) {
            itemManager.openPositions.clear();
        } else {
            itemManager.openPosition = -1;
        }
        for (SwipeLayout layout : itemManager.shownLayouts) {
            layout.close(true, true);
        }


        File dir = v.getContext().getFilesDir();
        // The data file name is the row's map text and color text joined by the separator, inside
        // the app's files directory; the result of delete is ignored.
        File file = new File(dir, holder.textMap.getText().toString()+"splitterrrrrrrrrr"+holder.colorMap.getText().toString());
        file.delete();

        ContextWrapper cw1 = new ContextWrapper(v.getContext().getApplicationContext());
        // get image dir under cw
        File imageDir = cw1.getDir("Images", v.getContext().MODE_PRIVATE);
        // to be shown image file
        File imageFile = new File(imageDir, holder.textMap.getText().toString()+"_image.jpg");
        // create log for path and check more easily
        Log.d("attempt", "path: " + imageFile.getAbsolutePath());
        imageFile.delete();
    }

};
