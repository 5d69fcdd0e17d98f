/*
 * Stub: a plain stand-in for the update manager: the service (a) and the app's context (c), and the
 * install-state listeners registered (a) and unregistered (b) with the service's connection.
 */
package d.d.a.b.a.a;

import android.content.Context;

import d.d.a.b.a.d.c_2;

public class e_2 implements b_2 {

    public final l a;
    public final Context c;

    public e_2(l service, Context context) {
        a = service;
        c = context;
    }

    public void a(c_2 listener) {
        a.a.listeners.add(listener);
    }

    public void b(c_2 listener) {
        a.a.listeners.remove(listener);
    }
}
