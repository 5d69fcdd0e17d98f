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

import java.util.ArrayList;

/**
 * Adapter for the saved-map list. Each row is a swipe layout whose bottom view holds the delete
 * button.
 */
public class MapListAdapter  extends d.b.a.c.a_2 {


    public ArrayList<MapItem> items;
    public Context context;

    public MapListAdapter(Context context, ArrayList<MapItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int a(int position) {
        // Every position reports the same swipe layout id.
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
        holder.swipe.addDrag(SwipeLayout.DragEdge.Right, holder.swipe.findViewById(R.id.bottom_wraper));
        holder.swipe.addSwipeListener(new MapSwipeListener(this));
        holder.swipe.getSurfaceView().setOnClickListener(new SaveClickListener(this, holder));


        holder.delete.setOnClickListener(new DeleteClickListener(this, holder, position));

        // register this row's swipe layout with the item manager
        d.b.a.d.a_2 itemManager = c;
        View itemView = holder.itemView;
        RecyclerView.Adapter adapter = itemManager.e;
        int swipeId;
        // Without an attached adapter the id is -1. findViewById then returns null and the
        // exception below is thrown.
        if (adapter != null) {
            swipeId = ((d.b.a.e.a_2) adapter).a(position);
        } else {
            swipeId = -1;
        }
        d.b.a.d.a_2.a_3 layoutListener = itemManager.new a_3(position);
        SwipeLayout layout = (SwipeLayout) itemView.findViewById(swipeId);
        if (layout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // A tag under the swipe id marks a layout that is already registered. Listeners are
        // attached only on its first binding, so reused rows never get them twice.
        if (layout.getTag(swipeId) == null) {
            d.b.a.d.a_2.b_2 swipeMemory = itemManager.new b_2(position);
            layout.addSwipeListener(swipeMemory);
            layout.addOnLayoutListener(layoutListener);
            layout.setTag(swipeId, itemManager.new c_2(position, swipeMemory, layoutListener));
            itemManager.d_4.add(layout);
        } else {
            // For a recycled row only the stored positions change, so its existing listeners act
            // on the newly bound item.
            d.b.a.d.a_2.c_2 tag = (d.b.a.d.a_2.c_2) layout.getTag(swipeId);
            tag.b.a = position;
            tag.a.a = position;
            // A delete drops its row's layout from the tracked set; a reuse tracks it again.
            itemManager.d_4.add(layout);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list that the delete listener removes items from.
        return items.size();
    }

    /**
     * Views are looked up once per inflated row. An id missing from homefragment_items leaves its
     * field null.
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
