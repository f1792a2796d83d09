/*
 * Collapses an extended floating action button while a list scrolls and expands it again once
 * scrolling stops at the very top.
 */
package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final ExtendedFloatingActionButton fab;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Offset 0 means the list rests at its first pixel; stopping anywhere lower leaves the
        // button shrunk.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                !fab.isExtended() &&
                recyclerView.computeVerticalScrollOffset() == 0) {
            fab.extend();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only vertical movement counts: a purely horizontal scroll has dy 0 and leaves the label
        // showing.
        if (dy != 0 && fab.isExtended()) {
            fab.shrink();
        }
    }

    public FabScrollListener(ExtendedFloatingActionButton fab) {
        this.fab = fab;
    }
}
