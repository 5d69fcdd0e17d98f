/*
 * Starts MainActivity through AppDriver and prints the shown fragment's class name. It then prints
 * that fragment's view tree depth first, with the indent growing by two spaces per level.
 */
package color.map.colormap;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints the screen it opens on: the
 * destination shown and each visible view with an id, with its text. Run it with the README's
 * start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = AppDriver.start();
        System.out.println("Screen: " + AppDriver.shown(activity).getClass().getSimpleName());
        print(AppDriver.shown(activity).getView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE returns before its children are visited, so a hidden group
        // leaves its whole subtree out of the print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints no line but is still walked, because its children may have
        // ids.
        if (view.getId() != View.NO_ID) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
