/*
 * Stub: stands in for the colour picker library's palette adapter: one button a colour, drawn with
 * the button drawable tinted in that colour and the margins; a tap chooses it, and the chosen one
 * (colorPosition) is marked.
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

public class ColorViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ColorPal> colors;
    public int colorPosition = -1;
    public int marginLeft, marginTop, marginRight, marginBottom;
    public int buttonDrawable;

    public ColorViewAdapter(ArrayList<ColorPal> colors) {
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView button = new TextView(parent.getContext());
        int size = Math.round(40 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(button) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView button = (TextView) holder.itemView;
        ColorPal color = colors.get(position);
        if (buttonDrawable != 0) {
            button.setBackgroundResource(buttonDrawable);
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color.color));
        } else {
            button.setBackgroundColor(color.color);
        }
        button.setText(color.check ? "\u2713" : "");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int chosen = holder.getAdapterPosition();
                if (colorPosition >= 0) {
                    colors.get(colorPosition).check = false;
                    notifyItemChanged(colorPosition);
                }
                colors.get(chosen).check = true;
                colorPosition = chosen;
                notifyItemChanged(chosen);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
