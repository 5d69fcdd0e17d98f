/*
 * Backs a filterable, checkable country list in which each row shows a flag, a name, a checkbox,
 * and a color swatch with an edit icon that are visible only while the row is checked.
 * filterByName rebuilds the visible list from a full copy and refreshes the view, while getView
 * binds a new or recycled row and installs its click handlers. Tapping the swatch builds a
 * ColorPicker with a ten-color palette, wires its dialog, adapter, button style and preselected
 * color directly, then shows it.
 */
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

import e.a.a.CancelClickListener;
import e.a.a.ColorPal;
import e.a.a.ColorPicker;
import e.a.a.ColorPickerDialog;
import e.a.a.ColorViewAdapter;
import e.a.a.OkClickListener;
import e.a.a.Units;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Rows are addressed by position in items, the filtered list, so getCount, getItem, getItemId and
 * the click handlers all follow the current filter.
 */
public class CountryListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<CountryItem> items;
    /**
     * This is the unfiltered list that filterByName copies from. Both lists hold the same
     * CountryItem objects, so a checked flag flipped through items survives a later rebuild of
     * items from allItems.
     */
    public ArrayList<CountryItem> allItems;

    public CountryListAdapter(Context context, ArrayList<CountryItem> items) {

        this.context = context;

        // Copying into separate lists means clearing and refilling items never touches allItems or
        // the caller's list.
        this.items = new ArrayList<CountryItem>();
        this.items.addAll(items);

        this.allItems = new ArrayList<CountryItem>();
        this.allItems.addAll(items);
    }

    /**
     * The match is a case-insensitive substring test on the name: with France and Finland, the
     * query FIN becomes fin, keeps only Finland and returns 1. An empty query restores every row
     * but returns 0, because the counter only grows in the matching branch.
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
        // The attached list view re-reads getCount and getView only after this call, so the new
        // contents show up only then.
        notifyDataSetChanged();

        return numberOfResults;
    }

    /**
     * position is final so the listeners below can read it; each bind replaces them, so a recycled
     * row always acts on the item it currently shows.
     */
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        CountryRowHolder holder = new CountryRowHolder();

        if(convertView == null) {

            // context must be an Activity, or this cast throws ClassCastException.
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
        // The swatch drawable is looked up by a name built from the code, e.g. code ab12cd gives
        // countrycolor_ab12cd_off; getIdentifier returns 0 when no such drawable exists, and a 0
        // resource clears the background.
        int id=context.getResources().getIdentifier("countrycolor_"+code+"_off", "drawable", context.getPackageName());
        holder.colorView.setBackgroundResource(id);

        holder.checkBox.setTag(position);
        final CountryRowHolder rowHolder = holder;
        // The CheckBox toggles its own display on click, and this handler flips the model flag to
        // match. It then shows the swatch and edit icon and reapplies the drawable, or hides them;
        // INVISIBLE keeps their layout space, so the row does not shift.
        holder.checkBox.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {
                boolean checked = !items.get(position).checked;
                items.get(position).checked = checked;

                if(checked) {
                    rowHolder.colorView.setVisibility(View.VISIBLE);
                    rowHolder.editView.setVisibility(View.VISIBLE);
                    int id=context.getResources().getIdentifier("countrycolor_"+code+"_off", "drawable", context.getPackageName());
                    rowHolder.colorView.setBackgroundResource(id);
                }
                else if(!checked) {
                    rowHolder.colorView.setVisibility(View.INVISIBLE);
                    rowHolder.editView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Visibility is reset from the model on every bind because a recycled row may still show
        // the state of the item it held before.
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
                ColorPicker colorPicker = new ColorPicker((Activity) v.getContext());
                // Each hex string is parsed into an unchecked ColorPal; parseColor throws
                // IllegalArgumentException on a malformed string.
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
                colorPicker.colors = new ArrayList<>();
                int colorIndex = 0;
                for (int index = 0; index < colors.size(); index++) {
                    colorPicker.colors.add(new ColorPal(Color.parseColor(colors.get(index)), false));
                }
                colorPicker.columns = 5;
                colorPicker.roundColorButton = true;
                // The code is parsed as a hex color, so it must be six or eight hex digits. A
                // six-digit code is opaque like the palette entries, so a code equal to one of
                // them matches it in the selection scan below.
                colorPicker.defaultColor = Color.parseColor("#"+code);
                colorPicker.onChooseColorListener = new ColorPicker.OnChooseColorListener() {};

                // Build and show the color picker dialog
                WeakReference<Activity> activityRef = colorPicker.activityRef;
                // The picker holds its activity weakly; if that reference is missing or cleared,
                // nothing is built or shown.
                if (activityRef != null) {
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        ArrayList<ColorPal> pickerColors = colorPicker.colors;
                        if (pickerColors == null || pickerColors.isEmpty()) {
                            // Fall back to the default color set
                            WeakReference<Activity> contextRef = colorPicker.activityRef;
                            if (contextRef != null) {
                                Context pickerContext = contextRef.get();
                                if (pickerContext != null) {
                                    colorPicker.typedArray = pickerContext.getResources().obtainTypedArray(R.array.default_colors);
                                    colorPicker.colors = new ArrayList<>();
                                    for (int index = 0; index < colorPicker.typedArray.length(); index++) {
                                        colorPicker.colors.add(new ColorPal(colorPicker.typedArray.getColor(index, 0), false));
                                    }
                                }
                            }
                        }
                        TextView titleView = (AppCompatTextView) colorPicker.dialogView.findViewById(R.id.title);
                        String title = colorPicker.title;
                        if (title != null) {
                            titleView.setText(title);
                            float padding = 0;
                            titleView.setPadding(Units.dpToPx(padding, activity),
                                    Units.dpToPx(padding, activity),
                                    Units.dpToPx(padding, activity),
                                    Units.dpToPx(padding, activity));
                        }
                        // The dialog wraps the picker's existing dialogView and is held only
                        // weakly, so the show step below checks the reference again.
                        colorPicker.dialogRef = new WeakReference<>(new ColorPickerDialog(activity, colorPicker.dialogView));
                        // columns is 5 here, so the ten palette colors fill two grid rows.
                        GridLayoutManager manager = new GridLayoutManager(activity, colorPicker.columns);
                        colorPicker.recyclerView.setLayoutManager(manager);
                        // This single adapter instance is stored on the picker and attached to the
                        // recycler view; the margin, button and selection steps below all modify
                        // it.
                        ColorViewAdapter colorAdapter = colorPicker.colorViewAdapter = new ColorViewAdapter(colorPicker.colors);
                        colorPicker.recyclerView.setAdapter(colorAdapter);
                        // Margins are converted only if at least one is nonzero. The fields map as
                        // marginLeft, marginTop, marginRight and marginBottom onto the adapter's fields of the same names.
                        if (colorPicker.marginBottom != 0 || colorPicker.marginLeft != 0 || colorPicker.marginTop != 0 || colorPicker.marginRight != 0) {
                            ColorViewAdapter marginAdapter = colorPicker.colorViewAdapter;
                            int left = Units.dpToPx(colorPicker.marginLeft, activity);
                            int right = Units.dpToPx(colorPicker.marginRight, activity);
                            int top = Units.dpToPx(colorPicker.marginTop, activity);
                            int bottom = Units.dpToPx(colorPicker.marginBottom, activity);
                            marginAdapter.marginLeft = left;
                            marginAdapter.marginTop = top;
                            marginAdapter.marginRight = right;
                            marginAdapter.marginBottom = bottom;
                        }
                        // roundColorButton forces the round button drawable over any value already in
                        // colorButtonDrawable.
                        if (colorPicker.roundColorButton) {
                            colorPicker.colorButtonDrawable = R.drawable.round_button;
                        }
                        // A zero drawable would leave the adapter's own button drawable in place;
                        // here it is always round_button, because roundColorButton was set true
                        // above.
                        int buttonDrawable = colorPicker.colorButtonDrawable;
                        if (buttonDrawable != 0) {
                            colorPicker.colorViewAdapter.buttonDrawable = buttonDrawable;
                        }
                        // Mark the default color as selected
                        int defaultColor = colorPicker.defaultColor;
                        // There is no break: every entry equal to the default is marked, and colorPosition
                        // keeps the last match. colorIndex is still 0 here.
                        if (defaultColor != 0) {
                            // The scan is skipped when defaultColor is 0. Example: code E5CA5A
                            // parses to the same int as the first palette entry, so index 0 is
                            // checked, becomes colorPosition and is redrawn.
                            ColorViewAdapter selectionAdapter = colorPicker.colorViewAdapter;
                            for (; colorIndex < selectionAdapter.colors.size(); colorIndex++) {
                                ColorPal colorItem = selectionAdapter.colors.get(colorIndex);
                                if (colorItem.color == defaultColor) {
                                    colorItem.check = true;
                                    selectionAdapter.colorPosition = colorIndex;
                                    selectionAdapter.notifyItemChanged(colorIndex);
                                }
                            }
                        }
                        // The button texts come from the picker's positiveText and negativeText
                        // fields, which this handler never sets; the OK and cancel listeners
                        // receive the whole picker.
                        colorPicker.positiveButton.setText(colorPicker.positiveText);
                        colorPicker.negativeButton.setText(colorPicker.negativeText);
                        colorPicker.positiveButton.setOnClickListener(new OkClickListener(colorPicker));
                        colorPicker.negativeButton.setOnClickListener(new CancelClickListener(colorPicker));
                        WeakReference<ColorPickerDialog> dialogRef = colorPicker.dialogRef;
                        if (dialogRef != null) {
                            Dialog dialog = dialogRef.get();
                            // The dialog is shown only while the activity is not finishing.
                            if (dialog != null && !activity.isFinishing()) {
                                dialog.show();
                                // The size is set after show(): the current window attributes are
                                // copied, so only width and height change to WRAP_CONTENT.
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

    /**
     * The id is the position in the filtered list, so an item's id changes whenever a filter moves
     * it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
