/*
 * Implements the consent row binding with a dirty-bit mask. Each setter stores its value, sets one
 * bit, notifies property listeners and requests a rebind. executeBindings then applies only the
 * view changes those bits cover: icon visibility, check box text, checked state and click
 * listeners. Clicks on the row or the check box pass the current PersonInfo to the handler.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import ui.export.PersonInfo;

public class ConsentItemBindingImpl extends ConsentItemBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Bits: 1 selected, 2 personInfo, 4 handler, 8 full invalidation. The initial -1 is replaced
     * by 8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback4;

    public ConsentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 root layout, 1 check box, 2 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ConsentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CheckBox) bindings[1]);
        this.iconImageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 belongs to the row and id 2 to the check box; onItemClick handles both the same
        // way.
        this.mCallback5 = new PositionClickListener(this, 1);
        this.mCallback4 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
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
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setPersonInfo(PersonInfo PersonInfo) {
        this.mPersonInfo = PersonInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public void setHandler(AuthActionClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Handler bit 4 triggers no view update in executeBindings, because onItemClick reads
            // mHandler when the click happens.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a setter running at the same time
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = this.mSelected;
        PersonInfo personInfo = this.mPersonInfo;
        String name = null;
        int iconVisibility = 0;
        // Mask 10 means personInfo or full invalidation. For example, setPersonInfo with showIcon
        // false gives flags 2: the icon becomes GONE (8) and the check box text becomes the name.
        // Because 2&8 and 2&9 are zero, the listeners and the checked state are left alone.
        long personFlags = dirtyFlags & 10;
        if (personFlags != 0) {
            boolean showIcon;
            if (personInfo != null) {
                showIcon = personInfo.showIcon;
                name = personInfo.name;
            } else {
                name = null;
                showIcon = false;
            }
            if (personFlags != 0) {
                dirtyFlags |= showIcon ? 32 : 16;
            }
            if (!showIcon) {
                iconVisibility = 8;
            }
        }
        if ((10 & dirtyFlags) != 0) {
            this.iconImageView.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.checkBox, name);
        }
        // Listeners are installed only on full invalidation. They read the current variables when
        // clicked, so later setter calls need no reinstall.
        if ((8 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback5);
            this.checkBox.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 9) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        PersonInfo personInfo;
        AuthActionClickListener authActionClickListener;
        // Positions other than 1 and 2, or a null handler, return without calling anything.
        if (position != 1) {
            if (position != 2) {
                return;
            }
            personInfo = this.mPersonInfo;
            authActionClickListener = this.mHandler;
            if (authActionClickListener == null) {
                return;
            }
        } else {
            personInfo = this.mPersonInfo;
            authActionClickListener = this.mHandler;
            if (authActionClickListener == null) {
                return;
            }
        }
        Objects.requireNonNull(authActionClickListener);
        // Throws if personInfo is still null. Otherwise the handler's clickListener is called as a
        // one-argument function with personInfo.
        Intrinsics.checkNotNullParameter(personInfo, "personInfo");
        ((Function1) authActionClickListener.clickListener).invoke(personInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged; any other id returns false. A
        // null value for id 36 fails when it is unboxed to boolean.
        if (36 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (55 == variableId) {
            setPersonInfo((PersonInfo) variable);
        }
        else if (6 == variableId) {
            setHandler((AuthActionClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
