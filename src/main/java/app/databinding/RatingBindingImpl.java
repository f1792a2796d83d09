/*
 * Shows three strings on a rating card: tertiaryText on titleView, primaryText on subtitleView and
 * secondaryText on footerView. Each setter stores its value, ORs in its own bit and requests a
 * rebind. executeBindings() then takes a snapshot of the flags and sets only the views whose guard
 * mask matches. The five star images and their layout are mapped by id and passed to the base
 * class, but nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds three strings to three text views. Bit 0x1 is tertiaryText, 0x2 primaryText, 0x4
 * secondaryText, and 0x8 is the full rebind set by invalidateAll().
 */
public class RatingBindingImpl extends ThreeTextItemBinding  {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.card_constraint_layout, 4);
        VIEWS_WITH_IDS.put(R.id.stars_linear_layout, 5);
        VIEWS_WITH_IDS.put(R.id.star_1_image_view, 6);
        VIEWS_WITH_IDS.put(R.id.star_2_image_view, 7);
        VIEWS_WITH_IDS.put(R.id.star_3_image_view, 8);
        VIEWS_WITH_IDS.put(R.id.star_4_image_view, 9);
        VIEWS_WITH_IDS.put(R.id.star_5_image_view, 10);
    }

    public RatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0, the three bound text views at 1 to 3, and the seven
        // id-mapped views at 4 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEWS_WITH_IDS));
    }

    // Receives the views collected by mapBindings
    private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the strings are plain variables, not observables, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4], (TextView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs while executeBindings() applies
        // values sets a fresh bit for the next pass, so that change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tertiaryText = this.mTertiaryText;
        String primaryText = this.mPrimaryText;
        String secondaryText = this.mSecondaryText;
        // Each guard is the field's bit plus the full-rebind bit 0x8: 0xa for primaryText, 0xc for
        // secondaryText and 0x9 for tertiaryText. For example, setSecondaryText sets 0x4. 0x4 &
        // 0xc is 4, while 0x4 & 0x9 and 0x4 & 0xa are 0, so only footerView is written.
        long dirtyFlagsOrGuard9 = dirtyFlags & 0xaL;
        long dirtyFlagsOrGuard11 = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, tertiaryText);
        }
        if (dirtyFlagsOrGuard9 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, primaryText);
        }
        if (dirtyFlagsOrGuard11 != 0) {
            TextViewBindingAdapter.setText(this.footerView, secondaryText);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending field bits. 0x8 is in all three guards, so every
                // view is still rewritten.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public void setPrimaryText(String PrimaryText) {

        this.mPrimaryText = PrimaryText;
        synchronized(this) {

                // 0x2 matches only the 0xa guard, so this setter on its own rewrites just
                // subtitleView.
                dirtyFlags |= 0x2L;
        }
        // The id reported here is the one setVariable routes to this setter.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {

        this.mSecondaryText = SecondaryText;
        synchronized(this) {

                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setTertiaryText(String TertiaryText) {

        this.mTertiaryText = TertiaryText;
        synchronized(this) {

                // 0x1 matches only the 0x9 guard, so tertiaryText lands on titleView.
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 77, 79 and 60 route to the primary, secondary and tertiary setters. Any other id
        // returns false and changes nothing.
        if (77 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (79 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (60 == variableId) {
            setTertiaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
