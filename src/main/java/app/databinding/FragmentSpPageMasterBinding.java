/*
 * Binds a list screen's floating action button to a loading flag and a DisciplineController.
 * setLoading and setModel store their value, set dirty bit 2 or 1, and schedule a rebind.
 * executeBindings then shows the button while loading is true and hides it otherwise. It installs
 * the click listener only on a full invalidate. Clicks reach onItemClick, which reads the
 * controller at click time and runs its handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import app.binding.listener.PositionClickListener;
import app.discipline.DisciplineController;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.pellavan.android.R;

public class FragmentSpPageMasterBinding extends ListFabBinding implements PositionClickListener.PositionClickCallback {
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mboundView1;
    /**
     * Only the RecyclerView is looked up by id, at slot 2; the root sits at slot 0 and the fab at
     * slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    /**
     * Invokes the current controller's handler as a no-argument Kotlin function; with no model
     * set, the click does nothing. The model is read here at click time, so setModel needs no view
     * update.
     */
    @Override // app.binding.listener.PositionClickListener.PositionClickCallback
    public final void onItemClick(int i, View view) {
        DisciplineController disciplineController = this.viewModel;
        if (disciplineController != null) {
            ((Function0) disciplineController.handler).invoke();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isLoading = this.isLoading;
        int visibility = 0;
        // Bits 2 (loading) and 4 (full invalidate) decide visibility. Example: setLoading(true)
        // gives 0 (VISIBLE); setLoading(false) or null gives 8 (GONE), because safeUnbox turns
        // null into false.
        long loadingFlags = dirtyFlags & 6;
        if (loadingFlags != 0) {
            boolean loading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingFlags != 0) {
                dirtyFlags |= loading ? 16 : 8;
            }
            if (!loading) {
                visibility = 8;
            }
        }
        // The listener is attached only when bit 4 is set by invalidateAll, not on later loading
        // or model changes.
        if ((4 & dirtyFlags) != 0) {
            this.fab.setOnClickListener(this.mboundView1);
        }
        if ((dirtyFlags & 6) != 0) {
            this.fab.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 4. Both checks in executeBindings include bit 4, so this
            // refreshes both the listener and the visibility.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable slots are registered, so no field change ever asks for a rebind.
        return false;
    }

    public FragmentSpPageMasterBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentSpPageMasterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable slots. The casts rely on the fab sitting at slot 1 and the list at slot 2.
        super(bindingComponent, view, 0, (ExtendedFloatingActionButton) bindings[1], (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fab.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mboundView1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.databinding.ListFabBinding
    public void setLoading(Boolean bool) {
        this.isLoading = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 34 is the id that setVariable routes to setLoading.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override // app.databinding.ListFabBinding
    public void setModel(DisciplineController disciplineController) {
        this.viewModel = disciplineController;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes id 34 to setLoading and id 46 to setModel; unknown ids return false. The casts
        // throw if a value of the wrong type arrives.
        boolean variableSet = true;
        if (34 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (46 == variableId) {
            setModel((DisciplineController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
