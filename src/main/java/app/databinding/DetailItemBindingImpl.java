/*
 * Pushes the row values onto the views in one batched pass. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings() later takes and clears the flags
 * under the lock and updates only the views whose mask meets them. Bit 0x100 stands for a full
 * rebind and is part of every view mask. A click on the root layout goes through a
 * PositionClickListener back to onItemClick, which hands the current uuid to the model if one is
 * set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import java.util.UUID;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class DetailItemBindingImpl extends DetailItemBinding implements PositionClickListener.PositionClickCallback {

    /**
     * All bits start set, and the constructor's invalidateAll() narrows them to 0x100 before any
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final View.OnClickListener mCallback3;

    public DetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the seven tagged views under the root into an array whose indexes
        // the private constructor reads. No include or id tables are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views as follows: 2 header, 6 icon, 5 subtitle, 3 date and 4 detail,
        // while 0 and 1 are the two layouts kept below. The local field count is zero because none
        // of the values here is observable.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        headerText.setTag(null);
        icon.setTag(null);
        subtitleText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        dateText.setTag(null);
        detailText.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil find it
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back as viewId in onItemClick, which ignores it because the row has a
        // single clickable view.
        mCallback3 = new PositionClickListener(this, 1);

        // This call must come after every view field is assigned, because it schedules the first
        // executeBindings().
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under the same lock the setters use. A setter that
        // runs during the pass sets its bit again and triggers another pass, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works on one set of values.
        int count = mCount;
        String subtitle = mSubtitle;
        String label = mLabel;
        Boolean flag = mFlag;
        String title = mTitle;
        int labelVisibility = 0;
        int flagVisibility = 0;
        Drawable mboundView1Background = null;
        boolean labelEmpty = false;
        boolean flagBoolean = false;
        String description = mDescription;
        int descriptionVisibility = 0;
        boolean descriptionEmpty = false;

        // This block runs when the count bit 0x2 or the full-rebind bit is set. A count of 0 picks
        // the single-card background, and any other count picks the top-card one; for example, a
        // count of 3 gives cardview_background_top.
        if ((dirtyFlags & 0x102L) != 0) {
            boolean countIsZero = (count == 0);
            if ((dirtyFlags & 0x102L) != 0) {
                if (countIsZero) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if (countIsZero) {
                mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.cardview_background_single);
            } else {
                mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.cardview_background_top);
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // A null label leaves labelEmpty false, so subtitleText stays VISIBLE with no text.
            // Only an empty string hides it.
            if (label != null) {
                // read label.isEmpty()
                labelEmpty = label.isEmpty();
            }
            if ((dirtyFlags & 0x108L) != 0) {
                if (labelEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            labelVisibility = (labelEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // safeUnbox turns a null flag into false, so the icon is hidden until a flag of true
            // is set.
            flagBoolean = ViewDataBinding.safeUnbox(flag);
            if ((dirtyFlags & 0x110L) != 0) {
                if (flagBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            flagVisibility = (flagBoolean) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // As with the label, only an empty description hides detailText, and a null one keeps
            // it visible.
            if (description != null) {
                // read description.isEmpty()
                descriptionEmpty = description.isEmpty();
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            descriptionVisibility = (descriptionEmpty) ? View.GONE : View.VISIBLE;
        }

        // This is the write phase. Each view update is guarded by the same mask used to compute
        // its value, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x120L) != 0) {

            TextViewBindingAdapter.setText(this.headerText, title);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.icon.setVisibility(flagVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The label value fills subtitleText, while the subtitle value fills dateText further
            // down.
            TextViewBindingAdapter.setText(this.subtitleText, label);
            this.subtitleText.setVisibility(labelVisibility);
        }
        // The listener is attached only on a full rebind, because mCallback3 never changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView1.setBackground(mboundView1Background);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, subtitle);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            TextViewBindingAdapter.setText(this.detailText, description);
            this.detailText.setVisibility(descriptionVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR'd, because the full-rebind bit already selects
            // every view update.
            mDirtyFlags = 0x100L;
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
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to react to.
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // The fields are read at click time, so the uuid and model are the ones set last, not the
        // ones the last pass saw.
        UUID uuid = mUuid;

        AuthActionClickListener model = mModel;

        boolean modelNonNull = false;


        modelNonNull = (model != null ? true : false);
        // When no model is set, the click does nothing.
        if (modelNonNull) {

            model.onIdClick(uuid);
        }
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
    @Override
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public void setUuid(UUID Uuid) {
        // No view depends on the uuid, so no mask in executeBindings() tests 0x1. The value only matters when a
        // click arrives.
        this.mUuid = Uuid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public void setModel(app.viewmodel.AuthActionClickListener Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setTitle((String) variable);
        }
        else if (47 == variableId) {
            setCount((Integer) variable);
        }
        else if (48 == variableId) {
            setSubtitle((String) variable);
        }
        else if (76 == variableId) {
            setDescription((String) variable);
        }
        else if (41 == variableId) {
            setLabel((String) variable);
        }
        else if (37 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (15 == variableId) {
            setUuid((UUID) variable);
        }
        else if (6 == variableId) {
            setModel((app.viewmodel.AuthActionClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
