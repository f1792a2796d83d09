/*
 * Binds a session card. A name goes into the label, an options array into the container's
 * secondary labels, and an enabled flag into the icon's visibility and the card's ripple. A
 * listener and a session id drive the row click. Setters set one dirty bit each and request a
 * rebind, and executeBindings clears the bits under the lock and updates only the affected views.
 * The root layout's click listener wraps this object, whose onItemClick passes the current uuid to
 * the listener's onIdClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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

import app.binding.listener.PositionClickListener;
import app.binding.listener.PositionClickListener.PositionClickCallback;
import app.viewmodel.AuthActionClickListener;
import app.billing.TextRowsKt;

import com.pellavan.android.R;

import java.util.UUID;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class SessionCardBindingImpl extends BaseProfileBinding implements PositionClickCallback {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    /**
     * Bits: 1 uuid, 2 options, 4 name, 8 item, 16 enabled, 32 full refresh from invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    static {
        viewIdIndex = new SparseIntArray();
        // The two dummy text views go to slots 5 and 6 of the seven-slot bindings array; slots 0
        // and 1 are the root and card layouts.
        viewIdIndex.put(R.id.dummy_trap_text_view, 5);
        viewIdIndex.put(R.id.dummy_skeet_text_view, 6);
    }

    public SessionCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private SessionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created in the constructor so that executeBindings has a listener to attach to the root
        // layout on the full-refresh pass.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    public void setName(@Nullable String name) {
        this.mText = name;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(77);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int id, @NonNull View view) {
        // Reads uuid and item at click time, so setting either later changes the next click
        // without a rebind. With no item set, the click does nothing.
        UUID sessionId = this.mUuid;
        AuthActionClickListener viewModel = this.mItem;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onIdClick(sessionId);
        }
    }

    @Override
    public void executeBindings() {
        long l;
        Drawable drawable = null;
        String[] strings;
        long dirtyFlags;
        String str;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        strings = this.mOptions;
        str = this.mText;
        boolean truth = this.mEnabled;
        visibility = 0;
        // Mask 48 is the enabled bit 16 plus the full-refresh bit 32. Enabled gives the top ripple
        // foreground and a visible icon. Disabled leaves the drawable null and sets 4,
        // View.INVISIBLE, so the icon still takes up its space.
        l = dirtyFlags & 48L;
        if (l != 0L) {
            if (l != 0L) {
                // These branch bits lie outside every mask tested below and do not affect which
                // views are updated.
                dirtyFlags = truth ? dirtyFlags | 128L | 512L : dirtyFlags | 64L | 256L;
            }
            if (truth) {
                drawable = AppCompatResources.getDrawable(this.cardLayout.getContext(), R.drawable.ripple_effect_top);
            }
            if (!truth) {
                visibility = 4;
            }
        }
        if ((dirtyFlags & 48L) != 0L) {
            this.icon.setVisibility(visibility);
            this.cardLayout.setForeground(drawable);
        }
        // Masks 34 and 36 pair the options bit 2 and the name bit 4 with bit 32. The uuid and item
        // bits 1 and 8 appear in no mask, because those values are only read when the card is
        // clicked.
        if ((34L & dirtyFlags) != 0L) {
            TextRowsKt.setSecondaryLabels(this.container, strings);
        }
        if ((32L & dirtyFlags) != 0L) {
            // The listener is attached only on a full refresh, since it never changes after
            // construction.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 36L) != 0L) {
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
            // Assigns bit 32 alone, which every block in executeBindings tests, so all views
            // refresh.
            this.dirtyFlags = 32;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Zero local fields are passed to the superclass, so no observable changes arrive here.
        return false;
    }

    @Override
    public void setItem(@Nullable AuthActionClickListener item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setOptions(@Nullable String[] options) {
        this.mOptions = options;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setUuid(@Nullable UUID uuid) {
        this.mUuid = uuid;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter and unknown ids return false. For id 22 the value is cast to
        // Boolean and unboxed into setEnabled's boolean parameter.
        if (77 == variableId) {
            setName((String) variable);
        }
        else if (6 == variableId) {
            setItem((AuthActionClickListener) variable);
        }
        else if (8 == variableId) {
            setOptions((String[]) variable);
        }
        else if (22 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (64 == variableId) {
            setUuid((UUID) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
