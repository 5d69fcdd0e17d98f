/*
 * The main screen, which checks for an app update at start and reacts to install progress.
 * onCreate builds the update manager, registers installStateListener with it, sends an update-info
 * request for this package and hands the resulting task to AppUpdateListener. Install states then
 * drive the listener: state 11 shows a RESTART snackbar handled by CompleteUpdateClickListener,
 * and state 4 unregisters the listener. onStop and onRestart remove the listener and add it back
 * each time the activity stops and returns.
 */
package color.map.colormap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.colors.AppUpdateListener;
import app.colors.CompleteUpdateClickListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import d.d.a.b.a.a.AppUpdateManager;
import d.d.a.b.a.a.AppUpdateService;
import d.d.a.b.a.a.StoreAppUpdateManager;
import d.d.a.b.a.a.UpdateInfoRequest;
import d.d.a.b.a.d.InstallState;
import d.d.a.b.a.d.InstallStateUpdatedListener;
import d.d.a.b.a.h.Task;
import d.d.a.b.a.h.TaskCompletionSource;
import d.d.a.b.a.h.TaskExecutors;

public class MainActivity extends AppCompatActivity {
    /**
     * The tag for every Log call here, including those made from the listener.
     */
    public String logTag = "MSG";

    /**
     * Holds the StoreAppUpdateManager made in onCreate; other methods cast it back to that type to
     * register or unregister the listener, and they check it for null first.
     */
    public AppUpdateManager appUpdateManager;
    /**
     * Registered in onCreate and again in onRestart, and removed both in onStop and on state 4, so
     * no later state reaches it until the activity comes back.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(Object stateObject) {
            // The callback receives a plain Object, so this cast holds only while the manager
            // delivers InstallState values; any other type throws ClassCastException.
            InstallState state = (InstallState) stateObject;
            switch (state.installStatus) {
                case 11:
                    // The listener stays registered after this, so a second state 11 would show
                    // another snackbar.
                    showRestartSnackbar(MainActivity.this);
                    break;
                case 4:
                    if (appUpdateManager != null) {
                        ((StoreAppUpdateManager) appUpdateManager).unregisterListener(installStateListener);
                    }
                    break;
                default:
                    // Any other state is only logged.
                    Log.i(logTag, "InstallStateUpdatedListener: state: " + state.installStatus);
            }
        }
    };

    public static void showRestartSnackbar(MainActivity mainActivity) {
        // The view with id message must exist in activity_main, because Snackbar.make needs a view
        // to anchor to.
        View parent = mainActivity.findViewById(R.id.message);
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or it is dismissed.
        Snackbar snackbar = Snackbar.make(parent, "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        CompleteUpdateClickListener listener = new CompleteUpdateClickListener(mainActivity);

        CharSequence text = "RESTART";
        snackbar.setAction(text, listener);

        int textColor = mainActivity.getResources().getColor(R.color.colorPrimaryDark);
        snackbar.setActionTextColor(textColor);

        snackbar.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The activity serves as the Context for the service and for the manager, and the package
        // name below comes from the manager's context.
        StoreAppUpdateManager updateManager = new StoreAppUpdateManager(new AppUpdateService(this), this);
        appUpdateManager = updateManager;

        // The listener is registered before the info request is sent, so it is already in place
        // for any install state that follows.
        updateManager.registerListener(installStateListener);

        // Request the update info for this package
        AppUpdateService updateService = updateManager.service;
        String packageName = updateManager.context.getPackageName();
        Task appUpdateInfoTask;
        // Without updateService.connection no request is made and notConnectedTask() supplies the task, so
        // updateListener is attached either way.
        if (updateService.connection != null) {
            AppUpdateService.logger.log(4, "requestUpdateInfo(%s)", new Object[]{packageName});
            // The request gets taskSource in two argument positions, and updateListener waits on
            // the task of taskSource, so whatever completes taskSource decides when updateListener
            // runs.
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            updateService.connection.send(new UpdateInfoRequest(updateService, taskSource, packageName, taskSource));
            appUpdateInfoTask = taskSource.task;
        } else {
            appUpdateInfoTask = AppUpdateService.notConnectedTask();
        }
        AppUpdateListener updateListener = new AppUpdateListener(this);
        // Only a success listener is attached, so a task that fails runs nothing here; the
        // callback goes through TaskExecutors.MAIN_THREAD.
        appUpdateInfoTask
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch while any view holds focus hides the soft keyboard first, then the event goes
        // through normal dispatch.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for request code 6 is only logged, and no retry follows.
        if (requestCode == 6) {
            if (resultCode != RESULT_OK) {
                Log.e(logTag, "onActivityResult: app download failed");
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Pairs with the removal in onStop, so install states reach the activity again on return.
        if (appUpdateManager != null) {
            ((StoreAppUpdateManager) appUpdateManager).registerListener(installStateListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onCreate and onRestart, so install states stop arriving
        // once the activity is stopped.
        if (appUpdateManager != null) {
            ((StoreAppUpdateManager) appUpdateManager).unregisterListener(installStateListener);
        }
    }
}
