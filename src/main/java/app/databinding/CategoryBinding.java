/*
 * Binds three category radio buttons to a selected Discipline.Category and sends their clicks to
 * an AuthActionClickListener. Each setter stores its value, ORs its bit into dirtyFlags under the
 * lock and requests a rebind. executeBindings takes and clears the flags and updates only the
 * views whose bits are set. Each button has a PositionClickListener that carries its own id, and
 * onItemClick gets that id back to choose the category it passes to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;

public class CategoryBinding extends CategoryBaseBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 4 of the bindings array is found by the radio group's id. mapBindings fills slots 0
        // to 3 from the layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.discipline_category_radio_group, 4);
    }

    // variables
    public long dirtyFlags = -1L;
    /**
     * One listener per button. Each one carries the id that onItemClick switches on: trap 1, skeet
     * 2, sporting 3, the same numbers as the buttons' slots in the bindings array.
     */
    public final View.OnClickListener skeetClickListener;
    public final View.OnClickListener trapClickListener;
    public final View.OnClickListener sportingClickListener;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    /**
     * Slot 0 is the root ConstraintLayout, 1 trap, 2 skeet, 3 sporting and 4 the radio group.
     * Tagging root with R.id.dataBinding lets DataBindingUtil return this binding for the view.
     * invalidateAll comes last, after the listeners are built, so the first pass has listeners to
     * attach.
     */
    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skeetButton.setTag(null);
        this.sportingButton.setTag(null);
        this.trapButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        skeetClickListener = new PositionClickListener(this, 2);
        trapClickListener = new PositionClickListener(this, 1);
        sportingClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. The bits are 0x1 view model, 0x2 category and 0x4 full
        // invalidation. dirtyFlags starts at -1 (every bit) until the constructor's invalidateAll
        // replaces it with 0x4.
        synchronized (this) {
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
    public void setViewModel(AuthActionClickListener ViewModel) {
        this.viewModel = ViewModel;
        // No mask in executeBindings tests bit 0x1. onItemClick reads viewModel when the click
        // happens, so a new model takes effect without any view update.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCategory(Discipline.Category Category) {
        this.category = Category;
        // Bit 0x2 makes the next pass recompute all three checked states. Id 13 here matches the
        // id that setVariable routes to setCategory.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Each branch copies the field to a local so the null check and the call see the same
        // object. With no model the click is dropped, and a sourceId other than 1, 2 or 3 matches
        // no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize instance field access
                AuthActionClickListener viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onCategoryClick(Discipline.Category.SKEET);
                }
                break;
            }
            case 1: {
                // localize instance field access
                AuthActionClickListener viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onCategoryClick(Discipline.Category.TRAP);
                }
                break;
            }
            case 3: {
                // localize instance field access
                AuthActionClickListener viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.onCategoryClick(Discipline.Category.SPORTING_CLAYS);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // This replaces pending bits with 0x4 rather than ORing it in. The 0x6 masks include 0x4,
        // so a full pass refreshes the checked states as well as the listeners.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are swapped to zero under the lock, so a setter that runs during this pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // localize variables for thread safety
        Discipline.Category category = this.category;
        boolean trapChecked = false;
        boolean skeetChecked = false;
        boolean sportingChecked = false;

        // Mask 0x6 means the category changed or a full pass is running. Example:
        // setCategory(TRAP) alone leaves 0x2, so trap becomes checked, skeet and sporting become
        // unchecked, and the listeners are not reattached. A null category leaves all three
        // unchecked.
        if ((dirtyFlags & 0x6L) != 0) {
            skeetChecked = category == Discipline.Category.SKEET;
            trapChecked = category == Discipline.Category.TRAP;
            sportingChecked = category == Discipline.Category.SPORTING_CLAYS;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.skeetButton, skeetChecked);
            CompoundButtonBindingAdapter.setChecked(this.sportingButton, sportingChecked);
            CompoundButtonBindingAdapter.setChecked(this.trapButton, trapChecked);
        }
        // Listeners are attached only on a full invalidation, because they are final and never
        // change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.skeetButton.setOnClickListener(skeetClickListener);
            this.sportingButton.setOnClickListener(sportingClickListener);
            this.trapButton.setOnClickListener(trapClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 6 and 13. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((AuthActionClickListener) variable);
        }
        else if (13 == variableId) {
            setCategory((Discipline.Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
