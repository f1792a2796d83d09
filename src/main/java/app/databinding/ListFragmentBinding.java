/*
 * Binds a list screen that has a swipe refresh layout, a RecyclerView and an extended floating
 * action button to a HomeViewModel. The only view work is attaching the button's click listener on
 * a full invalidation. A click reaches onItemClick, which sets the model's isLoading to true.
 * Setting the view model raises a bit that no pass reads, because the click reads the model when
 * it happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.ui.home.HomeViewModel;

public class ListFragmentBinding extends HomeBindingBase implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by id. Slot 1 (the button) and slot 0 (the root) come from the
        // layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 3);
    }

    // variables
    public long dirtyFlags = -1L;
    public final View.OnClickListener fabClickListener;

    public ListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    /**
     * Only the root and the button have their tags cleared. root carries this binding under
     * R.id.dataBinding for DataBindingUtil lookups.
     */
    private ListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back as sourceId in onItemClick.
        fabClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. dirtyFlags starts at -1 until the constructor's
            // invalidateAll sets it to 0x2.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize instance field access
        HomeViewModel homeViewModel = this.mViewModel;

        // A click with no view model is dropped. Otherwise it only sets isLoading to TRUE through
        // setValue.
        if (homeViewModel != null) {
            homeViewModel.isLoading.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        // This overwrites pending bits with 0x2, the only bit executeBindings tests.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x1 from setViewModel is never tested here, so changing only the model runs a pass
        // that touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(fabClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 80. A value of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
