package app.colors;

import android.content.IntentSender;
import android.util.Log;

import color.map.colormap.MainActivity;

import d.d.a.b.a.a.AppUpdateInfo;
import d.d.a.b.a.a.AppUpdateOptions;
import d.d.a.b.a.a.PackageUpdateInfo;
import d.d.a.b.a.h.OnSuccessListener;

/**
 * Handles the result of the app update check: starts an immediate update when one is
 * available, or offers a restart once an update has been downloaded.
 */
public class AppUpdateListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {

        // o must be both AppUpdateInfo and PackageUpdateInfo, or a cast throws.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        PackageUpdateInfo updateInfo = (PackageUpdateInfo) appUpdateInfo;

        Log.d("appUpdateInfo :","packageName :"+updateInfo.packageName+", availableVersionCode :"+updateInfo.availableVersionCode+", updateAvailability :"+updateInfo.updateAvailability+", installStatus :"+updateInfo.installStatus);

        // 2: an update is available
        if ((updateInfo.updateAvailability == 2
                && appUpdateInfo.getPendingIntent(AppUpdateOptions.defaultOptions(0)) != null)) {

            // Request an in-app update.
            try {
                // Request code 6 identifies this flow's result when it returns to the activity.
                AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(0);
                if (appUpdateInfo.getPendingIntent(updateOptions) != null) {
                    activity.startIntentSenderForResult(appUpdateInfo.getPendingIntent(updateOptions).getIntentSender(),
                            6, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        }

        // 11: the update has been downloaded
        else if (updateInfo.installStatus == 11) {
            MainActivity.showRestartSnackbar(activity);
        }

        else {
            Log.e(activity.logTag, "checkForAppUpdateAvailability: something else");
        }

    }
}
