/*
 * Drives the add screen end to end through AppDriver and the map-screen helpers. It then checks
 * the map file written, the map screen returned to and the fills painted there. Map files are read
 * straight from the files dir, so the expected strings spell out the stored entry format and
 * order.
 */
package color.map.colormap;

import static color.map.colormap.AppDriver.check;
import static color.map.colormap.AppDriver.context;
import static color.map.colormap.AppDriver.createMap;
import static color.map.colormap.AppDriver.idle;
import static color.map.colormap.AppDriver.save;
import static color.map.colormap.AppDriver.shown;
import static color.map.colormap.AppDriver.start;
import static color.map.colormap.MapScreenTest.ENTRIES;
import static color.map.colormap.MapScreenTest.clickTab;
import static color.map.colormap.MapScreenTest.fill;
import static color.map.colormap.MapScreenTest.map;
import static color.map.colormap.MapScreenTest.openMap;
import static color.map.colormap.MapScreenTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;

import com.calbenex.ui.fragments.add.AddFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddScreenTest {

    private static String mapFile(String name) throws Exception {
        return new String(Files.readAllBytes(new File(context().getFilesDir(), name).toPath()));
    }

    @Test
    public void checkedCountriesOfTwoRegionsShowColouredOnTheMap() throws Exception {
        MainActivity activity = start();
        // A new map without the USA flag opens the add screen on world, so both France and Kenya
        // can be found there.
        createMap(activity, "Trip", R.id.color3, false);
        check(activity, "France");
        check(activity, "Kenya");

        ListView list = shown(activity).getView().findViewById(R.id.country_list);
        // Closing the picker with its negative button must leave the entries at the map colour, as
        // the saved file shows.
        list.getChildAt(0).findViewById(R.id.colorTextView).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof e.a.a.ColorPickerDialog && picker.isShowing());
        picker.findViewById(R.id.negative).performClick();
        save(activity);

        // Kenya comes before France because entries follow the list's region order, Africa before
        // Europe, and not the order of the clicks.
        assertEquals("Kenya::0::24::f25a5a,France::2::15::f25a5a", mapFile("Tripsplitterrrrrrrrrrf25a5a_0"));
        // There are three tabs: world plus the two regions that now have entries.
        assertEquals(3, tabs(activity).getTabWidget().getTabCount());
        // 2 of 238 is 0.84%, shown as 0.8%.
        assertEquals("Selected countries: 2/238  -  (0.8%)", map(activity).statsText.getText().toString());
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "kenya"));
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "france"));
    }

    @Test
    public void searchFiltersTheListByName() throws Exception {
        MainActivity activity = openMap("");
        map(activity).addButton.performClick();
        idle();
        AddFragment add = (AddFragment) shown(activity);
        assertEquals(290, add.adapter.getCount());

        ((EditText) add.getView().findViewById(R.id.search)).setText("GUIN");
        assertEquals(4, add.adapter.getCount());
        ((EditText) add.getView().findViewById(R.id.search)).setText("");
        assertEquals(290, add.adapter.getCount());
    }

    @Test
    public void saveOnARegionKeepsTheOtherRegionsAndReturnsToIt() throws Exception {
        MainActivity activity = openMap(ENTRIES);
        clickTab(activity, 3);
        map(activity).addButton.performClick();
        idle();
        // There are 55 rows because only the Europe list is shown when the add screen opens from
        // that tab.
        assertEquals(55, ((AddFragment) shown(activity)).adapter.getCount());

        // France is already saved, so this click unticks it and it is dropped from the file.
        check(activity, "France");
        check(activity, "Spain");
        save(activity);

        // The other regions' entries stay in their original order and Spain is appended. The file
        // name ending in "_1" keeps Texas_state among the regions.
        assertEquals("Kenya::0::25::f25a5a,Japan::1::15::f25a5a,Texas_state::7::43::f25a5a,Spain::2::47::f25a5a",
                mapFile("Tripsplitterrrrrrrrrrf25a5a_1"));
        // The region passed back on save reopens the map on the Europe tab.
        assertEquals("Trip (Europe)", map(activity).titleText.getText().toString());
        assertEquals(Color.parseColor("#f25a5a"), (int) fill(activity, "spain"));
    }
}
