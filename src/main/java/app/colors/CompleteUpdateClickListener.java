package app.colors;

import android.view.View;

import color.map.colormap.MainActivity;

import d.d.a.b.a.a.h;
import d.d.a.b.a.a.l;

/**
 * Handles the restart click by asking the update service to complete the update for this app's
 * package.
 */
public class CompleteUpdateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public CompleteUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        d.d.a.b.a.a.e_2 updateManager = (d.d.a.b.a.a.e_2) activity.appUpdateManager;
        l updateService = updateManager.a;
        String packageName = updateManager.c.getPackageName();
        // Without a service connection the request is not sent, and l.a() runs instead.
        if (updateService.a != null) {
            l.e.a(4, "completeUpdate(%s)", new Object[]{packageName});
            d.d.a.b.a.h.l taskSource = new d.d.a.b.a.h.l<>();
            updateService.a.a(new h(updateService, taskSource, taskSource, packageName));
        } else {
            l.a();
        }
    }
}
