/*
 * Binds a header's title, subtitle and icon visibility to three values. Each setter flags one
 * dirty bit and requests a rebind, and executeBindings consumes those bits. The title and subtitle
 * are written to their text views, and showIcon switches the icon between VISIBLE and GONE.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileHeaderBinding extends TextItemBinding {

    public ProfileHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    /**
     * mapBindings fills four slots with the root layout in slot 0. The other three go to the
     * superclass constructor, which holds the view fields used below.
     */
    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.iconImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(com.pellavan.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The masks 0x9, 0xa and 0xc all contain 0x8, so this single bit refreshes all
                // three views on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public void setShowIcon(boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The reset happens under the same lock as the read, so a setter running during the pass
        // keeps its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean showIcon = mShowIcon;
        java.lang.String subtitle = mSubtitle;

        // 0xa is showIcon (0x2) plus the full-refresh bit (0x8). The 0x20 or 0x10 bit records
        // which branch showIcon takes, and it is set only on this local copy.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(showIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: setTitle alone leaves 0x1, which overlaps 0x9 but not 0xa or 0xc, so only
            // the title text is rewritten. A null title is passed to setText as it is.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.iconImage.setVisibility(((showIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is subtitle (0x4) plus 0x8, so a subtitle change never touches the title or the
            // icon.
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): showIcon
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
        flag 4 (0x10L): showIcon ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showIcon ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Passing null for id 24 throws a NullPointerException when it is unboxed into
        // setShowIcon. Null titles and subtitles are accepted. Ids other than 24, 57 and 78 return
        // false.
        boolean variableSet = true;
        if (24 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else if (57 == variableId) {
            setTitle((String) variable);
        }
        else if (78 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
