/*
 * Implements the person row binding with a dirty-bit mask. Each setter stores its value, sets one
 * bit, notifies property listeners and requests a rebind; executeBindings later applies only the
 * view changes those bits cover. Title and subtitle go to their TextViews and visibility controls
 * the navigator icon. A row click reaches onItemClick, which passes the current id to the handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import java.util.UUID;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;

public class PersonItemBindingImpl extends PersonItemBinding2 implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 title, 2 subtitle, 4 handler, 8 id, 16 visible, 32 full invalidation. Bits 64 and
     * 128 are set only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback4;

    static {
        // Only the drag handle has a fixed id-to-slot entry, slot 4; the other views are found by
        // their binding tags.
        sViewsWithIds.put(R.id.drag_handle_image_view, 4);
    }

    public PersonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PersonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 subtitle, 2 navigator, 3 title, 4 drag handle.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.navigatorImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // One listener serves the whole row, so onItemClick ignores its position.
        this.mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public void setId(UUID Id) {
        this.mId = Id;
        synchronized (this) {
            // Like handler bit 4, id bit 8 changes no view; onItemClick reads mId and mHandler
            // when the click happens.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void setHandler(AuthActionClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        Boolean visible = this.mVisible;
        int visibility = 0;
        // Mask 48 means visible or full invalidation. safeUnbox turns a null mVisible into false,
        // so the navigator stays GONE (8) until setVisible(true) is called. For example,
        // setVisible(null) gives flags 16, and only the navigator visibility is written.
        long visibleFlags = dirtyFlags & 48;
        if (visibleFlags != 0) {
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleFlags != 0) {
                if (isVisible) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (!isVisible) {
                visibility = 8;
            }
        }
        if ((48 & dirtyFlags) != 0) {
            this.navigatorImageView.setVisibility(visibility);
        }
        // The click listener is installed only on full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback4);
        }
        // Masks 33 and 34 pair the title and subtitle bits with full invalidation.
        if ((dirtyFlags & 33) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 34) != 0) {
            TextViewBindingAdapter.setText(this.subtitleTextView, subtitle);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        AuthActionClickListener authActionClickListener = this.mHandler;
        UUID uuid = this.mId;
        // With a null handler the click is dropped; a null mId is passed through unchanged.
        if (authActionClickListener != null) {
            authActionClickListener.onIdClick(uuid);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing. A cast throws if a value has the wrong type.
        boolean variableSet = true;
        if (75 == variableId) {
            setTitle((String) variable);
        }
        else if (77 == variableId) {
            setSubtitle((String) variable);
        }
        else if (63 == variableId) {
            setId((UUID) variable);
        }
        else if (6 == variableId) {
            setHandler((AuthActionClickListener) variable);
        }
        else if (56 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
