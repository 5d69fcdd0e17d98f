/*
 * Stub: stands in for the swipe library's RecyclerView adapter base, on androidx RecyclerView. It
 * hands its item manager to the rows it binds.
 */
package d.b.a.c;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements d.b.a.e.a_2 {

    public d.b.a.d.a_2 c = new d.b.a.d.a_2(this);
}
