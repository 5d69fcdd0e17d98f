/*
 * Receives swipe events for a row of the map list; every callback has an empty body, so adding it
 * to a row leaves the swipe behavior to the layout itself.
 */
package c.a.a.f.homemap;

import com.daimajia.swipe.SwipeLayout;

public class MapSwipeListener implements SwipeLayout.SwipeListener {

    public MapSwipeListener(MapListAdapter adapter) {
    }

    @Override
    public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

    }

    @Override
    public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {

    }

    @Override
    public void onStartOpen(SwipeLayout swipeLayout) {

    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {

    }

    @Override
    public void onStartClose(SwipeLayout swipeLayout) {

    }

    @Override
    public void onClose(SwipeLayout swipeLayout) {

    }
}
