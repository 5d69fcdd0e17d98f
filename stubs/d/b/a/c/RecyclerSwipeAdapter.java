/*
 * Stub: stands in for the swipe library's RecyclerView adapter base, on androidx RecyclerView (the
 * library's own is on the old support RecyclerView). It hands its item manager to the rows it binds.
 */
package d.b.a.c;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import d.b.a.d.SwipeItemManager;

public abstract class RecyclerSwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeAdapterInterface {

    public SwipeItemManager itemManager = new SwipeItemManager(this);
}
