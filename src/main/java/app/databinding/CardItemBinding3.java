/*
 * Binds a card layout's views to seven variables. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the instance lock and calls requestRebind. executeBindings later takes and
 * clears those bits and updates only the views they cover. The bits are 0x1 items, 0x2 session id,
 * 0x4 visible, 0x8 title, 0x10 view model, 0x20 expanded and 0x40 selected. The session id and
 * view model feed no view and are read only when the root is clicked, in onItemClick. setVariable
 * routes generic ids to the same setters, so both entry points mark the same bits.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.TextRowsKt;

import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;

import java.util.UUID;

import app.viewmodel.AuthActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class CardItemBinding3 extends SessionCardBinding
                             implements PositionClickListener.PositionClickCallback {
    /**
     * Puts the two dummy text views, which carry no binding expressions, in binding slots 5 and 6
     * so mapBindings finds them by id; the superclass receives them in its constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0x80 requests a full rebind of the layout.
    public long mDirtyFlags = -1L;
    /**
     * Root container; it gets the click listener on every full rebind.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Inner container whose background follows visible and whose foreground follows expanded and
     * visible.
     */
    public final ConstraintLayout mboundView1;
    public final View.OnClickListener mCallback18;

    static {
        sViewsWithIds.put(R.id.dummy_trap_text_view, 5);
        sViewsWithIds.put(R.id.dummy_skeet_text_view, 6);
    }

    public CardItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's 7 views into an array indexed by slot, which the
        // private constructor casts and hands on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0,
                (TextView) bindings[6], (TextView) bindings[5],
                (ImageView) bindings[3], (TextView) bindings[2],
                (LinearLayout) bindings[4]);
        // Clearing each tag removes the marker mapBindings used to locate that bound view.
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // The listener is built with this binding as its PositionClickCallback and the value 1;
        // this class's onItemClick is that callback.
        mCallback18 = new PositionClickListener(this, 1);
        // Runs last so the first executeBindings performs a full bind of every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning instead of ORing is enough because 0x80 is in every apply mask of
                // executeBindings, so it alone refreshes everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void setItems(String[] Items) {
        // Every setter has the same shape: store the value, mark its own bit, then notify the id
        // that setVariable also maps to it, here 9.
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public void setViewModel(AuthActionClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public void setSessionId(UUID SessionId) {
        this.mSessionId = SessionId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this bind marks
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String[] items = mItems;
        boolean visible = mVisible;
        String title = mTitle;
        boolean expanded = mExpanded;
        boolean selected = mSelected;
        Drawable noForeground = null;
        // Mask 0x84 is visible or a full rebind; visible true picks cardview_background_bottom,
        // false picks cardview_background_middle.
        long visibleDirty = dirtyFlags & 0x84L;
        Drawable background;
        if (visibleDirty != 0L) {
            if (visibleDirty != 0L) {
                if (visible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            background = AppCompatResources.getDrawable(this.mboundView1.getContext(),
                    visible ? R.drawable.cardview_background_bottom : R.drawable.cardview_background_middle);
        } else {
            background = null;
        }
        // When expanded, visible or a full rebind is dirty, expanded true derives bit 0x800, and
        // only that bit lets the ripple block below load a drawable.
        long expandedDirty = dirtyFlags & 0xa4L;
        if (expandedDirty != 0L && expandedDirty != 0L) {
            if (expanded) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        int iconVisibility = View.VISIBLE;
        // The icon is shown only while selected; with selected false it becomes GONE whenever
        // selected or a full rebind is dirty.
        long selectedDirty = dirtyFlags & 0xc0L;
        if (selectedDirty != 0L) {
            if (selectedDirty != 0L) {
                dirtyFlags |= selected ? 0x8000L : 0x4000L;
            }
            if (!selected) {
                iconVisibility = View.GONE;
            }
        }
        Drawable ripple;
        // Reached only when expanded is true and one of 0xa4 is dirty; visible picks
        // ripple_effect_bottom, otherwise ripple_effect_middle.
        if ((dirtyFlags & 0x800L) != 0L) {
            if ((dirtyFlags & 0x84L) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (visible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            Context context;
            int rippleId;
            if (visible) {
                context = this.mboundView1.getContext();
                rippleId = R.drawable.ripple_effect_bottom;
            } else {
                context = this.mboundView1.getContext();
                rippleId = R.drawable.ripple_effect_middle;
            }
            ripple = AppCompatResources.getDrawable(context, rippleId);
        } else {
            ripple = null;
        }
        // Example: setExpanded(true) with visible false marks 0x20, derives 0x800, loads
        // ripple_effect_middle and sets it as the foreground while the background stays as it was;
        // setExpanded(false) sets a null foreground.
        long foregroundDirty = dirtyFlags & 0xa4L;
        // The ripple is only shown while the card is expanded.
        Drawable foreground = foregroundDirty != 0L && expanded ? ripple : noForeground;

        if ((dirtyFlags & 0xc0L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // mCallback18 never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            this.mboundView1.setBackground(background);
        }
        if (foregroundDirty != 0L) {
            this.mboundView1.setForeground(foreground);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            // Items reach contentLayout through TextRowsKt.setPrimaryLabels whenever items or a
            // full rebind is dirty.
            TextRowsKt.setPrimaryLabels(this.contentLayout, items);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Both values are read at click time, so the latest setters win; a null view model drops
        // the click while a null session id is passed on to onIdClick.
        UUID sessionId = mSessionId;
        boolean viewModelJavaLangObjectNull = false;
        AuthActionClickListener viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onIdClick(sessionId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids mirror those each setter passes to notifyPropertyChanged, and an unknown id returns
        // false. The three boolean setters take primitives, so a null for 22, 29 or 23 fails when
        // unboxed.
        if (9 == variableId) {
            setItems((String[]) variable);
        }
        else if (6 == variableId) {
            setViewModel((AuthActionClickListener) variable);
        }
        else if (64 == variableId) {
            setSessionId((UUID) variable);
        }
        else if (57 == variableId) {
            setTitle((String) variable);
        }
        else if (22 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (29 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (23 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
