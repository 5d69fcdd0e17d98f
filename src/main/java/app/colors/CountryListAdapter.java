package app.colors;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;

import color.map.colormap.R;

import e.a.a.f;
import e.a.a.g;
import e.a.a.h;
import e.a.a.i;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CountryListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<CountryItem> items;
    /**
     * Full unfiltered copy; items is the shown subset. Both hold the same CountryItem objects, so
     * a checked flag set while filtered survives clearing the filter.
     */
    public ArrayList<CountryItem> allItems;

    public CountryListAdapter(Context context, ArrayList<CountryItem> items) {

        this.context = context;

        this.items = new ArrayList<CountryItem>();
        this.items.addAll(items);

        this.allItems = new ArrayList<CountryItem>();
        this.allItems.addAll(items);
    }

    /**
     * Case-insensitive substring match on name, using the default locale. A null query throws. An
     * empty query shows every item but returns 0, since only matches are counted.
     */
    public int filterByName(String str) {

        int numberOfResults = 0;
        str = str.toLowerCase();

        Log.v("MyListAdapterrrrr", String.valueOf(items.size()));
        items.clear();

        if (str.isEmpty()) {
            items.addAll(allItems);
            Log.v("MyListAdapteroriginal", String.valueOf(items.size()));
        }
        else {
            for (CountryItem item : allItems) {
                if (item.name.toLowerCase().contains(str)) {
                    items.add(item);
                    numberOfResults++;
                }
            }
        }
        Log.v("MyListAdapter", String.valueOf(items.size()));
        // Rows rebind with their new positions, which also renews the listeners that getView
        // captures.
        notifyDataSetChanged();

        return numberOfResults;
    }

    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        CountryRowHolder holder = new CountryRowHolder();

        if(convertView == null) {

            Activity activity = (Activity) context;
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            convertView = layoutInflater.inflate(R.layout.country_row, null);

            holder.checkBox = (CheckBox)convertView.findViewById(R.id.rowCheckBox);
            holder.flagView = (ImageView)convertView.findViewById(R.id.rowImageView);
            holder.nameView = (TextView)convertView.findViewById(R.id.rowTextView);
            holder.colorView = (TextView)convertView.findViewById(R.id.colorTextView);
            holder.editView = (ImageView)convertView.findViewById(R.id.edit_color);

            convertView.setTag(holder);
        }
        else {
            holder = (CountryRowHolder) convertView.getTag();
        }

        holder.flagView.setImageResource(items.get(position).imageResId);

        holder.checkBox.setChecked(items.get(position).checked);

        String name = items.get(position).name;
        holder.nameView.setText(name);

        final String code = items.get(position).code;
        // getIdentifier returns 0 for a missing drawable, and resource 0 clears the background.
        int id=context.getResources().getIdentifier("countrycolor_"+code+"_off", "drawable", context.getPackageName());
        holder.colorView.setBackgroundResource(id);

        holder.checkBox.setTag(position);
        final CountryRowHolder rowHolder = holder;
        // Set on every bind, so a recycled row never toggles the item at its previous position.
        holder.checkBox.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                // Flips the model rather than reading the box, so the item and the box change
                // together on each click.
                boolean checked = !items.get(position).checked;
                items.get(position).checked = checked;

                if(checked) {
                    rowHolder.colorView.setVisibility(View.VISIBLE);
                    rowHolder.editView.setVisibility(View.VISIBLE);
                    int id=context.getResources().getIdentifier("countrycolor_"+code+"_off", "drawable", context.getPackageName());
                    rowHolder.colorView.setBackgroundResource(id);
                }
                else if(!checked) {
                    // INVISIBLE keeps the space, so the row layout does not shift when toggled.
                    rowHolder.colorView.setVisibility(View.INVISIBLE);
                    rowHolder.editView.setVisibility(View.INVISIBLE);
                }
            }
        });

        holder.checkBox.setChecked(items.get(position).checked);
        if(holder.checkBox.isChecked()) {
            holder.colorView.setVisibility(View.VISIBLE);
            holder.editView.setVisibility(View.VISIBLE);
        }
        else if(!holder.checkBox.isChecked()) {
            holder.colorView.setVisibility(View.INVISIBLE);
            holder.editView.setVisibility(View.INVISIBLE);
        }

        holder.colorView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                e.a.a.d_2 colorPicker = new e.a.a.d_2((Activity) v.getContext());
                ArrayList<String> colors = new ArrayList<String>();
                colors.add("#E5CA5A");
                colors.add("#FFA45B");
                colors.add("#F25A5A");
                colors.add("#A07676");
                colors.add("#944E6C");
                colors.add("#534E52");
                colors.add("#6155A6");
                colors.add("#0E49B5");
                colors.add("#03506F");
                colors.add("#4E8D7C");
                colorPicker.c = new ArrayList<>();
                int colorIndex = 0;
                // Ten colors at five per row give two rows.
                for (int index = 0; index < colors.size(); index++) {
                    colorPicker.c.add(new e.a.a.a_2(Color.parseColor(colors.get(index)), false));
                }
                colorPicker.h = 5;
                colorPicker.q = true;
                // code must be six or eight hex digits, or parseColor throws.
                colorPicker.u = Color.parseColor("#"+code);
                colorPicker.a = new e.a.a.d_2.a_2() {};

                // Build and show the color picker dialog
                WeakReference<Activity> activityRef = colorPicker.g;
                // Nothing is shown unless the picker still holds a live activity.
                if (activityRef != null) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        ArrayList<e.a.a.a_2> pickerColors = colorPicker.c;
                        if (pickerColors == null || pickerColors.isEmpty()) {
                            // Fall back to the default color set
                            WeakReference<Activity> contextRef = colorPicker.g;
                            if (contextRef != null) {
                                Context pickerContext = contextRef.get();
                                if (pickerContext != null) {
                                    colorPicker.f = pickerContext.getResources().obtainTypedArray(g.default_colors);
                                    colorPicker.c = new ArrayList<>();
                                    for (int index = 0; index < colorPicker.f.length(); index++) {
                                        colorPicker.c.add(new e.a.a.a_2(colorPicker.f.getColor(index, 0), false));
                                    }
                                }
                            }
                        }
                        TextView titleView = (AppCompatTextView) colorPicker.v.findViewById(i.title);
                        String title = colorPicker.i_2;
                        if (title != null) {
                            titleView.setText(title);
                            float padding = 0;
                            titleView.setPadding(d.d.a.b.a.h.e_2.a(padding, activity),
                                    d.d.a.b.a.h.e_2.a(padding, activity),
                                    d.d.a.b.a.h.e_2.a(padding, activity),
                                    d.d.a.b.a.h.e_2.a(padding, activity));
                        }
                        colorPicker.s = new WeakReference<>(new f(activity, colorPicker.v));
                        GridLayoutManager manager = new GridLayoutManager(activity, colorPicker.h);
                        colorPicker.t.setLayoutManager(manager);
                        e.a.a.e_2 colorAdapter = colorPicker.d = new e.a.a.e_2(colorPicker.c);
                        colorPicker.t.setAdapter(colorAdapter);
                        // Margins are converted only if at least one is nonzero. The fields map as
                        // j_2 left, k_2 top, l right and m bottom, and are stored in the adapter
                        // as l, m, n and o.
                        if (colorPicker.m != 0 || colorPicker.j_2 != 0 || colorPicker.k_2 != 0 || colorPicker.l != 0) {
                            e.a.a.e_2 marginAdapter = colorPicker.d;
                            int left = d.d.a.b.a.h.e_2.a(colorPicker.j_2, activity);
                            int right = d.d.a.b.a.h.e_2.a(colorPicker.l, activity);
                            int top = d.d.a.b.a.h.e_2.a(colorPicker.k_2, activity);
                            int bottom = d.d.a.b.a.h.e_2.a(colorPicker.m, activity);
                            marginAdapter.l = left;
                            marginAdapter.m = top;
                            marginAdapter.n = right;
                            marginAdapter.o = bottom;
                        }
                        // q forces the round button drawable over any value already in n.
                        if (colorPicker.q) {
                            colorPicker.n = h.round_button;
                        }
                        int buttonDrawable = colorPicker.n;
                        if (buttonDrawable != 0) {
                            colorPicker.d.r = buttonDrawable;
                        }
                        // Mark the default color as selected
                        int defaultColor = colorPicker.u;
                        // There is no break: every entry equal to the default is marked, and e_4
                        // keeps the last match. colorIndex is still 0 here.
                        if (defaultColor != 0) {
                            e.a.a.e_2 selectionAdapter = colorPicker.d;
                            for (; colorIndex < selectionAdapter.d.size(); colorIndex++) {
                                e.a.a.a_2 colorItem = selectionAdapter.d.get(colorIndex);
                                if (colorItem.a == defaultColor) {
                                    colorItem.b = true;
                                    selectionAdapter.e_4 = colorIndex;
                                    selectionAdapter.c(colorIndex);
                                }
                            }
                        }
                        colorPicker.w.setText(colorPicker.p);
                        colorPicker.x.setText(colorPicker.o);
                        colorPicker.w.setOnClickListener(new e.a.a.b_2(colorPicker));
                        colorPicker.x.setOnClickListener(new e.a.a.c_2(colorPicker));
                        WeakReference<f> dialogRef = colorPicker.s;
                        if (dialogRef != null) {
                            Dialog dialog = dialogRef.get();
                            // Showing a dialog for a finishing activity can fail, so the dialog is
                            // skipped then.
                            if (dialog != null && !activity.isFinishing()) {
                                dialog.show();
                                // Copies the window's attributes and changes only the size. This
                                // runs after show() so it applies to the window already on screen.
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                params.copyFrom(dialog.getWindow().getAttributes());
                                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                dialog.getWindow().setAttributes(params);
                            }
                        }
                    }
                }
            }
        });

        return convertView;
    }

    public static class CountryRowHolder {
        public CheckBox checkBox;
        public ImageView flagView;
        public TextView nameView;
        public TextView colorView;
        public ImageView editView;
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
