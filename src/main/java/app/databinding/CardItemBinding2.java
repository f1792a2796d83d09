/*
 * Binds a clickable card row. The text variable fills textView, the flag variable picks the bottom
 * or middle background and ripple drawables, and a tap on clickLayout calls the ActionCallback in
 * mState. Setters set dirty bits and request a rebind, and executeBindings applies only the parts
 * whose bits are set: bit 1 is the flag, bit 2 the text, bit 4 the callback and bit 8 a full
 * refresh. No LiveData is observed, so onFieldChange never marks anything.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.billing.ActionCallback;
import app.binding.listener.PositionClickListener;
import com.pellavan.android.R;

public class CardItemBinding2 extends TextItemBinding2 implements PositionClickListener.PositionClickCallback {

    public final View.OnClickListener clickListener;
    public final ConstraintLayout clickLayout;
    public final ConstraintLayout rippleLayout;
    public long dirtyFlags = -1L;

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found through binding tags: the root layout at 0, the ripple layout at
        // 1 and the text view at 2, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots, since no observable variable is watched.
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.textView.setTag(null);
        this.clickLayout = (ConstraintLayout) bindings[0];
        this.clickLayout.setTag(null);
        this.rippleLayout = (ConstraintLayout) bindings[1];
        this.rippleLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener reports position 1, which onItemClick ignores.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean flag = this.mFlag;
        String text = this.mText;
        Drawable rippleRes = null;
        Drawable foreground = null;

        // Mask 9 is the flag bit plus the full-refresh bit. For example, flag true loads
        // cardview_background_bottom and ripple_effect_bottom; false, or null through safeUnbox,
        // loads the middle variants.
        if ((dirtyFlags & 9L) != 0) {
            boolean unboxed = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= unboxed ? 0x20L : 0x10L;
                dirtyFlags |= unboxed ? 0x80L : 0x40L;
            }
            rippleRes = AppCompatResources.getDrawable(this.rippleLayout.getContext(),
                    unboxed ? R.drawable.cardview_background_bottom : R.drawable.cardview_background_middle);

            foreground = AppCompatResources.getDrawable(unboxed ? this.rippleLayout.getContext() : this.rippleLayout.getContext(),
                    unboxed ? R.drawable.ripple_effect_bottom : R.drawable.ripple_effect_middle);
        }

        // Mask 0xa covers a text change or a full refresh.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(textView, text);
        }
        // The click listener is attached only on a full refresh. The bit 4 set by setState drives
        // no view update, because the callback is looked up at tap time.
        if ((dirtyFlags & 8L) != 0L) {
            this.clickLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            this.rippleLayout.setBackground(rippleRes);
            // View.setForeground on a plain View is available from API level 23.
            this.rippleLayout.setForeground(foreground);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // With a null callback, a tap does nothing.
        ActionCallback callback = this.mState;
        if (callback != null) {
            callback.onAction();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setState(ActionCallback callback) {
        this.mState = callback;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id routes to its setter, which passes the same id to
        // notifyPropertyChanged; unknown ids return false.
        if (2 == variableId) {
            setText((String) variable);
        }
        else if (6 == variableId) {
            setState((ActionCallback) variable);
        }
        else if (28 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
