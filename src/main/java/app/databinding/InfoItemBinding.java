/*
 * Binds an event totals row: the title from mLabel, name rows built into the container by
 * TextRowsKt.setPrimaryLabels, icon visibility from mFlagSecond and a card background from
 * mFlagFirst. Each setter ORs its own bit into dirtyFlags and requests a rebind. executeBindings
 * applies only the updates whose mask matches, and every mask also includes the 0x20
 * full-invalidation bit. Clicks on firstContainer go through a PositionClickListener to
 * onItemClick, which calls the ActionCallback's onAction if one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.ActionCallback;
import app.billing.TextRowsKt;
import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;

public class InfoItemBinding extends InfoBaseBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 5 and 6 are found by id, and the other slots come from the layout's binding tags.
        // Slot 6 is passed to the base as the primary label and slot 5 as the secondary label.
        VIEWS_WITH_IDS.put(R.id.dummy_trap_text_view, 5);
        VIEWS_WITH_IDS.put(R.id.dummy_skeet_text_view, 6);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout firstContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout secondContainer;
    public final View.OnClickListener firstContainerClickListener;
    // variables
    public long dirtyFlags = -1L;

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }
    /**
     * Slot 0 is firstContainer, 1 secondContainer, 2 the title, 3 the icon and 4 the name
     * container. Tags are cleared on the views this binding updates, and root is tagged with
     * R.id.dataBinding so DataBindingUtil can look the binding up.
     */
    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.iconView.setTag(null);
        this.firstContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondContainer.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back as sourceId in onItemClick.
        firstContainerClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. The bits are 0x1 flagFirst, 0x2 label, 0x4 names, 0x8
        // view model, 0x10 flagSecond and 0x20 full invalidation. dirtyFlags starts at -1 until
        // invalidateAll sets it to 0x20.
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
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ActionCallback ViewModel) {
        this.mViewModel = ViewModel;
        // No mask in executeBindings tests bit 0x8. onItemClick reads mViewModel when the click
        // happens, so a new callback needs no view update.
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setNames(String[] Names) {
        this.mNames = Names;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setFlagSecond(boolean flagSecond) {
        this.mFlagSecond = flagSecond;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setFlagFirst(boolean flagFirst) {
        this.mFlagFirst = flagFirst;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize instance field access
        ActionCallback viewModel = this.mViewModel;

        // Only one listener exists, so sourceId is not checked. The field is copied to a local
        // first so the null check and the call use the same callback, and a click with no callback
        // is dropped.
        if (viewModel != null) {
            viewModel.onAction();
        }
    }

    @Override
    public void invalidateAll() {
        // This overwrites pending bits with 0x20. Every mask in executeBindings contains that bit,
        // so a full pass reapplies all five view updates.
        synchronized(this) {
                dirtyFlags = 0x20L;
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
        // localize variables for thread safety
        boolean flagFirst = this.mFlagFirst;
        java.lang.String label = this.mLabel;
        java.lang.String[] names = this.mNames;
        android.graphics.drawable.Drawable backgroundDrawable = null;
        boolean flagSecond = this.mFlagSecond;

        // Mask 0x21 means flagFirst changed or a full pass is running. Example: setFlagFirst(true)
        // leaves 0x1, so the bottom drawable is picked. The drawable is resolved from
        // secondContainer's context.
        if ((dirtyFlags & 0x21L) != 0) {
                // bottom card background when flagFirst is set, middle one otherwise
                backgroundDrawable = flagFirst ? AppCompatResources.getDrawable(this.secondContainer.getContext(), R.drawable.cardview_background_bottom) : AppCompatResources.getDrawable(this.secondContainer.getContext(), R.drawable.cardview_background_middle);
        }

        // 0 and 8 are View.VISIBLE and View.GONE. With flagSecond false the icon is removed from
        // the layout rather than left as blank space.
        if ((dirtyFlags & 0x30L) != 0) {
            this.iconView.setVisibility(flagSecond ? 0 : 8);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstContainer.setOnClickListener(firstContainerClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.secondContainer.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        // Names go to setPrimaryLabels only when the names bit or the full-invalidation bit is
        // set, so changing any other variable does not rebuild the container.
        if ((dirtyFlags & 0x24L) != 0) {
            TextRowsKt.setPrimaryLabels(this.container, names);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 23 and 29 cast to Boolean and unbox, so passing null for either throws
        // NullPointerException. Unknown ids return false.
        boolean variableSet = true;
        if (57 == variableId) {
            setLabel((String) variable);
        }
        else if (6 == variableId) {
            setViewModel((ActionCallback) variable);
        }
        else if (9 == variableId) {
            setNames((String[]) variable);
        }
        else if (23 == variableId) {
            setFlagSecond((Boolean) variable);
        }
        else if (29 == variableId) {
            setFlagFirst((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
