/*
 * Shows one saved color map as a tabbed screen. onCreateView reads the current map's name and id
 * from the MainMap file, loads that map's entries from a file named after them, sorts each entry
 * into per-region lists by its numeric tag and colors the matching vector paths. A world tab, plus
 * one tab for each region that has at least one entry, lets the user switch views; each switch
 * recolors that region's drawable, rewires the flag switch and updates the title and statistics.
 * The fields currentTab and flagsChecked carry the visible tab and the switch state between these
 * listeners. saveMapImage writes the map frame to a JPEG that the share button and the full-view
 * click both use.
 */
package color.map.colormap.ui.map;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.colors.CountryGridAdapter;
import app.colors.CountryItem;
import c.a.a.f.fullmap.MapFragmentArgs;
import c.a.a.f.fullmap.MapToAddDirections;
import c.a.a.f.fullmap.MapToImageDirections;

import color.map.colormap.R;

import d.c.a.VectorChildFinder;
import d.c.a.VectorPathsDrawable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every piece of screen state lives in public fields written by onCreateView and by the listeners
 * it registers. The lists and counters are only ever appended to or incremented, so their values
 * reflect every onCreateView run on the same instance.
 */
public class MapFragment extends Fragment {

    /**
     * Switches each path between its saved color and the flag view; its listener is replaced on
     * every tab change so it acts on the painter of the region being shown.
     */
    public Switch flagSwitch;
    /**
     * Receives the flags drawable of the selected region on each tab change, starting with the
     * world drawable during setup.
     */
    public ImageView flagsImage;
    public ImageButton backButton;
    /**
     * flagText's color mirrors the switch state: one color while flags are on, another while saved
     * colors are shown.
     */
    public TextView titleText,statsText,flagText;
    public ImageButton addButton;
    public ImageView mapImage;
    /**
     * currentTab is the tag of the visible tab once the tab listener has run, and stays the empty
     * string before that; it becomes part of saved image names and is sent to the add screen.
     * mapName and mapId come from the MainMap file, and imageBaseName is mapName followed by
     * _image.
     */
    public String currentTab="",mapName="",imageBaseName="",mapId="";
    /**
     * Stays null when the MainMap file can't be read, in which case it is concatenated as the text
     * null.
     */
    public String mapSuffix;
    /**
     * FileProvider URI of the most recent shared image, rewritten on each share click.
     */
    public Uri shareUri;

    /**
     * One list per region, filled from the saved entries; worldItems receives every entry whose
     * tag is 0 to 6, while entries tagged 7 go only to usaItems.
     */
    public ArrayList<CountryItem> worldItems=new ArrayList<>();
    public ArrayList<CountryItem> africaItems=new ArrayList<>();
    public ArrayList<CountryItem> asiaItems=new ArrayList<>();
    public ArrayList<CountryItem> europeItems=new ArrayList<>();
    public ArrayList<CountryItem> northAmericaItems=new ArrayList<>();
    public ArrayList<CountryItem> oceaniaItems=new ArrayList<>();
    public ArrayList<CountryItem> southAmericaItems=new ArrayList<>();
    public ArrayList<CountryItem> antarcticaItems=new ArrayList<>();
    public ArrayList<CountryItem> usaItems=new ArrayList<>();

    /**
     * Set once an entry with the matching tag is parsed; each flag that is true adds one tab after
     * the world tab.
     */
    public boolean hasAfrica=false;
    public boolean hasAsia=false;
    public boolean hasEurope=false;
    public boolean hasNorthAmerica =false;
    public boolean hasOceania =false;
    public boolean hasSouthAmerica=false;
    public boolean hasAntarctica=false;
    public boolean hasUsa=false;
    /**
     * Mirrors the flag switch; each tab's initial painting reads it, so a newly selected region
     * starts in the same mode the previous one was left in.
     */
    public boolean flagsChecked=false;

    /**
     * Number of region tabs added after the world tab, so the tab widget holds tabCount + 1
     * children when content exists.
     */
    public int tabCount;
    /**
     * Raw map file text with its line breaks dropped; stays null if the file could not be opened.
     */
    public String savedContent = null;
    /**
     * Counts per tag; entries are not deduplicated, so the same country saved twice counts twice.
     */
    public int africaCount=0;
    public int asiaCount=0;
    public int europeCount=0;
    public int northAmericaCount=0;
    public int oceaniaCount=0;
    public int southAmericaCount=0;
    public int antarcticaCount=0;
    /**
     * Sum of the seven region counts for tags 0 to 6; usaCount never contributes.
     */
    public int worldCount=0;
    public int usaCount=0;
    /**
     * Overwritten by the MyLastMap argument, which may be null. A null value, or a tag whose
     * region has no tab, matches no tab in setCurrentTabByTag, so the world tab stays selected.
     */
    public String lastTab ="world";

