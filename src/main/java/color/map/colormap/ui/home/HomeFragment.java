/*
 * Lists the user's saved maps newest first and creates new ones through a dialog. Each map is an
 * empty file in the app's files directory whose name holds the map name, a hex color and a 0/1
 * switch flag around a separator, and its picture is "<name>_image.jpg" in the private Images
 * directory. onCreateView reads both to build MapItem rows for MapListAdapter, and it first
 * deletes Images files that carry per-region suffixes. The add button refills mapNames and resets
 * the dialog's fields; the create button checks them, records the map as the main map, writes its
 * files and navigates on with MapArgs.
 */
package color.map.colormap.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.OnBackPressedCallback;

import color.map.colormap.R;

import c.a.a.f.homemap.MapArgs;
import c.a.a.f.homemap.MapItem;
import c.a.a.f.homemap.MapListAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.daimajia.swipe.util.Attributes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment {


    /**
     * Map names taken from the part before the separator, refilled each time the add button opens
     * the dialog and used to reject duplicates; null until the first open.
     */
    public String[] mapNames = null;
    public String mapName = "";
    public String mapImageName = "";
    /**
     * Hex value of the lit swatch, with no "#". Empty means no color chosen yet, which the create
     * button refuses.
     */
    public String selectedColor = "";

    /**
     * The ten swatch fields are rebound to the new dialog's views on each open, so
     * resetColorButtons always acts on the dialog currently shown.
     */
    public TextView colorButton1;
    public TextView colorButton2;
    public TextView colorButton3;
    public TextView colorButton4;
    public TextView colorButton5;
    public TextView colorButton6;
    public TextView colorButton7;
    public TextView colorButton8;
    public TextView colorButton9;
    public TextView colorButton10;
    /**
     * "1" when the dialog's switch is on, else "0"; appended after the color with "_" in the map's
     * file name.
     */
    public String usaSelected = "0";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View root = inflater.inflate(R.layout.fragment_home, container, false);

        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // SYSTEM_UI_FLAG_VISIBLE clears any fullscreen or hidden-bar flags, so the status bar
        // colored above shows.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        String path = getActivity().getFilesDir().toString();

        Log.d("Files", "Path: " + path);

        File directory = new File(path);
        File[] files = directory.listFiles();

        // Sorting is skipped for zero or one file. The comparator takes o2 before o1, so the
        // newest comes first: o1 at 100 and o2 at 200 returns positive, which puts o1 after o2.
        if(files != null && files.length > 1) {
            Arrays.sort(files, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
                }
            });
        }

        // These four arrays run parallel to files: index i in each describes the same map file.
        String[] filesNames = new String[files.length];
        String[] imagesNames = new String[files.length];
        String[] filesColors = new String[files.length];
        String[] lastModified = new String[files.length];


        for(int i = 0; i < files.length; i++)
        {
            long lastModified2 = files[i].lastModified();
            Date date = new Date(lastModified2);
            // "H" prints the hour 0 to 23 without a leading zero, while day and month are padded
            // to two digits.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy H:mm:ss", Locale.getDefault());
            lastModified[i] = formatter.format(date);
        }

        Context wrapper = new ContextWrapper(getActivity().getApplicationContext());
        // getDir creates the directory if it is absent. The same "Images" directory holds the
        // pictures that the create button writes and the list reads.
        File file = wrapper.getDir("Images", Context.MODE_PRIVATE);
        String pathToRead = file.toString();

        File directory2 = new File(pathToRead);
        File[] mapImages = directory2.listFiles();
        Log.d("Images", "path: " + pathToRead);

        //Delete images whose names contain one of these suffixes
        for(int i = 0; i < mapImages.length; i++ ) {
            // The match uses contains, not endsWith, and only region-suffixed names match:
            // "Trip_imageworld.jpg" is deleted while the map's own "Trip_image.jpg" lacks every
            // suffix and stays.
            String[] toBeRemoved = new String[]{"_imageworld.jpg", "_imageafrica.jpg", "_imageasia.jpg", "_imageeurope.jpg",
            "_imagenorthamerica.jpg", "_imageoceania.jpg", "_imagesouthamerica.jpg", "_imageantarctica.jpg", "_imageUSA.jpg"};

            for (int j = 0; j < toBeRemoved.length; j++) {
                if (mapImages[i].getName().contains(toBeRemoved[j])) {
                    mapImages[i].delete();
                }
            }

            // This logs the name even when the file was just deleted, since getName only reads the
            // File object.
            Log.d("Files", "FileName:" + mapImages[i].getName());
        }



        FloatingActionButton fab = root.findViewById(R.id.fab);


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String path2 = getActivity().getFilesDir().toString();

                File directory2 = new File(path2);
                // Files are listed again here, not reused from onCreateView, so a map created
                // since the view was built also counts in the duplicate check.
                File[] files2 = directory2.listFiles();

                mapNames = new String[files2.length];
                for(int i = 0; i < files2.length; i++)
                {
                    // A name without the separator yields the whole file name as element 0.
                    mapNames[i] = files2[i].getName().split("splitterrrrrrrrrr")[0];
                    Log.d("REFRESH Files", "REFRESH Files Names:" + mapNames[i]);

                }
                // Each dialog opens with no swatch lit and the switch off, so its choices start over.
                selectedColor = "";
                usaSelected = "0";


                AlertDialog.Builder builder;
                LayoutInflater layoutInflater = getLayoutInflater();

                //If there are 0 maps, any name is ok, else assert no map named the same way exists(and choose a name)
                    builder = new AlertDialog.Builder(getActivity());
                    // Inflated with no parent; the AlertDialog provides the frame once it is set
                    // as the builder's view.
                    View newView = layoutInflater.inflate(R.layout.dialog_layout, null);
                    final EditText nameMapEditText = newView.findViewById(R.id.mapname);
                    Button createMapButton = newView.findViewById(R.id.btn_createmap);

                    //Buttons

                    colorButton1 = newView.findViewById(R.id.color1);
                    // Each swatch follows one pattern: turn all ten off, store its hex, light
                    // itself. Thus at most one is lit and selectedColor always names that one.
                    colorButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "e5ca5a";
                            colorButton1.setBackgroundResource(R.drawable.countrycolor_e5ca5a_on);
                        }
                    });

                    colorButton2 = newView.findViewById(R.id.color2);
                    colorButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "ffa45b";
                            colorButton2.setBackgroundResource(R.drawable.countrycolor_ffa45b_on);
                        }
                    });

                    colorButton3 = newView.findViewById(R.id.color3);
                    colorButton3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "f25a5a";
                            colorButton3.setBackgroundResource(R.drawable.countrycolor_f25a5a_on);

                        }
                    });

                    colorButton4 = newView.findViewById(R.id.color4);
                    colorButton4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "a07676";
                            colorButton4.setBackgroundResource(R.drawable.countrycolor_a07676_on);

                        }
                    });

                    colorButton5 = newView.findViewById(R.id.color5);
                    colorButton5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "944e6c";
                            colorButton5.setBackgroundResource(R.drawable.countrycolor_944e6c_on);

                        }
                    });

                    colorButton6 = newView.findViewById(R.id.color6);
                    colorButton6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "534e52";
                            colorButton6.setBackgroundResource(R.drawable.countrycolor_534e52_on);

                        }
                    });

                    colorButton7 = newView.findViewById(R.id.color7);
                    colorButton7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "6155a6";
                            colorButton7.setBackgroundResource(R.drawable.countrycolor_6155a6_on);

                        }
                    });

                    colorButton8 = newView.findViewById(R.id.color8);
                    colorButton8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "0e49b5";
                            colorButton8.setBackgroundResource(R.drawable.countrycolor_0e49b5_on);

                        }
                    });

                    colorButton9 = newView.findViewById(R.id.color9);
                    colorButton9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "03506f";
                            colorButton9.setBackgroundResource(R.drawable.countrycolor_03506f_on);

                        }
                    });

                    colorButton10 = newView.findViewById(R.id.color10);
                    colorButton10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetColorButtons();
                            selectedColor = "4e8d7c";
                            colorButton10.setBackgroundResource(R.drawable.countrycolor_4e8d7c_on);
                        }
                    });

                    final Switch usaSwitch = newView.findViewById(R.id.usa_switch);
                    TextView usaText = newView.findViewById(R.id.usa_add_text);
                    // Only the flag field changes; usaText is looked up but left unchanged.
                    usaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            usaSelected = isChecked ? "1": "0";
                        }
                    });

                    builder.setView(newView);

                    final AlertDialog dialog = builder.create();
                    dialog.show();


                    // The dialog is sized to 70% of the display width and 60% of its height: a
                    // 1080 by 2160 display gives 756 by 1296 pixels, truncated by the int cast.
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay()
                            .getMetrics(displayMetrics);
                    int displayWidth = displayMetrics.widthPixels;
                    int displayHeight = displayMetrics.heightPixels;
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    int dialogWindowWidth = (int) (displayWidth * 0.7f);
                    int dialogWindowHeight = (int) (displayHeight * 0.6f);
                    layoutParams.width = dialogWindowWidth;
                    layoutParams.height = dialogWindowHeight;
                    dialog.getWindow().setAttributes(layoutParams);
                    // This replaces the window's default background, so only what the layout draws
                    // is visible around the content.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));

                    createMapButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Name and color are required, the switch is optional. The name is not
                            // trimmed, so one made only of spaces passes this check.
                            if (!nameMapEditText.getText().toString().isEmpty() && !selectedColor.isEmpty())
                            {
                                // List.contains compares with equals, so the check is exact and
                                // case-sensitive: "trip" is allowed beside "Trip".
                                if (Arrays.asList(mapNames).contains(nameMapEditText.getText().toString())) {
                                    Toast.makeText(getActivity(), "Map name already exists", Toast.LENGTH_SHORT).show();
                                }
                                else
                                {


                                    // The dialog is closed before any file is written, so it is
                                    // already gone when creation fails below.
                                    dialog.dismiss();

                                    mapName = nameMapEditText.getText().toString();
                                    mapImageName = mapName + "_image";

                                    //Save map name, color and USA flag as the main map
                                    String mainMap = mapName + "splitterrrrrrrrrr" + selectedColor + "_" + usaSelected;
                                    // Written before the map file below. If that file cannot be
                                    // created, nothing opens the record before another map is
                                    // created or opened, which writes it anew.
                                    saveMainMapNameImage(mainMap);

                                    //The file name itself holds map name, color and USA flag
                                    FileOutputStream fOut = null;
                                    try
                                    {
                                        // For name "Trip", color "f25a5a" and the switch on, the
                                        // file is "Tripsplitterrrrrrrrrrf25a5a_1". MODE_PRIVATE
                                        // truncates an existing file, though the duplicate check
                                        // above keeps names new.
                                        fOut = getActivity().openFileOutput(mapName + "splitterrrrrrrrrr" +  selectedColor + "_" + usaSelected, getActivity().MODE_PRIVATE);
                                        fOut.write("".getBytes());
                                    }
                                    catch (FileNotFoundException | IllegalArgumentException e)
                                    {
                                        // A name with "/" or too long for a file name: no map is made.
                                        e.printStackTrace();
                                        Toast.makeText(getActivity(), "Map could not be created", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    finally {
                                        if (fOut != null) {
                                            try {
                                                fOut.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    Context wrapper2 = new ContextWrapper(getActivity().getApplicationContext());

                                    File file = wrapper2.getDir("Images", Context.MODE_PRIVATE);
                                    FileOutputStream out = null;

                                    // The default picture is decoded from resources and written
                                    // with PNG encoding; PNG ignores the quality value of 100.
                                    Bitmap mutableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_map);


                                    // "Trip" becomes "Trip_image.jpg", the very path the list
                                    // builds later for that map's row.
                                    file = new File(file, mapImageName + ".jpg");
                                    try {
                                        out = new FileOutputStream(file);
                                        mutableBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (out != null) {
                                            try {
                                                out.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    // MapArgs carries its arguments in a map; here it holds the
                                    // single key "MyAddMap" with value "world", and navigate
                                    // receives the whole object.
                                    MapArgs mapArgs = new MapArgs();
                                    mapArgs.arguments.put("MyAddMap", "world");
                                    NavHostFragment.findNavController(HomeFragment.this).navigate(mapArgs);

                                }
                            }
                            else
                            {
                                Toast.makeText(getActivity(), "Chose a name and a color for your map", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
            }
        });

        TextView emptyView = root.findViewById(R.id.empty_view);

        RecyclerView recyclerView = root.findViewById(R.id.my_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass scroll gestures to an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        ArrayList<MapItem> myListData1 = new ArrayList<MapItem>();

        for(int i = 0; i < files.length; i++ )
        {
            MapItem mapItem = new MapItem();
            // Splitting "Tripsplitterrrrrrrrrrf25a5a_1" gives "Trip" at index 0 and "f25a5a_1" at
            // index 1, so the color field keeps the switch flag after "_".
            filesNames[i] = files[i].getName().split("splitterrrrrrrrrr")[0];
            filesColors[i] = files[i].getName().split("splitterrrrrrrrrr")[1];

            // The picture path is rebuilt from the map name alone, matching how the create button
            // names it.
            imagesNames[i] = pathToRead + "/" + filesNames[i] + "_image.jpg";

            mapItem.text = filesNames[i];
            mapItem.color = filesColors[i];
            mapItem.dateTime = lastModified[i];

            String filePath = imagesNames[i];
            File imgFile = new  File(filePath);

            // decodeFile returns null when the file is missing or cannot be decoded, so the item's
            // image can be null.
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            mapItem.image = myBitmap;
            myListData1.add(mapItem);
        }

        // Exactly one of the list and the empty-state text is visible, chosen by whether any map
        // file exists.
        if(!myListData1.isEmpty())
        {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        else
        {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }


        MapListAdapter adapter = new MapListAdapter(getActivity(), myListData1);
        // Single selection mode, nothing selected
        adapter.itemManager.mode = Attributes.Mode.Single;
        // Clearing the remembered open and shown rows and setting openPosition to -1 makes every
        // row start closed.
        adapter.itemManager.openPositions.clear();
        adapter.itemManager.shownLayouts.clear();
        adapter.itemManager.openPosition = -1;
        recyclerView.setAdapter(adapter);

        // The listener only logs scroll state changes; onScrolled does nothing.
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        Log.e("RecyclerView", "onScrollStateChanged");
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }
                });


        // Enabled from creation, so back on this screen does not pop navigation; it finishes the
        // activity and System.exit(0) then ends the whole process.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                HomeFragment.this.getActivity().finish();
                System.exit(0);
            }
        };

        // Registered with the activity as lifecycle owner, so the callback stays active as long as
        // the activity does, not just this view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getActivity(), callback);


        return root;
    }


    /**
     * Overwrites the single file "MainMap" in the private MainMap directory with the given record,
     * such as "Tripsplitterrrrrrrrrrf25a5a_1". FileOutputStream without append truncates first, so
     * only the latest record remains. Errors are printed, not thrown, so the caller goes on.
     */
    private void saveMainMapNameImage(String mainMapName)
    {

        Context wrapper = new ContextWrapper(getActivity().getApplicationContext());

        File mainImageDir = wrapper.getDir("MainMap", Context.MODE_PRIVATE);

        File mf = new File(mainImageDir, "MainMap");

        FileOutputStream fos = null;

        File directory2 = new File(mainImageDir.toString());
        // The directory listing feeds only the log lines below; the write does not depend on it.
        File[] mapImages = directory2.listFiles();


        Log.d("Main mappi", "path: " + mf);

        for(int i = 0; i < mapImages.length; i++ )
        {

            Log.d("Files", "main map file:" + mapImages[i].getName());

        }


        try {
            fos = new FileOutputStream(mf);
            fos.write(mainMapName.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Only logs the new orientation; the layout is not rebuilt here, and onCreateView already asks
     * for portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("On Config Change", newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE": "PORTRAIT");

    }




    /**
     * Sets all ten swatches to their off drawables. The fields are bound when the add button
     * inflates the dialog, before any swatch can be tapped, and each swatch listener calls this
     * first and then lights itself.
     */
    public void resetColorButtons()
    {
        colorButton1.setBackgroundResource(R.drawable.countrycolor_e5ca5a_off);
        colorButton2.setBackgroundResource(R.drawable.countrycolor_ffa45b_off);
        colorButton3.setBackgroundResource(R.drawable.countrycolor_f25a5a_off);
        colorButton4.setBackgroundResource(R.drawable.countrycolor_a07676_off);
        colorButton5.setBackgroundResource(R.drawable.countrycolor_944e6c_off);
        colorButton6.setBackgroundResource(R.drawable.countrycolor_534e52_off);
        colorButton7.setBackgroundResource(R.drawable.countrycolor_6155a6_off);
        colorButton8.setBackgroundResource(R.drawable.countrycolor_0e49b5_off);
        colorButton9.setBackgroundResource(R.drawable.countrycolor_03506f_off);
        colorButton10.setBackgroundResource(R.drawable.countrycolor_4e8d7c_off);
    }
}
