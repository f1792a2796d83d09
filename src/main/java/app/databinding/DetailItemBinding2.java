/*
 * Binds a four-text detail card: header, footer, subtitle and note go to firstView, secondView,
 * thirdView and fourthView, and count chooses the inner container's background. Setters store a
 * value, OR one bit into mDirtyFlags under the lock and request a rebind. The bits are 0x1 count,
 * 0x2 footer, 0x4 session id, 0x8 header, 0x10 view model, 0x20 note and 0x40 subtitle.
 * executeBindings takes and clears the bits and updates only the affected views. The session id
 * and view model reach no view and are read by onItemClick when the root is clicked.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.PositionClickListener;

import com.pellavan.android.R;

import java.util.UUID;

import app.viewmodel.AuthActionClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class DetailItemBinding2 extends DetailBaseBinding
                             implements PositionClickListener.PositionClickCallback {
    // Bit 0x80 requests a full rebind of the layout.
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    public final View.OnClickListener mCallback42;

    public DetailItemBinding2(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings locates all 6 views through their layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private DetailItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the four text views go to the superclass, which exposes the four
        // text view fields used below.
        super(bindingComponent, root, 0,
                (TextView) bindings[2], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.thirdView.setTag(null);
        this.fourthView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its PositionClickCallback and the value 1; it is attached to
        // mboundView0 on a full rebind.
        mCallback42 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is in every apply mask of executeBindings, so this plain assignment
                // triggers a full bind.
                mDirtyFlags = 0x80L;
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
    public void setCount(int Count) {
        // Count is stored as an int; setVariable unboxes an Integer into it, so a null for id 49
        // fails on unboxing.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public void setSessionId(UUID SessionId) {
        this.mSessionId = SessionId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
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
    public void setFooter(String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public void setHeader(String Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public void setNote(String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so setters racing with the bind leave their bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int count = mCount;
        Drawable counterShape = null;
        String footer = mFooter;
        String header = mHeader;
        String note = mNote;
        String subtitle = mSubtitle;
        int noteVisibility = View.VISIBLE;

        // Example: count 0 loads cardview_background_single and count 3 loads
        // cardview_background_top; any nonzero count, negative included, takes the top shape.
        long countDirty = dirtyFlags & 0x81L;
        if (countDirty != 0L) {
            // A lone card gets rounded corners on all sides.
            boolean single = count == 0;
            if (countDirty != 0L) {
                dirtyFlags |= single ? 0x200L : 0x100L;
            }
            Context context;
            int shapeId;
            if (single) {
                context = this.mboundView1.getContext();
                shapeId = R.drawable.cardview_background_single;
            } else {
                context = this.mboundView1.getContext();
                shapeId = R.drawable.cardview_background_top;
            }
            counterShape = AppCompatResources.getDrawable(context, shapeId);
        }
        long footerDirty = dirtyFlags & 0x82L;
        int footerVisibility;
        if (footerDirty != 0L) {
            boolean footerIsEmpty;
            // Only an empty footer hides secondView; a null footer leaves footerIsEmpty false, so
            // the view stays VISIBLE with no text. Example: "" gives GONE and "Total" gives
            // VISIBLE.
            if (footer != null) {
                footerIsEmpty = footer.isEmpty();
            } else {
                footerIsEmpty = false;
            }
            if (footerDirty != 0L) {
                dirtyFlags |= footerIsEmpty ? 0x2000L : 0x1000L;
            }
            footerVisibility = footerIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            footerVisibility = View.VISIBLE;
        }
        long noteDirty = dirtyFlags & 0xa0L;
        if (noteDirty != 0L) {
            boolean noteIsEmpty;
            // The note follows the same rule for fourthView: an empty string hides it and null
            // keeps it visible.
            if (note != null) {
                noteIsEmpty = note.isEmpty();
            } else {
                noteIsEmpty = false;
            }
            if (noteDirty != 0L) {
                dirtyFlags |= noteIsEmpty ? 0x800L : 0x400L;
            }
            if (noteIsEmpty) {
                noteVisibility = View.GONE;
            }
        }
        // Subtitle has no visibility rule; thirdView only gets new text when subtitle or a full
        // rebind is dirty.
        long subtitleDirty = dirtyFlags & 0xc0L;

        if ((dirtyFlags & 0x88L) != 0L) {
            TextViewBindingAdapter.setText(this.firstView, header);
        }
        // Text and visibility share one mask, so a footer change always refreshes both together.
        if ((dirtyFlags & 0x82L) != 0L) {
            TextViewBindingAdapter.setText(this.secondView, footer);
            this.secondView.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // The listener never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x81L) != 0L) {
            this.mboundView1.setBackground(counterShape);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.thirdView, subtitle);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthView, note);
            this.fourthView.setVisibility(noteVisibility);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        // Values are read at click time; a null view model drops the click and a null session id
        // is passed through to onIdClick.
        UUID sessionId = mSessionId;
        AuthActionClickListener viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onIdClick(sessionId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids mirror the setters' notifyPropertyChanged ids; any other id returns false and leaves
        // every field untouched.
        if (49 == variableId) {
            setCount((Integer) variable);
        }
        else if (64 == variableId) {
            setSessionId((UUID) variable);
        }
        else if (6 == variableId) {
            setViewModel((AuthActionClickListener) variable);
        }
        else if (41 == variableId) {
            setFooter((String) variable);
        }
        else if (50 == variableId) {
            setSubtitle((String) variable);
        }
        else if (10 == variableId) {
            setHeader((String) variable);
        }
        else if (76 == variableId) {
            setNote((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
