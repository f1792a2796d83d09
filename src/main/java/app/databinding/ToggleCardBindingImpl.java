/*
 * Binds a title, a Boolean flag and an ActionCallback to a card row. The flag shows or hides the
 * icon, the title fills the label, and a click on the root layout calls the callback's onAction.
 * Setters record one dirty bit and request a rebind. executeBindings clears the bits under the
 * lock and touches only the views whose masks match, attaching the click listener on each full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;
import app.binding.listener.PositionClickListener;
import app.binding.listener.PositionClickListener.PositionClickCallback;

import com.pellavan.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToggleCardBindingImpl extends BaseHeaderBinding implements PositionClickCallback {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    /**
     * Bits: 1 flag, 2 view model, 4 title, 8 full refresh from invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    static {
        viewIdIndex = new SparseIntArray();
        // linearLayout goes to slot 3 of the four-slot bindings array. Slot 0 is the root layout,
        // and slots 1 and 2 are the text and image views passed to the superclass.
        viewIdIndex.put(R.id.linearLayout, 3);
    }

    public ToggleCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private ToggleCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created in the constructor so that executeBindings can attach it to the root layout on
        // the full-refresh pass.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public final void onItemClick(int id, @NonNull View view) {
        // The callback is read at click time, so a null callback makes the click a no-op and a
        // later setViewModel takes effect on the next click.
        ActionCallback callback = this.viewModel;
        boolean hasCallback = callback != null;
        if (hasCallback) {
            callback.onAction();
        }
    }

    @Override
    public void executeBindings() {
        long l;
        String str;
        boolean visible;
        int n;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean flag = this.flag;
        str = this.title;
        // Mask 9 is the flag bit 1 plus bit 8. A null or false flag unboxes to false and gives 8,
        // View.GONE; setFlag(true), for example, leaves 0 and shows the icon.
        long l2 = l & 9L;
        n = 0;
        if (l2 != 0L) {
            visible = ViewDataBinding.safeUnbox(flag);
            if (l2 != 0L) {
                // These branch bits lie outside every mask tested below and do not affect which
                // views are updated.
                l = visible ? l | 32L : l | 16L;
            }
            if (!visible) {
                n = 8;
            }
        }
        // Mask 12 pairs the title bit 4 with bit 8. The view model bit 2 appears in no mask,
        // because the callback is only read when the card is clicked.
        long l3 = 12L & l;
        if ((l & 9L) != 0L) {
            this.icon.setVisibility(n);
        }
        if ((8L & l) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (l3 != 0L) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 alone, which every block in executeBindings tests, so the icon,
            // listener and label all refresh.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ActionCallback viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 sets the title, 6 the callback and 21 the flag; any other id returns false.
        if (3 == variableId) {
            setTitle((String) variable);
        }
        else if (6 == variableId) {
            setViewModel((ActionCallback) variable);
        }
        else if (21 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
