/*
 * Static helpers shared by the screen tests, which run the whole app under Robolectric and act
 * only through its views. Most steps end in idle because clicks post fragment transactions and
 * navigation to the main looper. Afterwards, shown is how each test finds the current destination.
 * The create-dialog helpers assume home is shown, and check and save assume the add screen is
 * shown.
 */
package color.map.colormap;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user would: starts it, creates maps, checks countries. */
public final class AppDriver {

    public static MainActivity start() {
        // setup takes the activity through create, start and resume, and idle then runs the first
        // navigation and layout.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what the main thread has due in the next 200 ms: transactions, layouts, posted saves. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static Fragment shown(MainActivity activity) {
        // The NavHostFragment's primary navigation fragment is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the create dialog from the fab and fills it; colorId 0 chooses no colour. */
    public static AlertDialog fillCreateDialog(MainActivity activity, String name, int colorId, boolean usa) {
        shown(activity).getView().findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.mapname)).setText(name);
        if (colorId != 0) {
            dialog.findViewById(colorId).performClick();
        }
        if (usa) {
            dialog.findViewById(R.id.usa_switch).performClick();
        }
        // The dialog is returned unsubmitted so a test can press create, cancel it or read the
        // toast that follows.
        return dialog;
    }

    public static void createMap(MainActivity activity, String name, int colorId, boolean usa) {
        fillCreateDialog(activity, name, colorId, usa).findViewById(R.id.btn_createmap).performClick();
        idle();
    }

    /** On the add screen: searches the name and ticks the first row found. */
    public static void check(MainActivity activity, String name) {
        ((EditText) shown(activity).getView().findViewById(R.id.search)).setText(name);
        // This lets the filter run and the list lay out again before row 0 is read.
        idle();
        ListView list = shown(activity).getView().findViewById(R.id.country_list);
        // The checkbox click toggles, so calling this on an already saved country unticks it.
        list.getChildAt(0).findViewById(R.id.rowCheckBox).performClick();
    }

    public static void save(MainActivity activity) {
        shown(activity).getView().findViewById(R.id.btn_save).performClick();
        // This lets save's navigation back to the map finish.
        idle();
    }

    /** Writes a map file as the create dialog does, with entries and a modification time. */
    public static File writeMap(String fileName, String entries, long modified) throws IOException {
        File file = new File(context().getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(entries.getBytes());
        }
        // The home list orders maps by this time, newest first.
        file.setLastModified(modified);
        return file;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The class holds only static helpers, so it has no instances.
     */
    private AppDriver() {
    }
}