    /**
     * Static so the click handlers and the delayed startup task can all call it with the fragment.
     * It renders mapframe at its measured size into a bitmap and writes it as imageBaseName +
     * currentTab + .jpg in the app-private Images directory. For example, with mapName Trip on the
     * africa tab the file is Trip_imageafrica.jpg, and before any tab change it is Trip_image.jpg.
     */
    public static void saveMapImage(MapFragment mapFragment, FrameLayout mapframe, String currentTab) {
        // Uses the measured size, so it must run after layout; Bitmap.createBitmap throws
        // IllegalArgumentException when either dimension is zero, which is why the startup call is
        // posted with a delay.
        Bitmap bitmap = Bitmap.createBitmap(mapframe.getMeasuredWidth(), mapframe.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        // JPEG stores no alpha, so filling an opaque background first decides what the frame's
        // transparent areas become in the saved file.
        c.drawColor(Color.rgb(244,246,247));
        // draw() paints the frame together with all its children, so everything stacked inside
        // map_frame ends up in the bitmap, not only mapImage.
        mapframe.draw(c);

        // getDir creates the Images directory on first use and returns the same app-private folder
        // on later calls.
        ContextWrapper cw = new ContextWrapper(mapFragment.requireActivity().getApplicationContext());
        // app-private "Images" directory
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        File path = new File(directory, mapFragment.imageBaseName + currentTab + ".jpg");

        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, so each save replaces the earlier image
            // for the same map and tab.
            fos = new FileOutputStream(path);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            // Write failures are only logged; callers continue and use the path, which may then
            // hold an older image or not exist.
            e.printStackTrace();
        }
    }
    /**
     * Inflates the tab layout with a null parent, so LayoutInflater ignores the layout attributes
     * on its root; sizes are set afterwards, first on the world tab directly and then for all tabs
     * in the resize loop.
     */
    public final View createTabIndicator(Context context, int icon) {

        View view = LayoutInflater.from(context).inflate(R.layout.tab, null);
        ImageView imageview = (ImageView) view.findViewById(R.id.indicatorImageView);
        imageview.setImageResource(icon);

        return view;
    }

