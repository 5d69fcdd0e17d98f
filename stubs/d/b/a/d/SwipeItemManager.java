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
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemManager {

    public Attributes.Mode mode = Attributes.Mode.Single;
    /** The open position in Single mode, -1 for none. */
    public int openPosition = -1;
    /** The open positions in Multiple mode. */
    public final Set<Integer> openPositions = new HashSet<>();
    /** The swipe layouts registered by the adapter. */
    public final Set<SwipeLayout> shownLayouts = new HashSet<>();
    public final RecyclerView.Adapter adapter;

    public SwipeItemManager(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public boolean isOpen(int position) {
        return mode == Attributes.Mode.Multiple ? openPositions.contains(position) : openPosition == position;
    }

    /** Lays a rebound row out open or closed, as its position was left. */
    public class OnLayoutListener implements SwipeLayout.OnLayout {
        public int position;

        public OnLayoutListener(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout layout) {
            if (isOpen(position)) {
                layout.open(false, false);
            } else {
                layout.close(false, false);
            }
        }
    }

    /** Remembers which positions are open. */
    public class SwipeMemory extends SimpleSwipeListener {
        public int position;

        public SwipeMemory(int position) {
            this.position = position;
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                for (SwipeLayout other : shownLayouts) {
                    if (other != layout) {
                        other.close();
                    }
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.add(position);
            } else {
                openPosition = position;
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.remove(position);
            } else if (openPosition == position) {
                openPosition = -1;
            }
        }
    }

    /** Kept in a layout's tag, so a rebound row only has its listeners' positions changed. */
    public class ValueBox {
        public final SwipeMemory swipeMemory;
        public final OnLayoutListener onLayoutListener;

        /**
         * The position argument is not kept here, whereas the library's ValueBox stores it.
         */
        public ValueBox(int position, SwipeMemory swipeMemory, OnLayoutListener onLayoutListener) {
            this.swipeMemory = swipeMemory;
            this.onLayoutListener = onLayoutListener;
        }
    }
}
