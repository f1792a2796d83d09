package app.billing;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final ExtendedFloatingActionButton fab;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                !fab.P &&
                recyclerView.computeVerticalScrollOffset() == 0) {
            fab.j(fab.I, null);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Any vertical movement while P is true calls j with H. Scrolls with a dy of 0 are
        // ignored.
        if (dy != 0 && fab.P) {
            fab.j(fab.H, null);
        }
    }

    public FabScrollListener(ExtendedFloatingActionButton fab) {
        this.fab = fab;
    }
}
