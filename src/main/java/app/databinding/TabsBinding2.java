/*
 * Binds a tabbed screen and hands its ScoreViewModel to the nested binding of the included
 * score-buttons layout. The parent keeps the child in step by forwarding invalidateAll,
 * setLifecycleOwner and executeBindings to it, and by counting the child's pending work in
 * hasPendingBindings. Dirty bit 1 is a change reported by the child, bit 2 a new score model and
 * bit 4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.scoreboard.ScoreViewModel;
import com.google.android.material.tabs.TabLayout;
import com.pellavan.android.R;

public class TabsBinding2 extends MainTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Four slots: view_score_buttons is included inside slot 0 with its binding at slot 1, and
        // the tab layout and view pager are id-mapped to slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"view_score_buttons"},
                new int[]{1},
                new int[]{R.layout.view_score_buttons});
        sViewIdMap.put(R.id.tab_layout, 2);
        sViewIdMap.put(R.id.view_pager, 3);
    }

    public TabsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }

    private TabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local observer slot, used for the included binding.
        super(bindingComponent, root, 1,
                (ButtonsBaseBinding) bindings[1],
                (TabLayout) bindings[2],
                (ViewPager2) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedBinding = this.scoreButtons;
        if (includedBinding != null) {
            // Makes this binding the container of the child, so the child's rebind requests pass
            // through here.
            setContainedBinding(includedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setScoreModel(ScoreViewModel scoreModel) {
        this.scoreModel = scoreModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScoreViewModel scoreModel = this.scoreModel;

        // A new model or a full refresh (mask 6) pushes the model into the child; bit 1 alone does
        // not.
        boolean dirtyFlags2 = (dirtyFlags & 6L) != 0;
        if (dirtyFlags2) {
            this.scoreButtons.setViewModel(scoreModel);
        }
        // Always called, flushing whatever the child has pending in the same pass as the parent.
        ViewDataBinding.executeBindingsOn(this.scoreButtons);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // A full refresh also invalidates the included layout's binding.
        this.scoreButtons.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        if (this.scoreButtons.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        switch (field) {
            case 0:
                // Slot 0 is the included ButtonsBaseBinding.
                return this.onChangeScoreButtons((ButtonsBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScoreButtons(ButtonsBaseBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child uses the same lifecycle owner for its LiveData observers.
        this.scoreButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setScoreModel((ScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
