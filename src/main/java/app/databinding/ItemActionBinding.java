/*
 * Binds a list row to a title, a subtitle, two Boolean visibility flags and two ActionCallback
 * values. Each setter stores its value, ORs its own bit into mDirtyFlags under a lock and asks for
 * a rebind. executeBindings then sets text and visibility only for views whose bits are pending.
 * Clicks on the row and on leftButton go through two PositionClickListener instances with ids 1
 * and 2, and onItemClick picks the callback by that id. No LiveData is observed, so values change
 * only through the setters or setVariable.
 */
package app.databinding;

import android.view.View;

import com.pellavan.android.R;

import app.billing.ActionCallback;
import app.binding.listener.PositionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemActionBinding extends ItemActionBindingBase implements PositionClickListener.PositionClickCallback {

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 subtitle, 0x2 title, 0x4 showLeft, 0x8 showRight, 0x10 right action, 0x20 left
     * action, 0x40 full rebind. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ItemActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots and no sViewsWithIds, so every view is found by its binding tag; slot 0 is
        // the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.leftButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the row click and id 2 the left button click; onItemClick switches on these ids.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only 0x40 is stored, because every mask executeBindings tests includes it, so
                // this one bit redraws every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        // Every setter follows the same order: store the value, set its bit, notify its property
        // id, then request a rebind. The bit decides which views the next pass touches.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setLeftAction(ActionCallback LeftAction) {
        this.mLeftAction = LeftAction;
        synchronized(this) {
            // The action bits 0x10 and 0x20 fall in no mask that executeBindings tests.
            // onItemClick reads mLeftAction and mRightAction at click time, so changing an action
            // redraws nothing.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setRightAction(ActionCallback RightAction) {
        this.mRightAction = RightAction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setShowLeft(java.lang.Boolean ShowLeft) {
        this.mShowLeft = ShowLeft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setShowRight(java.lang.Boolean ShowRight) {
        this.mShowRight = ShowRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = this.mSubtitle;
        java.lang.String title = this.mTitle;
        java.lang.Boolean showLeftGetValue = this.mShowLeft;
        java.lang.Boolean showRightGetValue = this.mShowRight;
        int showLeftIconVISIBLEIconGONE = 0;
        int showRightLeftButtonVISIBLELeftButtonGONE = 0;
        boolean showLeftBoolean = false;
        boolean showRightBoolean = false;

        // 0x44 is the showLeft bit plus the full-rebind bit. safeUnbox maps a null Boolean to
        // false, so an unset showLeft hides the icon: null gives GONE and TRUE gives VISIBLE.
        if ((dirtyFlags & 0x44L) != 0) {

            // read safeUnbox(showLeft)
            showLeftBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLeftGetValue);
            if((dirtyFlags & 0x44L) != 0) {
                if(showLeftBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read showLeft ? View.VISIBLE : View.GONE
                showLeftIconVISIBLEIconGONE = ((showLeftBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same null-to-false rule applies to showRight under mask 0x48.
        if ((dirtyFlags & 0x48L) != 0) {

            // read safeUnbox(showRight)
            showRightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showRightGetValue);
            if((dirtyFlags & 0x48L) != 0) {
                if(showRightBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read showRight ? View.VISIBLE : View.GONE
                showRightLeftButtonVISIBLELeftButtonGONE = ((showRightBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full rebind, since both callbacks are final; the row
        // forwards id 1 and the left button forwards id 2.
        if ((dirtyFlags & 0x40L) != 0) {
            this.leftButton.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.icon.setVisibility(showLeftIconVISIBLEIconGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.leftButton.setVisibility(showRightLeftButtonVISIBLELeftButtonGONE);
        }
        // Subtitle text is pushed only when bit 0x1 or the full-rebind bit is set. For example,
        // calling setSubtitle alone gives 0x1, which leaves the title and both visibilities
        // untouched.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Id 1 runs the left action and id 2 the right action. A null callback or any other id
        // makes the click do nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                ActionCallback leftAction = this.mLeftAction;
                if (leftAction != null) {
                    leftAction.onAction();
                }
                break;
            }
            case 2: {
                ActionCallback rightAction = this.mRightAction;
                if (rightAction != null) {
                    rightAction.onAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter. Ids 77, 75, 6, 11, 21 and 25 match the ids each
        // setter passes to notifyPropertyChanged; any other id returns false.
        boolean variableSet = true;
        if (77 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (75 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setLeftAction((ActionCallback) variable);
        }
        else if (11 == variableId) {
            setRightAction((ActionCallback) variable);
        }
        else if (21 == variableId) {
            setShowLeft((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setShowRight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
