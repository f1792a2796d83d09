/*
 * Binds a header row: name fills nameView, visible decides whether iconView shows, and a click on
 * the root container calls the presenter's onAction. Setters mark bit 0x1 for visible, 0x2 for
 * presenter or 0x4 for name in mDirtyFlags under the lock and request a rebind. executeBindings
 * takes and clears the bits and updates only what they cover, and 0x8 forces everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HeaderBinding2 extends ToggleCardBinding
                             implements PositionClickListener.PositionClickCallback {
    /**
     * Puts linearLayout, which has no binding expression, in slot 3 so mapBindings finds it by id
     * for the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0x8 requests a full rebind of the layout.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.linearLayout, 3);
    }

    public HeaderBinding2(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are the root container at 0, a text view at 1, an image view at 2 and the
        // linear layout at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private HeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[1]);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its PositionClickCallback and the value 1; set on the root
        // during a full rebind.
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 belongs to both apply masks (0x9 and 0xc) and to the listener check, so it
                // alone rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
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
    public void setPresenter(ActionCallback Presenter) {
        // The presenter only matters at click time, so bit 0x2 drives no view update.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visible = mVisible;
        String name = mName;
        int iconVisibility = View.VISIBLE;
        long visibleDirty = dirtyFlags & 0x9L;

        if (visibleDirty != 0L) {
            // safeUnbox maps a null Boolean to false, so null or false makes the icon GONE and
            // only true shows it.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleDirty != 0L) {
                dirtyFlags |= isVisible ? 0x20L : 0x10L;
            }
            if (!isVisible) {
                iconVisibility = View.GONE;
            }
        }
        long nameDirty = dirtyFlags & 0xcL;

        if ((dirtyFlags & 0x9L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if (nameDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        boolean presenterJavaLangObjectNull = false;
        ActionCallback presenter = mPresenter;

        // The presenter is read at click time; if none is set the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onAction();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // setVisible takes a Boolean, so a null for id 21 is accepted and later treated as false.
        if (6 == variableId) {
            setPresenter((ActionCallback) variable);
        }
        else if (17 == variableId) {
            setName((String) variable);
        }
        else if (21 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
