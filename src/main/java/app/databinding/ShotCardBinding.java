/*
 * Binds four values, expanded, title, items and visible, onto a card's views. Each setter stores
 * its value, ORs in its own bit (expanded 0x1, title 0x2, items 0x4, visible 0x8), reports the
 * property change and requests a rebind. executeBindings takes and clears the flags, then updates
 * only the views whose inputs changed: the inner layout's background from expanded, visibleText's
 * visibility from visible, the title text, and the item rows through TextRowsKt.setPrimaryLabels.
 * Nothing is observed, so field changes never mark it dirty.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.billing.TextRowsKt;

import com.pellavan.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ShotCardBinding extends DetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two text views at indexes 5 and 6 are found through their ids; the rest are found by
        // index.
        sViewsWithIds.put(R.id.dummy_trap_text_view, 5);
        sViewsWithIds.put(R.id.dummy_skeet_text_view, 6);
    }

    /**
     * bindings[1], the inner layout whose background follows expanded, not the outer root at
     * bindings[0].
     */
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so nothing is skipped before invalidateAll() narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public ShotCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Seven views are mapped, at indexes 0 through 6.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ShotCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, rootView, 0
                , (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[2]
                , (LinearLayout) bindings[4]);
        this.visibleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.itemsLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings() pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside each mask in executeBindings (0x11, 0x18, 0x12, 0x14), so each view
            // is set on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No LiveData or observable is registered, so there is no change to report.
        return false;
    }

    @Override
    public void setItems(String[] items) {
        // 9 is the same variable id that setVariable routes here; bit 0x4 limits the rebind to the
        // item rows.
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a setter racing with executeBindings() is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fields are read after the lock is released; a setter that runs after the snapshot sets
        // its bit again, so its value is bound on the next pass.
        final boolean expanded = this.mExpanded;
        final String title = this.mTitle;
        final String[] items = this.mItems;
        final boolean visible = this.mVisible;

        Drawable background = null;
        int visibility = 0;

        // 0x11 matches a changed expanded value or a full rebind; after invalidateAll() the flags are 0x10, so
        // every check below passes.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= expanded ? 0x40L : 0x20L;
            }

            // Expanded picks the bottom card background, collapsed the middle one; for example
            // flags 0x1 with expanded true set the bottom drawable.
            background = expanded ? AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.cardview_background_bottom) : AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.cardview_background_middle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= visible ? 0x100L : 0x80L;
            }

            // GONE, unlike INVISIBLE, also takes the text out of the layout.
            visibility = visible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.visibleText.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                this.rootLayout.setBackground(background);
        }
        // Bit 0x2 or a full invalidation rewrites the title; otherwise the text view keeps its
        // current value.
        if ((dirtyFlags & 0x12L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The item rows are rebuilt only when items changed or on a full invalidation.
                TextRowsKt.setPrimaryLabels(this.itemsLayout, items);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItems((String[]) variable);
        }
        else if (23 == variableId) {
            // The variable is cast to Boolean and unboxed, so a null value for id 23 or 29 throws
            // NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (29 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (57 == variableId) {
            setTitle((String) variable);
        }
        else {
            // Unknown ids return false to tell the caller the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
