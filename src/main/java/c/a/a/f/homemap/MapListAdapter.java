/*
 * Shows the saved maps as swipeable list rows and wires each row's actions. The adapter owns the
 * item list that DeleteClickListener edits; onBindViewHolder fills a row from its MapItem,
 * attaches a surface click that records the map's text and color and navigates, and a delete
 * listener bound to the row's position. Each binding also registers the row's swipe layout with
 * the inherited item manager, which tracks open positions and the layouts currently shown, so that
 * a delete can close them all.
 */
package c.a.a.f.homemap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import color.map.colormap.R;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import d.b.a.c.RecyclerSwipeAdapter;
import d.b.a.d.SwipeItemManager;

import java.util.ArrayList;

public class MapListAdapter  extends RecyclerSwipeAdapter {


    /**
     * Backing list shared with the delete listener, which removes entries from it; its size is the
     * item count.
     */
    public ArrayList<MapItem> items;
    public Context context;

    public MapListAdapter(Context context, ArrayList<MapItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.homefragment_items, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        MapItem item = items.get(position);
        holder.textMap.setText(item.text);
        holder.colorMap.setText(item.color);
        holder.savedImage.setImageBitmap(item.image);
        holder.dateTime.setText(item.dateTime);
        holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The bottom_wraper view is revealed by dragging from the right edge and pulls out
        // alongside the surface.
        holder.swipe.addDrag(SwipeLayout.DragEdge.Right, holder.swipe.findViewById(R.id.bottom_wraper));
        holder.swipe.addSwipeListener(new MapSwipeListener(this));
        // Only a tap on the row surface, not on the revealed buttons, goes through
        // SaveClickListener.
        holder.swipe.getSurfaceView().setOnClickListener(new SaveClickListener(this, holder));


        // The position is fixed in the listener at bind time; the range change sent after a delete
        // rebinds later rows so they get listeners with their new positions.
        holder.delete.setOnClickListener(new DeleteClickListener(this, holder, position));

        // register this row's swipe layout with the item manager
        View itemView = holder.itemView;
        // The swipe id comes through the manager's adapter; with no adapter the id is -1,
        // findViewById then finds nothing, and the check below throws.
        RecyclerView.Adapter adapter = itemManager.adapter;
        int swipeId;
        if (adapter != null) {
            swipeId = ((SwipeAdapterInterface) adapter).getSwipeLayoutResourceId(position);
        } else {
            swipeId = -1;
        }
        // Created on every bind but attached only on the first binding of a layout.
        SwipeItemManager.OnLayoutListener layoutListener = itemManager.new OnLayoutListener(position);
        SwipeLayout layout = (SwipeLayout) itemView.findViewById(swipeId);
        if (layout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // A tag under the swipe id marks a layout that is already registered. Listeners are
        // attached only on its first binding, so reused rows never get them twice.
        if (layout.getTag(swipeId) == null) {
            SwipeItemManager.SwipeMemory swipeMemory = itemManager.new SwipeMemory(position);
            layout.addSwipeListener(swipeMemory);
            layout.addOnLayoutListener(layoutListener);
            layout.setTag(swipeId, itemManager.new ValueBox(position, swipeMemory, layoutListener));
            itemManager.shownLayouts.add(layout);
        } else {
            SwipeItemManager.ValueBox tag = (SwipeItemManager.ValueBox) layout.getTag(swipeId);
            // A reused layout keeps its original listeners, so their stored positions are moved to
            // the row now bound.
            tag.onLayoutListener.position = position;
            tag.swipeMemory.position = position;
            // A delete drops its row's layout from the tracked set; a reuse tracks it again.
            itemManager.shownLayouts.add(layout);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated layout so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textMap, colorMap, dateTime;
        public ImageView savedImage;
        public SwipeLayout swipe;
        public TextView delete;

        public ViewHolder(View view) {
            super(view);
            textMap = view.findViewById(R.id.text_map);
            colorMap = view.findViewById(R.id.color_map);
            savedImage = view.findViewById(R.id.savedimage);
            swipe = view.findViewById(R.id.swipe);
            delete = view.findViewById(R.id.Delete);
            dateTime = view.findViewById(R.id.datetime_map);


        }
    }

}
