/*
 * Checks that tapping the map image opens a full-screen view of the current tab's saved image.
 * Both the view's back button and the system back press must return to that same tab.
 */
package color.map.colormap;

import static color.map.colormap.AppDriver.idle;
import static color.map.colormap.AppDriver.shown;
import static color.map.colormap.MapScreenTest.ENTRIES;
import static color.map.colormap.MapScreenTest.clickTab;
import static color.map.colormap.MapScreenTest.map;
import static color.map.colormap.MapScreenTest.openMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import c.a.a.f.fullmap.FullScreenMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullViewTest {

    private static void openFullView(MainActivity activity) {
        map(activity).mapImage.performClick();
        idle();
        assertTrue(shown(activity) instanceof FullScreenMap);
        ImageView image = shown(activity).getView().findViewById(R.id.full_image);
        String path = shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromPath();
        // getDir adds the "app_" prefix, and the file name carries the tab after "_image", here
        // "asia".
        assertTrue(path, path.endsWith("/app_Images/Trip_imageasia.jpg"));
    }

    @Test
    public void tappingTheMapShowsItsImageAndBackReturnsToThatTab() throws Exception {
        MainActivity activity = openMap(ENTRIES);
        // With ENTRIES, tab 2 is asia, so the image is Trip_imageasia.jpg and the back action
        // carries "asia".
        clickTab(activity, 2);

        openFullView(activity);
        shown(activity).getView().findViewById(R.id.btn_full_back).performClick();
        idle();
        assertEquals("Trip (Asia)", map(activity).titleText.getText().toString());

        openFullView(activity);
        // This goes through the back callback, which clicks the same back button.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("Trip (Asia)", map(activity).titleText.getText().toString());
    }
}