    /**
     * Builds the whole screen in one pass: read the map identity, read and parse the entries,
     * build tabs and grids, register the tab listener, select the starting tab, then wire the
     * buttons and the delayed image save. The tab listener is registered before
     * setCurrentTabByTag, so a non-world starting tab gets its painting and switch listener
     * through that listener. Selecting the already current world tab fires nothing, so the world
     * view relies on the coloring done during parsing.
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_map, container, false);

        // Lets vector drawables be loaded from resources through compat views; the switch is
        // global and applies to the whole process, not just this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        TabHost tabHost =  rootView.findViewById(android.R.id.tabhost);
        // A TabHost used outside a TabActivity needs setup() before any addTab, since that is
        // where it finds its tab widget and content frame.
        tabHost.setup();

        //STATUS BAR COLOR
        Window window = requireActivity().getWindow();
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
        // hence the flag comes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.mapBackground));
        // Requests dark status bar icons to go with the color set on the line above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //Load MainMap Name Splitted By SplitterSuffixList
        Bundle activeDirectionBundle = getArguments();
        // Raw HashMap holding only the MyLastMap value; a missing key maps to null, and that null
        // becomes lastTab.
        HashMap directionHashMap = new HashMap();
        // getArguments() must return a bundle here, or this call throws NullPointerException. The
        // class loader is set before the bundle is read so its contents are unparcelled with the
        // loader of the generated args class.
        activeDirectionBundle.setClassLoader(MapFragmentArgs.class.getClassLoader());

        if (activeDirectionBundle.containsKey("MyLastMap")) {
            directionHashMap.put("MyLastMap", activeDirectionBundle.getString("MyLastMap"));
        } else {
            directionHashMap.put("MyLastMap", null);
        }
        lastTab=(String) directionHashMap.get("MyLastMap");

        FileInputStream fisn = null;
        try {
            ContextWrapper cw = new ContextWrapper(requireActivity().getApplicationContext());
            // The MainMap file sits in an app-private directory of the same name and holds the
            // identity of the map to open.
            File directorys = cw.getDir("MainMap", Context.MODE_PRIVATE);
            File files = new File(directorys, "MainMap" );
            fisn = new FileInputStream(files);
            InputStreamReader isrr = new InputStreamReader(fisn);
            BufferedReader bufferedReaderr = new BufferedReader(isrr);
            StringBuilder sbr = new StringBuilder();
            String line;
            // readLine strips line breaks and the loop joins lines without a separator, so lines
            // ab and cd become abcd.
            while ((line = bufferedReaderr.readLine()) != null) {    //PARSE SINGLE LINE
                sbr.append(line);
            }
            String loadedmap=sbr.toString();
            // The text has the form name + splitterrrrrrrrrr + id_suffix; for example,
            // Tripsplitterrrrrrrrrr12_3 gives mapName Trip, mapId 12 and mapSuffix 3, and 12_3_4
            // still gives 12 and 3. If the separator or the underscore is absent, the index 1
            // access throws ArrayIndexOutOfBoundsException, which neither catch block handles.
            String [] namemap =loadedmap.split("splitterrrrrrrrrr");
            mapName=namemap[0];
            String [] mapid =namemap[1].split("_");
            mapId=mapid[0];
            mapSuffix =mapid[1];

            // Every saved image name starts with this prefix, for example Trip_image.
            imageBaseName=(mapName+"_image");

        } catch (FileNotFoundException e) {
            // If MainMap is missing, the identity fields keep their defaults, so the next open
            // looks for splitterrrrrrrrrr_null; if that file doesn't exist either, mapContent
            // stays null.
            e.printStackTrace();
        }
        catch (IOException ioException) {
            ioException.printStackTrace();
        }
        finally{
            // Closing in finally releases the stream on every path, including when parsing throws
            // an unchecked exception.
            if (null != fisn)
                try {
                    fisn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        //LOAD MAP AND APPEND CONTENT
        String[] mapContent = null;
        FileInputStream fis = null;
        try {
            // openFileInput reads from the app's private files directory; the name is rebuilt from
            // the same three parts that MainMap held, for example Tripsplitterrrrrrrrrr12_3.
            fis = requireActivity().openFileInput(mapName +"splitterrrrrrrrrr"+mapId+"_"+ mapSuffix);

            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            savedContent=sb.toString();
            // An empty file leaves mapContent null, so the screen takes the blank-items path
            // exactly as it does for a missing file.
            if (!savedContent.isEmpty()){
                // Entries are separated by either a comma or a period, so no entry field may
                // contain a period. For example, A::0::1::FF0000,B::2::3::00FF00 yields two
                // entries.
                mapContent = savedContent.split("(,|\\.)");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException ioException) {
            ioException.printStackTrace();
        }
        finally{
            if (null != fis)
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        backButton = rootView.findViewById(R.id.btn_back);
        titleText = rootView.findViewById(R.id.MaptextView);
        statsText = rootView.findViewById(R.id.tv_stats);
        final GridView worldGridView = rootView.findViewById(R.id.world_lv);
        mapImage = rootView.findViewById(R.id.world);
        flagsImage = rootView.findViewById(R.id.worldmapflags);
        flagSwitch = rootView.findViewById(R.id.flag_tag);
        flagText = rootView.findViewById(R.id.flagmaptext);
        ScrollView scrollView = rootView.findViewById(R.id.scroll);
        // The grids are for display only; disabling them keeps their cells from reacting to
        // touches, and each region grid below gets the same three calls.
        worldGridView.setClickable(false);
        worldGridView.setPressed(false);
        worldGridView.setEnabled(false);

        // worldPainter works on the ic_world drawable for mapImage. It is used during parsing and
        // captured by the first switch listener, which stays active until a tab change replaces
        // it.
        VectorChildFinder worldPainter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_world, mapImage);
        // Tabs, counts, statistics and map coloring are set up only in this branch; without
        // content the screen just shows blank grid items.
        if (mapContent != null) {
            //PARSE EVERY ITEM AND ADD TO ARRAY LIST
            for (String mapContent1 : mapContent) {
                // Each entry has the form name::regionTag::number::hexColor. Fewer than four parts
                // throws ArrayIndexOutOfBoundsException and a non-numeric tag throws
                // NumberFormatException; neither is caught, so one malformed entry aborts
                // onCreateView.
                String[] singleItem = mapContent1.split("::");
                // Builds a resource key by removing spaces and hyphens, so Guinea-Bissau becomes
                // GuineaBissau, and guineabissau once lowercased for the drawable and path
                // lookups.
                String whiteSpaceRemoved = singleItem[0].replaceAll("[-\\s]+","");
                int mapTag = Integer.parseInt(singleItem[1]);
                int svgTag = Integer.parseInt(singleItem[2]);
                String svgFlag = singleItem[3];

                int rawId=getResources().getIdentifier(whiteSpaceRemoved + "_" + svgFlag, "style", requireActivity().getPackageName());
                // getIdentifier returns 0 when no drawable of that lowercased name exists, and
                // that 0 is passed into the CountryItem unchanged.
                int drawableId=getResources().getIdentifier(whiteSpaceRemoved.toLowerCase(), "drawable", requireActivity().getPackageName());

                // The item keeps the untouched display name, which is why every later path lookup
                // strips spaces and hyphens and lowercases again.
                CountryItem currentItem = new CountryItem(drawableId, singleItem[0],false,svgFlag);

                // findPathByName returns null when the drawable has no path of that name; such
                // entries still go into the lists and counts, but nothing on the map changes for
                // them.
                VectorPathsDrawable.FullPath mapStore = worldPainter.findPathByName(whiteSpaceRemoved.toLowerCase());
                // Color.parseColor throws IllegalArgumentException unless the stored text forms a
                // valid 6- or 8-digit hex color once # is prefixed.
                if(mapStore != null)
                    mapStore.g = Color.parseColor("#"+svgFlag); //fill color

                Log.d("FetchedList","LISTA: "+mapContent1+"|||");
                // Tags 0 to 6 add the item to its region list and to worldItems, set the region's
                // flag and raise its count; any other tag except 7 is skipped entirely.
                switch (mapTag) {
                    case 0: {
                        africaItems.add(currentItem);
                        hasAfrica=true;
                        worldItems.add(currentItem);
                        africaCount++;
                        break;
                    }
                    case 1: {
                        asiaItems.add(currentItem);
                        hasAsia = true;
                        worldItems.add(currentItem);
                        asiaCount++;
                        break;
                    }
                    case 2: {
                        europeItems.add(currentItem);
                        hasEurope=true;
                        worldItems.add(currentItem);
                        europeCount++;
                        break;
                    }
                    case 3: {
                        northAmericaItems.add(currentItem);
                        hasNorthAmerica =true;
                        worldItems.add(currentItem);
                        northAmericaCount++;
                        break;
                    }
                    case 4: {
                        oceaniaItems.add(currentItem);
                        hasOceania=true;
                        worldItems.add(currentItem);
                        oceaniaCount++;
                        break;
                    }
                    case 5: {
                        southAmericaItems.add(currentItem);
                        hasSouthAmerica=true;
                        worldItems.add(currentItem);
                        southAmericaCount++;
                        break;
                    }
                    case 6: {
                        antarcticaItems.add(currentItem);
                        hasAntarctica=true;
                        worldItems.add(currentItem);
                        antarcticaCount++;
                        break;
                    }
                    case 7: {
                        // US states are listed only in the USA tab
                        currentItem.name=singleItem[0].replace("_state","");
                        usaItems.add(currentItem);
                        hasUsa=true;
                        usaCount++;
                        break;
                    }
                    default:
                        break;
                }
            }
            // Example: 14 Africa entries, 23 Asia entries and 82 entries from other regions give
            // worldCount 119; US entries never add to it.
            worldCount= africaCount+ asiaCount + europeCount + northAmericaCount +oceaniaCount + southAmericaCount+antarcticaCount;
            // The world tab is the first tab added, so the TabHost makes it current right away;
            // the change listener isn't registered yet, so nothing fires for it.
            tabHost.addTab(tabHost.newTabSpec("world").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_world_map)).setContent(R.id.world_lv));
            View v0 = tabHost.getTabWidget().getChildAt(0);
            // This fixed width lasts only until the resize loop further down replaces the layout
            // params of every tab.
            v0.getLayoutParams().width = 280;
            CountryGridAdapter gridAdapterworld = new CountryGridAdapter(requireActivity(), worldItems);
            worldGridView.setAdapter(gridAdapterworld);
            gridAdapterworld.notifyDataSetChanged();
            // Set here because the world tab is already current, and selecting it again does not
            // trigger the change listener that sets this image for other tabs.
            flagsImage.setImageResource(R.drawable.worldmapsvg);
            // Initial switch handler for the world view: for every world item it assigns either a
            // transparent color or the item's saved hex color to the matching path.
            flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // flagsChecked and the text color are written only inside the branch where a
                    // path is found, so if no item has a path they keep their previous values.
                    for (int i = 0; i < worldItems.size(); i++) {

                        VectorPathsDrawable.FullPath mapStore = worldPainter.findPathByName(worldItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if(mapStore != null)
                        {
                            if (isChecked) {
                                Log.d("MSG","FLAGS");
                                // In Color.parseColor's #AARRGGBB form the leading 00 is the
                                // alpha, so the color assigned is fully transparent, whatever the
                                // RGB part says.
                                mapStore.g=Color.parseColor("#00ff0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                                flagsChecked=true;
                            }
                            if (!isChecked) {
                                Log.d("MSG","COLORS");
                                mapStore.g = Color.parseColor("#"+worldItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                flagsChecked=false;
                            }
                        }
                    }
                }
            });
            titleText.setText(mapName);
            // Percent over a fixed total of 238; for example, worldCount 119 gives 119 * 100.0 /
            // 238.0 = 50.0. The default locale picks the decimal separator, so some locales show
            // 50,0.
            String selecstring = String.format(Locale.getDefault(),"%.1f",(double)(worldCount*100.0/238.0));
            String selecstring2 = "Selected countries: " + worldCount + "/" + 238 + "  -  (" + selecstring + "%)";
            statsText.setText(selecstring2);

            // Each region with at least one entry gets its own tab, in the fixed order Africa,
            // Asia, Europe, North America, Oceania, South America, Antarctica, USA, so a region's
            // tab index depends on which regions come before it.
            if (hasAfrica){
                tabHost.addTab(tabHost.newTabSpec("africa").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_africa_map)).setContent(R.id.africa_lv));
                // setContent points the tab at a grid that is already in the layout; that grid is
                // then looked up and filled with the region's list.
                final GridView africaGridView = rootView.findViewById(R.id.africa_lv);//tab2 id
                africaGridView.setClickable(false);
                africaGridView.setPressed(false);
                africaGridView.setEnabled(false);
                CountryGridAdapter gridAdapterafrica = new CountryGridAdapter(requireActivity(), africaItems);
                africaGridView.setAdapter(gridAdapterafrica);
                gridAdapterafrica.notifyDataSetChanged();
                // Counts region tabs only; the resize loop adds one for the world tab.
                tabCount++;
            }
            if(hasAsia){
                tabHost.addTab(tabHost.newTabSpec("asia").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_asia_map)).setContent(R.id.asia_lv));
                final GridView asiaGridView = (GridView) rootView.findViewById(R.id.asia_lv);//tab3 id
                asiaGridView.setClickable(false);
                asiaGridView.setPressed(false);
                asiaGridView.setEnabled(false);
                CountryGridAdapter gridAdapterasia = new CountryGridAdapter(requireActivity(), asiaItems);
                asiaGridView.setAdapter(gridAdapterasia);
                gridAdapterasia.notifyDataSetChanged();
                tabCount++;
            }
            if(hasEurope){
                tabHost.addTab(tabHost.newTabSpec("europe").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_europe_map)).setContent(R.id.europe_lv));
                final GridView europeGridView = (GridView) rootView.findViewById(R.id.europe_lv);//tab4 id
                europeGridView.setClickable(false);
                europeGridView.setPressed(false);
                europeGridView.setEnabled(false);
                CountryGridAdapter gridAdaptereurope = new CountryGridAdapter(requireActivity(), europeItems);
                europeGridView.setAdapter(gridAdaptereurope);
                gridAdaptereurope.notifyDataSetChanged();
                tabCount++;
            }
            if(hasNorthAmerica){
                tabHost.addTab(tabHost.newTabSpec("northamerica").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_na_map)).setContent(R.id.northamerica_lv));
                final GridView northamericaGridView = (GridView) rootView.findViewById(R.id.northamerica_lv);//tab5 id
                northamericaGridView.setClickable(false);
                northamericaGridView.setPressed(false);
                northamericaGridView.setEnabled(false);
                CountryGridAdapter gridAdapternamerica = new CountryGridAdapter(requireActivity(), northAmericaItems);
                northamericaGridView.setAdapter(gridAdapternamerica);
                gridAdapternamerica.notifyDataSetChanged();
                tabCount++;
            }
            if(hasOceania){
                tabHost.addTab(tabHost.newTabSpec("oceania").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_oc_map)).setContent(R.id.oceania_lv));
                final GridView oceaniaGridView = (GridView) rootView.findViewById(R.id.oceania_lv);
                oceaniaGridView.setClickable(false);
                oceaniaGridView.setPressed(false);
                oceaniaGridView.setEnabled(false);
                CountryGridAdapter gridAdapteroceania = new CountryGridAdapter(requireActivity(), oceaniaItems);
                oceaniaGridView.setAdapter(gridAdapteroceania);
                gridAdapteroceania.notifyDataSetChanged();
                tabCount++;
            }
            if(hasSouthAmerica) {
                tabHost.addTab(tabHost.newTabSpec("southamerica").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_sa_map)).setContent(R.id.southamerica_lv));
                final GridView southamericaGridView = (GridView) rootView.findViewById(R.id.southamerica_lv);
                southamericaGridView.setClickable(false);
                southamericaGridView.setPressed(false);
                southamericaGridView.setEnabled(false);
                CountryGridAdapter gridAdaptersouthamerica = new CountryGridAdapter(requireActivity(), southAmericaItems);
                southamericaGridView.setAdapter(gridAdaptersouthamerica);
                gridAdaptersouthamerica.notifyDataSetChanged();
                tabCount++;
            }
            if (hasAntarctica){
                tabHost.addTab(tabHost.newTabSpec("antarctica").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_antarctica_map)).setContent(R.id.antarctica_lv));
                final GridView antarcticaGridView = (GridView) rootView.findViewById(R.id.antarctica_lv);
                antarcticaGridView.setClickable(false);
                antarcticaGridView.setPressed(false);
                antarcticaGridView.setEnabled(false);
                CountryGridAdapter gridAdaptereantarctica = new CountryGridAdapter(requireActivity(), antarcticaItems);
                antarcticaGridView.setAdapter(gridAdaptereantarctica);
                gridAdaptereantarctica.notifyDataSetChanged();
                tabCount++;
            }
            // USA is added last, so with every region present it sits at index 8.
            if (hasUsa){
                tabHost.addTab(tabHost.newTabSpec("usa").setIndicator(createTabIndicator(tabHost.getContext(), R.drawable.icon_usa_map)).setContent(R.id.usa_lv));
                final GridView usaGridView = (GridView) rootView.findViewById(R.id.usa_lv);
                usaGridView.setClickable(false);
                usaGridView.setPressed(false);
                usaGridView.setEnabled(false);
                CountryGridAdapter gridAdapterusa = new CountryGridAdapter(requireActivity(), usaItems);
                usaGridView.setAdapter(gridAdapterusa);
                gridAdapterusa.notifyDataSetChanged();
                tabCount++;
            }
        }
        //no saved list: show blank items
        else{
            // One shared blank item with an empty name and color goes into all nine lists. Only
            // the world grid gets an adapter, and no tabs are added, so the resize block below is
            // skipped as well.
            CountryItem blank=new CountryItem(getResources().getIdentifier("shape_blank", "drawable", requireActivity().getPackageName()),"",false,"");
            worldItems.add(blank);
            africaItems.add(blank);
            asiaItems.add(blank);
            europeItems.add(blank);
            northAmericaItems.add(blank);
            oceaniaItems.add(blank);
            southAmericaItems.add(blank);
            antarcticaItems.add(blank);
            usaItems.add(blank);
            CountryGridAdapter gridAdapterworld = new CountryGridAdapter(requireActivity(), worldItems);
            worldGridView.setAdapter(gridAdapterworld);
            gridAdapterworld.notifyDataSetChanged();
        }

        //TABHOST FUNCTIONALITY
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            // Each branch builds a fresh VectorChildFinder for its region's drawable and mapImage, and paints it
            // according to flagsChecked. It then replaces the switch listener, so later toggles
            // act only on the region now shown.
            @Override
            public void onTabChanged(String tabId) {
                // display the name of the tab whenever a tab is changed
                String selecInt;
                // The tag is read from the TabHost rather than from tabId; both name the newly
                // selected tab. Each branch sets currentTab, so image saves and the add button see
                // the new tab only after this listener has run.
                if(tabHost.getCurrentTabTag().equals("world"))
                {
                    // A new world finder is built here instead of reusing worldPainter, and the
                    // switch listener below captures this new one.
                    flagsImage.setImageResource(R.drawable.worldmapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_world, mapImage);
                    for (int i = 0; i < worldItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(worldItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());
                        if(mapStore != null) {
                            // The two ifs on the same flag act as an if/else; the text color is
                            // reset once for each path found.
                            if (flagsChecked) {
                                mapStore.g = Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                            }
                            if (!flagsChecked) {
                                mapStore.g = Color.parseColor("#" + worldItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }
                    // Captures this branch's painter, so the listener installed during parsing,
                    // and its worldPainter, stop receiving toggles from here on.
                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < worldItems.size(); i++) {
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(worldItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());
                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+worldItems.get(i).code);
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    // Assigned after painting, so any save or navigation triggered later uses
                    // world in the file name and arguments.
                    currentTab="world";
                    titleText.setText(mapName); //set title
                    double total_worldcount=238.0;
                    double selec_worldcount=worldCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_worldcount*100/total_worldcount);
                    // Character 0x25 is the percent sign, so this text matches the line built
                    // during setup.
                    selecInt="Selected countries: "+worldCount+"/"+238+"  -  "+"("+selecstring+((char) 0x25)+")"; //set selected/total and percent
                    statsText.setText(selecInt);
                }
                else if (tabHost.getCurrentTabTag().equals("africa")) {
                    // Same steps as the world branch, applied to africaItems and the ic_africa
                    // drawable.
                    flagsImage.setImageResource(R.drawable.africamapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_africa, mapImage);
                    //paint map according to the flag switch state
                    for (int i = 0; i < africaItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(africaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));

                            }
                            if (!flagsChecked) {
                                mapStore.g=Color.parseColor("#"+africaItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < africaItems.size(); i++) {
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(africaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+africaItems.get(i).code);
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    currentTab="africa";
                    titleText.setText(mapName + " (Africa)");
                    // Africa's denominator is 56, so 14 entries show 25.0%; more than 56 entries
                    // would show over 100%.
                    double total_africacount=56.0;
                    double selec_africacount=africaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_africacount*100/total_africacount);
                    selecInt="Selected countries: "+africaCount+"/"+56+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);

                }
                else if (tabHost.getCurrentTabTag().equals("asia")) {
                    // Same steps as the world branch, applied to asiaItems and the ic_asia
                    // drawable.
                    flagsImage.setImageResource(R.drawable.asiamapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_asia, mapImage);
                    //paint map according to the flag switch state
                    for (int i = 0; i < asiaItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(asiaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));

                            }
                            if (!flagsChecked) {
                                mapStore.g=Color.parseColor("#"+asiaItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < asiaItems.size(); i++) {
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(asiaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+asiaItems.get(i).code);
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    currentTab="asia";
                    titleText.setText(mapName + " (Asia)");
                    // Example: 23 Asia entries over 46 show 50.0%.
                    double total_asiacount=46.0;
                    double selec_asiacount=asiaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_asiacount*100/total_asiacount);
                    selecInt="Selected countries: "+asiaCount+"/"+46+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
                else if (tabHost.getCurrentTabTag().equals("europe")) {
                    // Same steps as the world branch, applied to europeItems and the ic_europe
                    // drawable.
                    flagsImage.setImageResource(R.drawable.europemapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_europe, mapImage);

                    //paint map according to the flag switch state
                    for (int i = 0; i < europeItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(europeItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                            }
                            if (!flagsChecked) {
                                mapStore.g=Color.parseColor("#"+europeItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < europeItems.size(); i++) {
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(europeItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+europeItems.get(i).code);
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    currentTab="europe";
                    titleText.setText(mapName + " (Europe)");
                    // Example: 11 Europe entries over 55 show 20.0%.
                    double total_europecount=55.0;
                    double selec_europecount=europeCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_europecount*100/total_europecount);
                    selecInt="Selected countries: "+europeCount+"/"+55+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
                else if (tabHost.getCurrentTabTag().equals("northamerica")) {
                    // Same steps as the world branch, applied to northAmericaItems and the
                    // ic_northamerica drawable.
                    flagsImage.setImageResource(R.drawable.northamericamapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_northamerica, mapImage);

                    //paint map according to the flag switch state
                    for (int i = 0; i < northAmericaItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(northAmericaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                            }
                            if (!flagsChecked) {
                                mapStore.g=Color.parseColor("#"+northAmericaItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < northAmericaItems.size(); i++) {
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(northAmericaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+northAmericaItems.get(i).code);
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    currentTab="northamerica";
                    titleText.setText(mapName + " (North America)");
                    // Example: 13 entries over 39 give 33.33, which the format rounds to 33.3%.
                    double total_northamericacount=39.0;
                    double selec_northamericacount=northAmericaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_northamericacount*100/total_northamericacount);
                    selecInt="Selected countries: "+northAmericaCount+"/"+39+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
                else if(tabHost.getCurrentTabTag().equals("oceania")) {
                    // Names are compared after removing spaces and hyphens and lowercasing, so New
                    // Zealand matches newzealand; an Oceania entry missing from this list gets the
                    // second coloring below instead.
                    String[] onlyOceanicCountries = { "papuanewguinea", "australia", "newzealand", "guam","fiji","solomonislands","vanuatu","newcaledonia" };
                    flagsImage.setImageResource(R.drawable.oceaniamapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_oceania, mapImage);
                    //paint map according to the flag switch state
                    for (int i = 0; i < oceaniaItems.size(); i++) {
                        // The same normalized key is computed twice for each item, once for the
                        // list check and once for the path lookup.
                        String whiteSpaceRemovedZ = oceaniaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase();
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(oceaniaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            // In flag mode only g is reassigned; e and f, once set for unlisted
                            // entries, keep their values.
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                            }

                            if (!flagsChecked) {
                                if(Arrays.asList(onlyOceanicCountries).contains(whiteSpaceRemovedZ)){
                                    mapStore.g=Color.parseColor("#"+oceaniaItems.get(i).code);
                                }else{
                                    // other countries: light fill with a thin colored outline
                                    mapStore.g=Color.parseColor("#F0F2F5");
                                    mapStore.e=Color.parseColor("#"+oceaniaItems.get(i).code);
                                    mapStore.f=0.5f;
                                }
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    // The toggle repeats the listed/unlisted split, so turning flags off restores
                    // both coloring styles instead of one.
                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < oceaniaItems.size(); i++) {
                                String whiteSpaceRemovedZ = oceaniaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase();
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(oceaniaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());
                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        if(Arrays.asList(onlyOceanicCountries).contains(whiteSpaceRemovedZ)){
                                            mapStore.g=Color.parseColor("#"+oceaniaItems.get(i).code);
                                        }else{
                                            mapStore.g=Color.parseColor("#F0F2F5");
                                            mapStore.e=Color.parseColor("#"+oceaniaItems.get(i).code);
                                            mapStore.f=0.5f;
                                        }
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });

                    currentTab="oceania";
                    titleText.setText(mapName + " (Oceania)");
                    // Example: 7 Oceania entries over 28 show 25.0%.
                    double total_oceaniacount=28.0;
                    double selec_oceaniacount=oceaniaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_oceaniacount*100/total_oceaniacount);
                    selecInt="Selected countries: "+oceaniaCount+"/"+28+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
                else if (tabHost.getCurrentTabTag().equals("southamerica")) {
                    // Same steps as the world branch, applied to southAmericaItems and the
                    // ic_southamerica drawable.
                    flagsImage.setImageResource(R.drawable.southamericamapsvg);
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_southamerica, mapImage);

                    //paint map according to the flag switch state
                    for (int i = 0; i < southAmericaItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(southAmericaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                            }
                            if (!flagsChecked) {
                                mapStore.g=Color.parseColor("#"+southAmericaItems.get(i).code);

                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < southAmericaItems.size(); i++) {
                               VectorPathsDrawable.FullPath mapStore = painter.findPathByName(southAmericaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");

                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+southAmericaItems.get(i).code);

                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    currentTab="southamerica";
                    titleText.setText(mapName + " (South America)");
                    // Example: 7 entries over 14 show 50.0%.
                    double total_southamericacount=14.0;
                    double selec_southamericacount=southAmericaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_southamericacount*100/total_southamericacount);
                    selecInt="Selected countries: "+southAmericaCount+"/"+14+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
                else if (tabHost.getCurrentTabTag().equals("antarctica")) {
                    flagsImage.setImageResource(R.drawable.antarcticamapsvg);
                    // Antarctica is painted as the single path named antarctica, using only the
                    // first item's color, whatever else the list holds.
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_antarctica, mapImage);

                    //paint map according to the flag switch state
                    VectorPathsDrawable.FullPath mapStore = painter.findPathByName("antarctica");

                    // This tab is added only after at least one tag-6 entry was read, so get(0)
                    // has an element. painter.findPathByName("antarctica") is used without a null check, so
                    // that lookup must return a value.
                    if (flagsChecked) {
                        mapStore.g=Color.parseColor("#00FF0000");
                        flagText.setTextColor(Color.parseColor("#44C07A"));
                    }
                    if (!flagsChecked) {
                        mapStore.g=Color.parseColor("#"+antarcticaItems.get(0).code);
                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The path is looked up again on every toggle rather than reusing the
                            // one found when the tab opened.
                            VectorPathsDrawable.FullPath mapStore = painter.findPathByName("antarctica");
                            if (isChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                                flagsChecked=true;
                            }
                            if (!isChecked) {
                                mapStore.g=Color.parseColor("#"+antarcticaItems.get(0).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                flagsChecked=false;
                            }
                        }
                    });
                    currentTab="antarctica";
                    titleText.setText(mapName + " (Antarctica)");
                    // With a total of 1, one entry shows 100.0%, and the same entry saved twice
                    // would show 200.0%.
                    double total_antarticacount=1.0;
                    double selec_antarticacount=antarcticaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_antarticacount*100/total_antarticacount);
                    selecInt="Selected countries: "+antarcticaCount+"/"+1+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
                else if (tabHost.getCurrentTabTag().equals("usa")) {
                    flagsImage.setImageResource(R.drawable.usamapsvg);
                    // US paths are looked up by the shortened display name, for example texas for
                    // Texas_state.
                    VectorChildFinder painter = new VectorChildFinder(requireActivity().getApplicationContext(),R.drawable.ic_usa, mapImage);
                    //paint map according to the flag switch state
                    for (int i = 0; i < usaItems.size(); i++) {
                        VectorPathsDrawable.FullPath mapStore = painter.findPathByName(usaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                        if (mapStore != null) {
                            if (flagsChecked) {
                                mapStore.g=Color.parseColor("#00FF0000");
                                flagText.setTextColor(Color.parseColor("#44C07A"));
                            }
                            if (!flagsChecked) {
                                mapStore.g=Color.parseColor("#"+usaItems.get(i).code);
                                flagText.setTextColor(Color.parseColor("#4D4D4D"));
                            }
                        }
                    }

                    flagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            for (int i = 0; i < usaItems.size(); i++) {
                                VectorPathsDrawable.FullPath mapStore = painter.findPathByName(usaItems.get(i).name.replaceAll("[-\\s]+","").toLowerCase());

                                if (mapStore != null) {
                                    if (isChecked) {
                                        mapStore.g=Color.parseColor("#00FF0000");
                                        flagText.setTextColor(Color.parseColor("#44C07A"));
                                        flagsChecked=true;
                                    }
                                    if (!isChecked) {
                                        mapStore.g=Color.parseColor("#"+usaItems.get(i).code);
                                        flagText.setTextColor(Color.parseColor("#4D4D4D"));
                                        flagsChecked=false;
                                    }
                                }
                            }
                        }
                    });
                    currentTab="usa";
                    titleText.setText(mapName + " (USA)");
                    // Example: 17 entries over 51 show 33.3%; this text says states rather than
                    // countries.
                    double total_usacount=51.0;
                    double selec_usacount=usaCount;
                    String selecstring= String.format(Locale.getDefault(),"%.1f",selec_usacount*100/total_usacount);
                    selecInt="Selected states: "+usaCount+"/"+51+"  -  "+"("+selecstring+((char) 0x25)+")";
                    statsText.setText(selecInt);
                }
            }
        });

        //if back from add...
        tabHost.setCurrentTabByTag(lastTab);

        //Resize tab indicators and scroll to the current tab
        if(mapContent != null) {
            // Tab height in pixels from 80dp; for example, density 2.75 gives 220.
            int widthDp = 80;
            int widthPx = (int) (widthDp * getResources().getDisplayMetrics().density);
            // getDefaultDisplay().getWidth() is the display width in pixels, and each tab gets a
            // fifth of it divided by 4.8 rather than 5, for example 1080 / 4.8 = 225 px, so about
            // 4.8 tabs fit across.
            int sWidth = requireActivity().getWindowManager().getDefaultDisplay().getWidth();
            // Covers the world tab plus each region tab. The new LinearLayout params take width
            // first and height second, so in the example above every tab becomes 225 by 220 px.
            for (int i2 = 0; i2 < tabCount + 1; i2++) {
                tabHost.getTabWidget().getChildAt(i2).setLayoutParams(new LinearLayout.LayoutParams((int) (sWidth / 4.8), widthPx));
            }
            final HorizontalScrollView tabsScrollView = rootView.findViewById(R.id.hv_map);
            // The 100 ms delay lets the tab strip lay out with the new widths before it is
            // scrolled.
            tabsScrollView.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Scrolls to the current tab's left edge; for example, index 3 with
                            // 225 px tabs gives 675.
                            int position = (int) (sWidth / 4.8 * tabHost.getCurrentTab());
                            tabsScrollView.scrollTo(position, 0);
                        }
                    }, 100L);
        }

        //ADD BUTTON
        addButton= rootView.findViewById(R.id.btn_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes currentTab to the add screen under MyAddMap; before any tab change it is
                // the empty string.
                MapToAddDirections.ActionMapToAdd directions=new MapToAddDirections.ActionMapToAdd();
                directions.arguments.put("MyAddMap", currentTab);
                Log.d("Sent active tab:","tab"+ currentTab);
                // findNavController walks up from this fragment to its NavHostFragment.
                NavHostFragment.findNavController(MapFragment.this).navigate(directions);
            }
        });


        //SHARE BUTTON
        FrameLayout mapframe= rootView.findViewById(R.id.map_frame);
        ImageButton shareButton= rootView.findViewById(R.id.btn_share);
        // Share flow: save the current view to Images, empty the cache directory, copy the image
        // into the cache, then send a FileProvider URI through a chooser.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //saves map image

                saveMapImage(MapFragment.this,mapframe,currentTab);

                Context ctx=v.getContext();

                File cacheDir = ctx.getCacheDir();
                String dir = cacheDir.toString();
                // listFiles returns only direct entries, and File.delete fails on a non-empty
                // subdirectory, so the loop removes plain files and empty folders.
                File[] filesCache= new File(dir).listFiles(); //GETTING FILES FROM CACHE FILES FOLDER
                for(int i=0; i<filesCache.length; i++) {
                    Log.d("CACHE Files", "CACHE Files Names:" + filesCache[i].getName());
                    filesCache[i].delete();
                }

                ContextWrapper cw = new ContextWrapper(requireActivity().getApplicationContext());
                // app-private "Images" directory
                File directory = cw.getDir("Images", Context.MODE_PRIVATE);
                // The same name that saveMapImage has just written, for example
                // Trip_imageafrica.jpg.
                File path = new File(directory, imageBaseName+currentTab + ".jpg");

                try {
                    Uri contentUri = Uri.parse(path.getAbsolutePath());
                    final FileInputStream inputStream = new FileInputStream(path);

                    //create output file in cache dir

                    File saveTo = new File(cacheDir,mapName+"_"+currentTab+".jpg");
                    // The copy lands in the cache as mapName_currentTab.jpg, for example
                    // Trip_africa.jpg; the FileProvider's configured paths must include the cache
                    // directory, or getUriForFile rejects the file.
                    final OutputStream outputStream = new FileOutputStream(saveTo.getAbsolutePath());

                    int read;
                    byte[] bytes = new byte[1024];
                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    while ((read = inputStream.read(bytes)) > 0) {
                        outputStream.write(bytes, 0, read);
                    }

                    // The authority must equal the one declared for the FileProvider in the
                    // manifest, otherwise getUriForFile throws IllegalArgumentException.
                    shareUri = FileProvider.getUriForFile(v.getContext(), "color.map.colormap.fileprovider", saveTo);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, "Hey! Check out my map from ColorMap App");
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, shareUri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    // grant URI access to every app that can handle the share intent
                    List<ResolveInfo> resInfoList = v.getContext().getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);

                    // Grants explicit read and write access to each app that resolves the SEND
                    // intent, on top of the grant flags already on the intent.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        v.getContext().grantUriPermission(packageName, shareUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    // startActivity only launches the chooser, so the streams are flushed and
                    // closed right after it, without waiting for the receiving app.
                    startActivity(Intent.createChooser(share, "Share image using"));

                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //BACKBUTTON FUNCTIONALITY
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a one-off navigate listener for action_map_to_home and invokes it with
                // backButton, so the NavController is found from that view.
                Navigation.createNavigateOnClickListener(R.id.action_map_to_home).onClick(backButton);
            }
        });
        //OPEN FULLVIEW ON CLICK
        mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves first so the full view opens the image of the map as currently shown; the
                // destination receives only the file name, for example Trip_imageafrica.jpg, and
                // reads the image from Images itself.
                saveMapImage(MapFragment.this,mapframe,currentTab);
                Log.d("ACTIVETABB","activetab"+ currentTab);
                String keyValue= imageBaseName+currentTab+".jpg";
                MapToImageDirections.ActionMapToFull mapToImageDirections=new MapToImageDirections.ActionMapToFull(keyValue);
                NavHostFragment.findNavController(MapFragment.this).navigate(mapToImageDirections);
            }
        });
        //save the initial map image once the layout is drawn
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Initial save 100 ms after setup, once mapframe should have been
                        // measured. It uses currentTab as it stands then, which is still the empty
                        // string unless the starting tab triggered the listener.
                        saveMapImage(MapFragment.this,mapframe,currentTab);
                    }
                }, 100L);

        //CUSTOM BACK BUTTON ACTION OVERRIDE /CALLBACK ON SPECIFIC FRAGMENT
        OnBackPressedCallback callback = new OnBackPressedCallback(
                true // default to enabled
        ) {
            @Override
            public void handleOnBackPressed() {
                // System back reuses the back button's click handler, so both routes reach home
                // the same way.
                backButton.performClick();
            }
        };
        // Passing the activity as owner ties the callback's removal to the activity's lifecycle,
        // not to this fragment's view.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);

        return rootView;
    }
}
