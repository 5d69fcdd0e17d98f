/*
 * Drives MainActivity's update handling through StoreConnection. Each test sets the static
 * availability or install status before start(), then checks the MSG log, the intent-sender
 * request, the snackbar or the listener list. The statics outlive a single test, so noUpdate puts
 * them back to no update (1) and no install (0) after every test.
 */
package color.map.colormap;

import static color.map.colormap.AppDriver.idle;
import static color.map.colormap.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import d.d.a.b.a.a.StoreConnection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void noUpdate() {
        StoreConnection.availability = 1;
        StoreConnection.installStatus = 0;
    }

    /**
     * Reaches the connection through the activity's update manager, so a test can read its
     * registered listeners and push install states with report.
     */
    private static StoreConnection store(MainActivity activity) {
        return ((d.d.a.b.a.a.StoreAppUpdateManager) activity.appUpdateManager).service.connection;
    }

    private static TextView snackbarAction(MainActivity activity) {
        return activity.findViewById(com.google.android.material.R.id.snackbar_action);
    }

    /**
     * Only entries logged under tag MSG are searched, and the whole message must match exactly.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MSG")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void noUpdateIsOnlyLogged() {
        MainActivity activity = start();
        assertTrue(logged("checkForAppUpdateAvailability: something else"));
        assertNull(shadowOf(activity).getLastIntentSenderRequest());
        assertNull(snackbarAction(activity));
    }

    @Test
    public void availableUpdateStartsTheFlowWithRequestCode6() {
        StoreConnection.availability = 2;
        MainActivity activity = start();
        // Availability 2 makes the info request carry update intents, so the activity starts one
        // for a result; that request code, 6, is what onActivityResult receives later.
        assertEquals(6, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // A cancelled result under request code 6 is logged as a failed download.
        activity.onActivityResult(6, Activity.RESULT_CANCELED, null);
        assertTrue(logged("onActivityResult: app download failed"));
    }

    @Test
    public void downloadedUpdateOffersRestartWhichCompletesIt() {
        // Install status 11 is a downloaded update, so the activity shows the restart snackbar as
        // soon as it starts.
        StoreConnection.installStatus = 11;
        MainActivity activity = start();
        TextView restart = snackbarAction(activity);
        assertEquals("RESTART", restart.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.colorPrimaryDark), restart.getCurrentTextColor());
        assertEquals("New app is ready!", ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Restart completes the update: CompleteUpdateRequest reports installing (3) and then
        // installed (4), and on 4 the activity's listener is removed.
        restart.performClick();
        assertEquals(4, StoreConnection.installStatus);
        assertTrue(store(activity).listeners.isEmpty());
    }

    @Test
    public void installStatesShowTheSnackbarOrUnregister() {
        MainActivity activity = start();
        // Reports on the live connection reach the activity's registered listener: 11 brings up
        // the restart snackbar, and 4 unregisters the listener.
        store(activity).report(11);
        idle();
        assertEquals("RESTART", snackbarAction(activity).getText().toString());
        store(activity).report(4);
        assertTrue(store(activity).listeners.isEmpty());

        // An activity stopped after setup holds no listener, yet after restart and resume it
        // receives reports again, so registration follows the activity's start and stop.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup().stop();
        assertTrue(store(left.get()).listeners.isEmpty());
        left.restart().resume();
        store(left.get()).report(11);
        idle();
        assertEquals("RESTART", snackbarAction(left.get()).getText().toString());
    }

    @Test
    public void touchHidesTheKeyboard() {
        MainActivity activity = start();
        EditText field = new EditText(activity);
        ((android.view.ViewGroup) activity.findViewById(R.id.message)).addView(field);
        field.requestFocus();
        // Robolectric's activity reports the focus that a test sets, as a window would.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(field, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) dispatched to the activity must close the soft keyboard
        // opened above.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
