/*
 * Checks that launching MainActivity lands on HomeFragment, with the fab and the empty view
 * visible and the recycler view gone.
 */
package color.map.colormap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import color.map.colormap.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsHomeWithFabAndEmptyView() {
        // setup() takes the activity through create, start and resume, so the destination's view
        // exists before it is inspected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The navigation host is itself a fragment; the destination lives in its child manager,
        // where getPrimaryNavigationFragment gives the one shown.
        FragmentManager host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        Fragment shown = host.getPrimaryNavigationFragment();
        assertTrue(shown instanceof HomeFragment);
        assertEquals(View.VISIBLE, shown.getView().findViewById(R.id.fab).getVisibility());
        assertEquals(View.VISIBLE, shown.getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, shown.getView().findViewById(R.id.my_recycler_view).getVisibility());
    }
}
