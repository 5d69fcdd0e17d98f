/*
 * Builds a checklist of the countries in the current map's listed regions and writes the ticked
 * ones back into that map's file. The map file name is read from the MainMap file, and its part
 * after the separator gives the entry colour and whether US states are included. The region
 * argument then picks which region tags are listed. Saved entries of listed regions decide which
 * rows start checked, while entries of other regions are held aside and written back untouched on
 * save. Save and back both navigate to the map with the same region, but only save rewrites the
 * file.
 */
package com.calbenex.ui.fragments.add;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.colors.CountryItem;
import app.colors.CountryListAdapter;

import color.map.colormap.CountryListView;
import color.map.colormap.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Lists the countries of one region of the current map (every region's for "world") with the saved
 * ones checked, and saves the checked ones back into the map file as "name::mapTag::svgTag::code"
 * entries joined by ",", the entries of the regions not shown kept as they were.
 */
public class AddFragment extends Fragment {

    /** Region tags by mapTag: 0 Africa ... 6 Antarctica, 7 US states. */
    public static final String[] regionTags = {"africa", "asia", "europe", "northamerica", "oceania",
            "southamerica", "antarctica", "usa"};
    /**
     * String-array resources at the same index as regionTags, so index 7 is the US states list.
     */
    public static final int[] regionLists = {R.array.africa_countries, R.array.asia_countries,
            R.array.europe_countries, R.array.northamerica_countries, R.array.oceania_countries,
            R.array.southamerica_countries, R.array.antarctica_countries, R.array.usa_states};

    /**
     * The region argument, "world" or one of regionTags. It is also passed back to the map.
     */
    public String region;
    public String mapFileName;
    public CountryListAdapter adapter;
    /** "name::mapTag::svgTag" of each listed item, in the adapter's unfiltered order. */
    public ArrayList<String> itemKeys = new ArrayList<>();
    /**
     * Entries of regions that are not listed. They are kept verbatim and written first on save.
     */
    public ArrayList<String> keptEntries = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add, container, false);

        AddFragmentArgs args = new AddFragmentArgs();
        args.arguments.put("MyAddMap", requireArguments().getString("MyAddMap"));
        // The map screen sends "" until a tab has been changed, which is the world tab.
        region = args.getMyAddMap() == null || args.getMyAddMap().isEmpty() ? "world" : args.getMyAddMap();

        // MainMap holds "<name>splitterrrrrrrrrr<color>_<usa flag>", the map file's own name.
        ContextWrapper cw = new ContextWrapper(requireActivity().getApplicationContext());
        mapFileName = readText(new File(cw.getDir("MainMap", Context.MODE_PRIVATE), "MainMap"));
        // For "Tripsplitterrrrrrrrrrf25a5a_1", the part after the separator is "f25a5a_1", which
        // gives the colour "f25a5a" and the USA flag "1".
        String[] colorAndUsa = mapFileName.split("splitterrrrrrrrrr")[1].split("_");
        String mapColor = colorAndUsa[0];
        boolean withUsa = colorAndUsa[1].equals("1");

        HashSet<Integer> shownTags = new HashSet<>();
        for (int tag = 0; tag < regionTags.length; tag++) {
            // On world, tags 0 to 6 are always listed, and tag 7 only for maps with the USA flag.
            // Otherwise only the tag whose name equals the region is listed, so "europe" gives
            // {2}. A region that matches no tag lists nothing and keeps every entry.
            boolean world = region.equals("world") && (tag < 7 || withUsa);
            if (world || region.equals(regionTags[tag])) {
                shownTags.add(tag);
            }
        }

        HashSet<String> savedNames = new HashSet<>();
        // An empty file splits into one empty string, which is skipped below, so a new map lists
        // everything unchecked.
        for (String entry : readText(requireActivity().getFileStreamPath(mapFileName)).split(",")) {
            if (entry.isEmpty()) {
                continue;
            }
            // Entries are name::mapTag::svgTag::code. Saved rows are matched by name only, so the
            // stored svgTag need not equal the list position.
            String[] fields = entry.split("::");
            if (shownTags.contains(Integer.parseInt(fields[1]))) {
                savedNames.add(fields[0]);
            } else {
                keptEntries.add(entry);
            }
        }

        ArrayList<CountryItem> items = new ArrayList<>();
        for (int tag = 0; tag < regionTags.length; tag++) {
            if (!shownTags.contains(tag)) {
                continue;
            }
            String[] names = getResources().getStringArray(regionLists[tag]);
            for (int svgTag = 0; svgTag < names.length; svgTag++) {
                // State names carry "_state" in both keys and saved names, so a state and a
                // country with the same plain name get different keys. The row still shows the
                // plain name.
                String name = tag == 7 ? names[svgTag] + "_state" : names[svgTag];
                // 0 where no flag drawable has the name, as on the map screen.
                int flagId = getResources().getIdentifier(names[svgTag].replaceAll("[-\\s]+", "").toLowerCase(),
                        "drawable", requireActivity().getPackageName());
                // The flag lookup drops hyphens and whitespace and then lowercases, so
                // "Guinea-Bissau" looks for "guineabissau". The row starts checked when its key
                // name was saved.
                items.add(new CountryItem(flagId, names[svgTag], savedNames.contains(name), mapColor));
                // itemKeys grows in step with items, so index i names the same row in both.
                itemKeys.add(name + "::" + tag + "::" + svgTag);
            }
        }

        adapter = new CountryListAdapter(requireActivity(), items);
        CountryListView listView = root.findViewById(R.id.country_list);
        listView.setAdapter(adapter);

        EditText search = root.findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering only narrows the shown rows. Save walks allItems, so ticks on rows
                // hidden by a search are still written.
                adapter.filterByName(s.toString());
            }
        });

        Button saveButton = root.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept entries go first and checked rows follow in list order. From the europe tab
                // with Spain ticked and France unticked, the file becomes Kenya, Japan,
                // Texas_state, then Spain::2::47::f25a5a.
                ArrayList<String> entries = new ArrayList<>(keptEntries);
                for (int i = 0; i < adapter.allItems.size(); i++) {
                    CountryItem item = adapter.allItems.get(i);
                    if (item.checked) {
                        entries.add(itemKeys.get(i) + "::" + item.code);
                    }
                }
                // MODE_PRIVATE replaces the whole file, which is why the kept entries have to be
                // included.
                try (FileOutputStream out = requireActivity().openFileOutput(mapFileName, Context.MODE_PRIVATE)) {
                    out.write(TextUtils.join(",", entries).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // A failed write is only printed, and the screen still returns to the map.
                    e.printStackTrace();
                }
                backToMap();
            }
        });

        // Back leaves the list unsaved and returns to the map on the same region.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                backToMap();
            }
        });

        return root;
    }

    /**
     * This passes region rather than the raw argument, so an empty argument comes back to the map
     * as "world".
     */
    public void backToMap() {
        Bundle bundle = new Bundle();
        bundle.putString("MyLastMap", region);
        NavHostFragment.findNavController(this).navigate(R.id.action_add_to_map, bundle);
    }

    /** The whole file as text, or "" when it can't be read. */
    public static String readText(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at open. Reading stops when the buffer is
            // full or read returns -1 at end of file, and only the bytes read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            int count;
            while (read < bytes.length && (count = in.read(bytes, read, bytes.length - read)) > 0) {
                read += count;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("AddFragment", "Can't read " + file, e);
            return "";
        }
    }
}
