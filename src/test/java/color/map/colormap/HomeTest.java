/*
 * Tests the home list of maps and the create dialog through the running app. Map files are written
 * first with chosen modification times, then the activity starts and reads the files dir, so
 * ordering and row contents follow from those files. Creating or opening a map also writes the
 * MainMap file, and the tests read it back to see which map the other screens will use. The last
 * test intercepts System.exit to check how back on home ends the app.
 */
package color.map.colormap;

import static color.map.colormap.AppDriver.context;
import static color.map.colormap.AppDriver.createMap;
import static color.map.colormap.AppDriver.fillCreateDialog;
import static color.map.colormap.AppDriver.idle;
import static color.map.colormap.AppDriver.shown;
import static color.map.colormap.AppDriver.start;
import static color.map.colormap.AppDriver.writeMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import color.map.colormap.ui.home.HomeFragment;
import color.map.colormap.ui.map.MapFragment;
import com.calbenex.ui.fragments.add.AddFragment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static RecyclerView list(MainActivity activity) {
        return shown(activity).getView().findViewById(R.id.my_recycler_view);
    }

    private static String rowText(MainActivity activity, int position, int id) {
        return ((TextView) list(activity).getChildAt(position).findViewById(id)).getText().toString();
    }

    private static File image(String name) {
        // This is the world image of a map, named with no tab after "_image".
        return new File(context().getDir("Images", Context.MODE_PRIVATE), name + "_image.jpg");
    }

    @Test
    public void listsEveryMapNewestFirst() throws Exception {
        // Each file name is the map name, the separator, the colour and the USA flag. The newer
        // time must come first.
        writeMap("Oldsplitterrrrrrrrrre5ca5a_0", "", 1_600_000_000_000L);
        writeMap("Newsplitterrrrrrrrrr0e49b5_1", "", 1_700_000_000_000L);
        MainActivity activity = start();

        // The empty view is hidden once any map exists.
        assertEquals(View.GONE, shown(activity).getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals("New", rowText(activity, 0, R.id.text_map));
        // The colour column shows everything after the separator, including the flag.
        assertEquals("0e49b5_1", rowText(activity, 0, R.id.color_map));
        assertEquals("Old", rowText(activity, 1, R.id.text_map));
        // The older row still gets a date, taken from the file time.
        assertFalse(rowText(activity, 1, R.id.datetime_map).isEmpty());
    }

    @Test
    public void createWritesTheMapAndOpensTheAddScreen() throws Exception {
        MainActivity activity = start();
        // The USA flag is on, so both the file name and MainMap end in "_1".
        createMap(activity, "Trip", R.id.color3, true);

        File mainMap = new File(context().getDir("MainMap", Context.MODE_PRIVATE), "MainMap");
        assertEquals("Tripsplitterrrrrrrrrrf25a5a_1", new String(Files.readAllBytes(mainMap.toPath())));
        assertTrue(new File(context().getFilesDir(), "Tripsplitterrrrrrrrrrf25a5a_1").exists());
        // Creating a map also writes a decodable world image for it.
        assertTrue(BitmapFactory.decodeFile(image("Trip").getPath()) != null);
        assertTrue(shown(activity) instanceof AddFragment);
        // The add screen opens on world for a new map.
        assertEquals("world", shown(activity).getArguments().getString("MyAddMap"));
    }

    @Test
    public void createRefusesAMissingNameOrColourATakenNameAndANameWithASlash() throws Exception {
        writeMap("Tripsplitterrrrrrrrrre5ca5a_0", "", 1_600_000_000_000L);
        MainActivity activity = start();

        // colorId 0 clicks no colour, so only the name is set.
        fillCreateDialog(activity, "Lakes", 0, false).findViewById(R.id.btn_createmap).performClick();
        assertEquals("Chose a name and a color for your map", ShadowToast.getTextOfLatestToast());
        fillCreateDialog(activity, "", R.id.color1, false).findViewById(R.id.btn_createmap).performClick();
        assertEquals("Chose a name and a color for your map", ShadowToast.getTextOfLatestToast());
        // The name Trip is taken by the pre-written file, even though its colour differs.
        fillCreateDialog(activity, "Trip", R.id.color2, false).findViewById(R.id.btn_createmap).performClick();
        assertEquals("Map name already exists", ShadowToast.getTextOfLatestToast());
        // A slash can't be part of a file name in the files dir, so creation fails after the
        // earlier checks pass.
        createMap(activity, "Lakes/2", R.id.color2, false);
        assertEquals("Map could not be created", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity) instanceof HomeFragment);
        // Only the pre-written file remains, so none of the refused attempts left a file behind.
        assertEquals(1, context().getFilesDir().list().length);
    }

    @Test
    public void aCancelledDialogLeavesNoUsaFlagBehind() {
        MainActivity activity = start();
        // The USA switch is turned on in a dialog that is then cancelled, and the next dialog must
        // start with it off.
        fillCreateDialog(activity, "Trip", R.id.color1, true).cancel();
        createMap(activity, "Trip", R.id.color2, false);
        // ffa45b with "_0" shows that the new map took color2 and no USA flag.
        assertTrue(new File(context().getFilesDir(), "Tripsplitterrrrrrrrrrffa45b_0").exists());
    }

    @Test
    public void tappingARowOpensThatMap() throws Exception {
        writeMap("Oldsplitterrrrrrrrrre5ca5a_0", "France::2::15::e5ca5a", 1_600_000_000_000L);
        writeMap("Newsplitterrrrrrrrrr0e49b5_0", "", 1_700_000_000_000L);
        MainActivity activity = start();

        // Row 1 is Old, the older file.
        View row = list(activity).getChildAt(1);
        ((com.daimajia.swipe.SwipeLayout) row.findViewById(R.id.swipe)).getSurfaceView().performClick();
        idle();

        File mainMap = new File(context().getDir("MainMap", Context.MODE_PRIVATE), "MainMap");
        // Opening a row makes its file the one MainMap names, which the add screen also reads.
        assertEquals("Oldsplitterrrrrrrrrre5ca5a_0", new String(Files.readAllBytes(mainMap.toPath())));
        assertTrue(shown(activity) instanceof MapFragment);
        assertEquals("Old", ((TextView) shown(activity).getView().findViewById(R.id.MaptextView)).getText().toString());
    }

    @Test
    public void deleteRemovesTheRowItsFileAndItsImage() throws Exception {
        writeMap("Oldsplitterrrrrrrrrr4e8d7c_0", "", 1_600_000_000_000L);
        writeMap("Tripsplitterrrrrrrrrre5ca5a_0", "", 1_700_000_000_000L);
        image("Trip").createNewFile();
        MainActivity activity = start();
        assertEquals(2, list(activity).getAdapter().getItemCount());

        // Row 0 is Trip, the newer map. Deleting it removes its map file and its world image.
        list(activity).getChildAt(0).findViewById(R.id.Delete).performClick();
        idle();

        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Old", rowText(activity, 0, R.id.text_map));
        assertFalse(new File(context().getFilesDir(), "Tripsplitterrrrrrrrrre5ca5a_0").exists());
        assertFalse(image("Trip").exists());
    }

    @Test
    public void backOnHomeFinishesTheApp() {
        MainActivity activity = start();
        // The current manager is saved so the JVM-wide setting can be restored whatever happens.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        // This stub allows every permission check except exit. On exit it records the code and
        // throws, so the test process keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } catch (SecurityException expected) {
            // System.exit was called and stopped here.
        } finally {
            // Restoring the manager in finally keeps later tests free of the stub.
            System.setSecurityManager(previous);
        }
        // Back on home both finishes the activity and exits with code 0.
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }
}
