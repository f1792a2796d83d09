/*
 * Binds a tabbed screen whose included score-buttons layout has its own nested binding, and passes
 * the ScoreViewModel down to it. Each lifecycle call is mirrored onto the child: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all reach scoreButtons, so the child
 * refreshes with its parent. Bit 1 marks a change reported by the child, bit 2 a new score model
 * and bit 4 a full refresh.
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

public class TabsBinding extends MainTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Four slots, with the view_score_buttons layout included inside slot 0 and its binding
        // placed at slot 1; the tab layout and view pager sit at slots 2 and 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"view_score_buttons"},
                new int[]{1},
                new int[]{R.layout.view_score_buttons});
        sViewIdMap.put(R.id.tab_layout, 2);
        sViewIdMap.put(R.id.view_pager, 3);
    }

    public TabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }

    private TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, which watches the included binding.
        super(bindingComponent, root, 1,
                (ButtonsBaseBinding) bindings[1],
                (TabLayout) bindings[2],
                (ViewPager2) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding includedBinding = this.scoreButtons;
        if (includedBinding != null) {
            // Marks the child as contained, so the child's rebind requests are routed through this
            // binding.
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

        // Mask 6 is a new model or a full refresh. A child-only change (bit 1) skips setViewModel
        // but still reaches executeBindingsOn.
        boolean dirtyFlags2 = (dirtyFlags & 6L) != 0;
        if (dirtyFlags2) {
            this.scoreButtons.setViewModel(scoreModel);
        }
        // Runs on every pass, so the child's own pending bits are flushed in the same pass.
        ViewDataBinding.executeBindingsOn(this.scoreButtons);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The child is invalidated too, so a full refresh reaches the included layout.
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
                // Slot 0 holds the included ButtonsBaseBinding.
                return this.onChangeScoreButtons((ButtonsBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeScoreButtons(ButtonsBaseBinding binding0, int fieldId) {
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
        // Forwarded so the child observes its LiveData with the same owner as this binding.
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
