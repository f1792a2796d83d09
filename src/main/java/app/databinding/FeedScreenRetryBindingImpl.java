/*
 * Binds the same four-slot list screen layout to a PeopleViewModel through ListScreenFabBinding.
 * The constructor clears tags, registers on the root, builds mCallback1 and calls invalidateAll().
 * The next executeBindings() sees bit 0x2 and attaches mCallback1 to the fab. A fab click arrives
 * in onItemClick, which launches a NewPersonCoroutine in the view model's scope when a model is
 * set. A new model only sets bit 0x1, and no view depends on that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellavan.android.R;

import app.util.deque.CoroutineLauncher;
import app.binding.listener.PositionClickListener;
import people.NewPersonCoroutine;
import people.PeopleViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * Same view layout as FeedScreenBindingImpl, but over a PeopleViewModel. Bit 0x1 marks a new view
 * model and 0x2 a full rebind from invalidateAll().
 */
public class FeedScreenRetryBindingImpl extends ListScreenFabBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.swipe_refresh_layout, 2);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 3);
    }
    public final View.OnClickListener mCallback1;

    public FeedScreenRetryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, the fab in 1, and the two id-mapped views in 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    // Receives the views collected by mapBindings
    private FeedScreenRetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is watched, matching onFieldChange returning
        // false for every change.
        super(bindingComponent, root, 0
            , (ExtendedFloatingActionButton) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // This is built before invalidateAll() marks the fab listener for attachment.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full rebind attaches the fab listener. setViewModel's 0x1 on its own leaves the
        // views unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(mCallback1);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setViewModel(PeopleViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {

                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copying mViewModel to a local keeps the null check and the launch on the same object
        // even if setViewModel runs in between.
        PeopleViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Starts the new-person coroutine in the view model's scope
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new NewPersonCoroutine(viewModel, null), 3, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 80 is accepted. The cast means a non-null value of another type throws
        // ClassCastException.
        if (80 == variableId) {
            setViewModel((PeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
