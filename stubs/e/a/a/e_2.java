/*
 * Stub: stands in for the colour picker library's palette adapter: one button a colour, drawn with
 * the button drawable r tinted in that colour and the margins l, m, n, o; a tap chooses it, and the
 * chosen one (e_4) is marked.
 */
package e.a.a;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class e_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<a_2> d;
    public int e_4 = -1;
    public int l, m, n, o;
    public int r;

    public e_2(ArrayList<a_2> colors) {
        d = colors;
    }

    public void c(int position) {
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView button = new TextView(parent.getContext());
        int size = Math.round(40 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(l, m, n, o);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(button) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView button = (TextView) holder.itemView;
        a_2 color = d.get(position);
        if (r != 0) {
            button.setBackgroundResource(r);
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color.a));
        } else {
            button.setBackgroundColor(color.a);
        }
        button.setText(color.b ? "\u2713" : "");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int chosen = holder.getAdapterPosition();
                if (e_4 >= 0) {
                    d.get(e_4).b = false;
                    notifyItemChanged(e_4);
                }
                d.get(chosen).b = true;
                e_4 = chosen;
                notifyItemChanged(chosen);
            }
        });
    }

    @Override
    public int getItemCount() {
        return d.size();
    }
}
