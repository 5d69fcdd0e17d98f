package c.a.a.f.homemap;

import com.daimajia.swipe.SwipeLayout;

/**
 * All swipe callbacks are empty and the adapter is not stored, so registering this changes no
 * behaviour.
 */
public class MapSwipeListener implements SwipeLayout.l {

    public MapSwipeListener(MapListAdapter adapter) {
    }

    @Override
    public void a(SwipeLayout swipeLayout, int i, int i1) {

    }

    @Override
    public void a(SwipeLayout swipeLayout, float v, float v1) {

    }

    @Override
    public void a(SwipeLayout swipeLayout) {

    }

    @Override
    public void b(SwipeLayout swipeLayout) {

    }

    @Override
    public void c(SwipeLayout swipeLayout) {

    }

    @Override
    public void d(SwipeLayout swipeLayout) {

    }
}
