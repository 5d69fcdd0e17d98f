/*
 * Feeds a grid of countries, each cell showing a flag image and a name, from a private copy of the
 * list passed in. getView inflates a cell only when no recycled view is offered, otherwise reuses
 * the holder stored in the view's tag, then binds the item at the given position.
 */
package app.colors;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import color.map.colormap.R;

import java.util.ArrayList;

public class CountryGridAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<CountryItem> items;

    public CountryGridAdapter(Context context, ArrayList<CountryItem> items) {

        this.context = context;

        // The items are copied into a new list, so later changes to the caller's list do not alter
        // the grid; the CountryItem objects themselves are shared.
        this.items = new ArrayList<CountryItem>();
        this.items.addAll(items);
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {

        // This holder is replaced by the tagged one when a view is recycled, so findViewById runs
        // once per inflated cell.
        CountryGridHolder holder = new CountryGridHolder();

        if(convertView == null) {

            // context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            convertView = layoutInflater.inflate(R.layout.country_grid, null);

            holder.flagView = (ImageView)convertView.findViewById(R.id.rowImageView);
            holder.nameView = (TextView)convertView.findViewById(R.id.rowTextView);

            convertView.setTag(holder);
        }
        else {
            holder = (CountryGridHolder) convertView.getTag();
        }

        CountryItem countryItem = items.get(position);
        holder.flagView.setImageResource(countryItem.imageResId);

        String name = items.get(position).name;
        holder.nameView.setText(name);

        return convertView;
    }

    public static class CountryGridHolder {
        public ImageView flagView;
        public TextView nameView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
