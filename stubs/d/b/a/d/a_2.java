/*
 * Stub: stands in for the swipe library's item manager, on androidx RecyclerView. It keeps the mode,
 * the open positions and the swipe layouts shown; its listeners, which hold a row's position,
 * record rows as they open and close, close the others in Single mode, and reopen a rebound row
 * only when its position is open.
 */
package d.b.a.d;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public class a_2 {

    public d.b.a.f.a_2 a = d.b.a.f.a_2.Single;
    /** The open position in Single mode, -1 for none. */
    public int b = -1;
    /** The open positions in Multiple mode. */
    public final Set<Integer> c = new HashSet<>();
    /** The swipe layouts registered by the adapter. */
    public final Set<SwipeLayout> d_4 = new HashSet<>();
    public final RecyclerView.Adapter e;

    public a_2(RecyclerView.Adapter adapter) {
        e = adapter;
    }

    public boolean isOpen(int position) {
        return a == d.b.a.f.a_2.Multiple ? c.contains(position) : b == position;
    }

    /** Lays a rebound row out open or closed, as its position was left. */
    public class a_3 implements SwipeLayout.OnLayout {
        public int a;

        public a_3(int position) {
            a = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            if (isOpen(a)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

    /** Remembers which positions are open. */
    public class b_2 extends SimpleSwipeListener {
        public int a;

        public b_2(int position) {
            a = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (a_2.this.a == d.b.a.f.a_2.Single) {
                for (SwipeLayout other : d_4) {
                    if (other != layout) {
                        other.close();
                    }
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (a_2.this.a == d.b.a.f.a_2.Multiple) {
                c.add(a);
            } else {
                b = a;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (a_2.this.a == d.b.a.f.a_2.Multiple) {
                c.remove(a);
            } else if (b == a) {
                b = -1;
            }
        }
    }

    /** Kept in a layout's tag, so a rebound row only has its listeners' positions changed. */
    public class c_2 {
        public final b_2 a;
        public final a_3 b;

        public c_2(int position, b_2 swipeMemory, a_3 layoutListener) {
            a = swipeMemory;
            b = layoutListener;
        }
    }
}
