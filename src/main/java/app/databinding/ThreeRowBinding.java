/*
 * Binds five strings into five text views of a three-row summary layout; the ten id-mapped layouts
 * and images are passed to the superclass and are not updated here. Each setter stores one field,
 * sets one dirty bit and requests a rebind, and executeBindings writes a text view only when its
 * own bit or the full-refresh bit 0x20 is set. Setters fill fields as follows: setValue fills
 * mUnit for unitView, setUnit fills mValue for valueView, setLabel fills mFirst for firstView,
 * setFirst fills mLabel for labelView, and setSecond fills mSecond for secondView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellavan.android.R;

public class ThreeRowBinding extends SummaryBinding {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.hard_left_constraint_layout, 6);
        sViewIdMap.put(R.id.hard_left_image_view, 7);
        sViewIdMap.put(R.id.soft_left_constraint_layout, 8);
        sViewIdMap.put(R.id.soft_left_image_view, 9);
        sViewIdMap.put(R.id.center_constraint_layout, 10);
        sViewIdMap.put(R.id.center_image_view, 11);
        sViewIdMap.put(R.id.soft_right_constraint_layout, 12);
        sViewIdMap.put(R.id.soft_right_image_view, 13);
        sViewIdMap.put(R.id.hard_right_constraint_layout, 14);
        sViewIdMap.put(R.id.hard_right_image_view, 15);
    }

    public ThreeRowBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root and five text views at 0 to 5 by binding tag, and the ten
        // layouts and images at 6 to 15 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIdMap));
    }

    private ThreeRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observer slots; no observable data is watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[10],
                (ImageView) bindings[11],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[6],
                (ImageView) bindings[7],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[14],
                (ImageView) bindings[15],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[8],
                (ImageView) bindings[9],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[12],
                (ImageView) bindings[13],
                (TextView) bindings[4]);
        this.valueView.setTag(null);
        this.firstView.setTag(null);
        this.labelView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondView.setTag(null);
        this.unitView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setValue(String unit) {
        // Stores into mUnit with bit 1, which executeBindings shows in unitView; for example,
        // setValue("kg") puts kg in unitView.
        this.mUnit = unit;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(69);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String unit = this.mUnit;
        String first = this.mFirst;
        String label = this.mLabel;
        String second = this.mSecond;
        String value = this.mValue;

        // Each mask is one setter's bit plus 0x20: 0x30 for mValue, 0x22 for mFirst, 0x24 for
        // mLabel, 0x28 for mSecond and 0x21 for mUnit. After setSecond alone the flags are 8, so
        // only secondView is rewritten.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(valueView, value);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(firstView, first);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(labelView, label);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(secondView, second);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(unitView, unit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full refresh rewrites all five
            // views.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUnit(String value) {
        // Stores into mValue with bit 0x10, which executeBindings shows in valueView.
        this.mValue = value;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public void setLabel(String first) {
        // Stores into mFirst with bit 2, shown in firstView.
        this.mFirst = first;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public void setFirst(String label) {
        // Stores into mLabel with bit 4, shown in labelView.
        this.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void setSecond(String second) {
        // Bit 8 drives secondView.
        this.mSecond = second;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each variable id calls the setter that notifies that same id, so setVariable(69, x) ends
        // in unitView and setVariable(5, x) ends in valueView.
        if (69 == variableId) {
            setValue((String) variable);
        }
        else if (5 == variableId) {
            setUnit((String) variable);
        }
        else if (18 == variableId) {
            setLabel((String) variable);
        }
        else if (19 == variableId) {
            setFirst((String) variable);
        }
        else if (68 == variableId) {
            setSecond((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
