package app.colors;

import android.content.IntentSender;
import android.util.Log;

import color.map.colormap.MainActivity;

import d.d.a.b.a.a.n;

/**
 * Handles the result of the app update check: starts an immediate update when one is
 * available, or offers a restart once an update has been downloaded.
 */
public class AppUpdateListener implements d.d.a.b.a.h.b_2 {

    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {

        // o must be both a_2 and n, or a cast throws.
        d.d.a.b.a.a.a_2 appUpdateInfo = (d.d.a.b.a.a.a_2) o;
        n updateInfo = (n) appUpdateInfo;

        Log.d("appUpdateInfo :","packageName :"+updateInfo.a+", availableVersionCode :"+updateInfo.b+", updateAvailability :"+updateInfo.c+", installStatus :"+updateInfo.d);

        // 2: an update is available
        if ((updateInfo.c == 2
                && appUpdateInfo.a(d.d.a.b.a.a.c_2.a(0)) != null)) {

            // Request an in-app update.
            try {
                // Request code 6 identifies this flow's result when it returns to the activity.
                d.d.a.b.a.a.c_2 updateOptions = d.d.a.b.a.a.c_2.a(0);
                if (appUpdateInfo.a(updateOptions) != null) {
                    activity.startIntentSenderForResult(appUpdateInfo.a(updateOptions).getIntentSender(),
                            6, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }

        // 11: the update has been downloaded
        else if (updateInfo.d == 11) {
            MainActivity.showRestartSnackbar(activity);
        }

        else {
            Log.e(activity.logTag, "checkForAppUpdateAvailability: something else");
        }

    }
}
