/*
 * Tests the map screen opened from the home list on a map named Trip that has the USA flag.
 * ENTRIES saves one country in each of Africa, Asia and Europe plus Texas, so the screen gets a
 * world tab and four region tabs. The tests check titles, statistics, grids and the fill of each
 * country's path in the drawable. The static helpers here are also used by the add and full-view
 * tests to open the map and switch tabs.
 */
package color.map.colormap;

import static color.map.colormap.AppDriver.context;
import static color.map.colormap.AppDriver.idle;
import static color.map.colormap.AppDriver.shown;
import static color.map.colormap.AppDriver.start;
import static color.map.colormap.AppDriver.writeMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;

import color.map.colormap.ui.home.HomeFragment;
import color.map.colormap.ui.map.MapFragment;
import com.daimajia.swipe.SwipeLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    /**
     * Each entry is name::mapTag::svgTag::code. By AddFragment.regionTags, tags 2, 0, 1 and 7 are
     * Europe, Africa, Asia and the US states.
     */
    static final String ENTRIES = "France::2::15::f25a5a,Kenya::0::25::f25a5a,Japan::1::15::f25a5a,Texas_state::7::43::f25a5a";

    /** Opens the map "Trip" from the home list, as a user taps its row. */
    static MainActivity openMap(String entries) throws Exception {
        // The "_1" suffix includes the US states. As the only file, this map is row 0.
        writeMap("Tripsplitterrrrrrrrrrf25a5a_1", entries, 1_700_000_000_000L);
        MainActivity activity = start();
        RecyclerView list = shown(activity).getView().findViewById(R.id.my_recycler_view);
        ((SwipeLayout) list.getChildAt(0).findViewById(R.id.swipe)).getSurfaceView().performClick();
        idle();
        return activity;
    }

    static MapFragment map(MainActivity activity) {
        return (MapFragment) shown(activity);
    }

    static TabHost tabs(MainActivity activity) {
        return map(activity).getView().findViewById(android.R.id.tabhost);
    }

    /** Taps a tab: with ENTRIES they are world, africa, asia, europe and usa. */
    static void clickTab(MainActivity activity, int index) {
        // The tab tests read the screen right after this call, with no idle.
        tabs(activity).getTabWidget().getChildTabViewAt(index).performClick();
    }

    /** The fill that the map image now shows for a country, or null when it has no such shape. */
    static Integer fill(MainActivity activity, String key) {
        // Paths are keyed by lowercase names such as "kenya" or "texas".
        d.c.a.VectorPathsDrawable.FullPath path = ((d.c.a.VectorPathsDrawable) map(activity).mapImage.getDrawable()).paths.get(key);
        return path == null ? null : path.g;
    }

    @Test
    public void opensWithTabsGridsColoursAndStats() throws Exception {
        MainActivity activity = openMap(ENTRIES);

        assertEquals(5, tabs(activity).getTabWidget().getTabCount());
        assertEquals("Trip", map(activity).titleText.getText().toString());
        // Texas isn't counted among the countries, so the count is 3 of 238, which is 1.26%, shown
        // as 1.3%.
        assertEquals("Selected countries: 3/238  -  (1.3%)", map(activity).statsText.getText().toString());
        // The world grid lists the three countries, and the USA grid lists the one state.
        assertEquals(3, ((GridView) map(activity).getView().findViewById(R.id.world_lv)).getAdapter().getCount());
        assertEquals(1, ((GridView) map(activity).getView().findViewById(R.id.usa_lv)).getAdapter().getCount());
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "france"));
        // Spain has no entry, so it is expected to show this fill instead of the map colour.
        assertEquals(Color.parseColor("#D5DBE0"), (int) fill(activity, "spain"));
        // Opening the map saves the world image, which the full-screen view reads.
        assertTrue(new File(context().getDir("Images", Context.MODE_PRIVATE), "Trip_image.jpg").exists());
    }

    @Test
    public void blankMapShowsOneBlankItemAndNoTabs() throws Exception {
        MainActivity activity = openMap("");

        // An empty file gives no tabs, yet the grid still holds one item with an empty name.
        assertEquals(0, tabs(activity).getTabWidget().getTabCount());
        GridView world = map(activity).getView().findViewById(R.id.world_lv);
        assertEquals(1, world.getAdapter().getCount());
        assertEquals("", ((app.colors.CountryItem) world.getAdapter().getItem(0)).name);
    }

    @Test
    public void tabChangeRepaintsThatRegionAndItsStats() throws Exception {
        MainActivity activity = openMap(ENTRIES);

        clickTab(activity, 3);
        assertEquals("Trip (Europe)", map(activity).titleText.getText().toString());
        // 1 of 55 is 1.82%, shown as 1.8%.
        assertEquals("Selected countries: 1/55  -  (1.8%)", map(activity).statsText.getText().toString());
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "france"));

        clickTab(activity, 4);
        assertEquals("Trip (USA)", map(activity).titleText.getText().toString());
        // The USA tab counts states: 1 of 51 is 1.96%, shown as 2.0%.
        assertEquals("Selected states: 1/51  -  (2.0%)", map(activity).statsText.getText().toString());
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "texas"));
        // The USA drawable has no France path, so fill gives null.
        assertNull(fill(activity, "france"));
    }

    @Test
    public void flagsSwitchTogglesFlagsAndColoursOnTheCurrentTab() throws Exception {
        MainActivity activity = openMap(ENTRIES);
        // Tab 1 is Africa, where Kenya is saved.
        clickTab(activity, 1);

        map(activity).flagSwitch.performClick();
        // With flags on, Kenya's fill is expected to be fully transparent, and turning flags off
        // restores the map colour.
        assertEquals(Color.TRANSPARENT, Color.alpha(fill(activity, "kenya")));
        map(activity).flagSwitch.performClick();
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "kenya"));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        MainActivity activity = openMap(ENTRIES);
        // Tab 2 is Asia, so the shared image is written to the cache as Trip_asia.jpg.
        clickTab(activity, 2);

        map(activity).getView().findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose stream is a content URI from the app's
        // file provider.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("color.map.colormap.fileprovider", uri.getAuthority());
        assertTrue(new File(context().getCacheDir(), "Trip_asia.jpg").length() > 0);
    }

    @Test
    public void backButtonAndBackPressReturnHome() throws Exception {
        MainActivity activity = openMap(ENTRIES);
        map(activity).backButton.performClick();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);

        RecyclerView list = shown(activity).getView().findViewById(R.id.my_recycler_view);
        ((SwipeLayout) list.getChildAt(0).findViewById(R.id.swipe)).getSurfaceView().performClick();
        idle();
        // After the map is reopened, the system back press must also return home.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
