/*
 * Binds a summary row of three text views inside a card layout to five plain variables:
 * primaryText, header, secondaryText, isSelected and isActive. Each setter stores its value, sets
 * one dirty bit from the flag mapping and requests a rebind. executeBindings copies and clears the
 * bits, then updates only the views whose inputs changed, and 0x20 from invalidateAll forces all
 * of them. Nothing is observed, so a value written straight to a field appears only after a setter
 * or invalidateAll schedules a pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pellavan.android.R;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSummaryBindingImpl extends LabelsBinding  {

    /**
     * Card container whose background switches on isActive.
     */
    public final ConstraintLayout rootLayout;

    public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No viewIdMap is given, so all five slots come from tagged views: 0 is the outer layout,
        // 1 rootLayout, and 2 to 4 the three text views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        primaryView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        this.secondaryView.setTag(null);
        this.valueView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask below (0x21, 0x22, 0x24, 0x28 and 0x30), so every view is
            // rebound.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String primaryText = this.primaryText;
        Boolean isSelected = this.isSelected;
        Boolean isActive = this.isActive;
        String secondaryText = this.secondaryText;
        String header = this.header;
        int isSelectedValueColor = 0;
        Drawable isActiveValueDrawableRootLayout = null;
        int colorSecondaryText = 0;

        // Colours are resolved only when isSelected or invalidateAll is dirty and are applied in
        // the matching 0x22 block further down; the two checks must keep the same mask.
        if ((dirtyFlags & 0x22L) != 0) {
            // A null isSelected unboxes to false, which picks the primary text colour.
            boolean isSelectedValue = safeUnbox(isSelected);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isSelectedValue) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // When isSelected is true, both secondaryView and valueView get the secondary colour;
            // otherwise both get the primary colour.
            colorSecondaryText = isSelectedValue ? getColorFromResource(secondaryView, R.color.colorSecondaryText) : getColorFromResource(secondaryView, R.color.colorPrimaryText);

            isSelectedValueColor = isSelectedValue ? getColorFromResource(valueView, R.color.colorSecondaryText) : getColorFromResource(valueView, R.color.colorPrimaryText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // A null isActive unboxes to false.
            boolean isActiveValue = safeUnbox(isActive);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isActiveValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: isActive true gives cardview_background_bottom; false or null gives
            // cardview_background_middle. The drawable is loaded from rootLayout's context on each
            // pass that touches it.
            isActiveValueDrawableRootLayout = isActiveValue ? ContextCompat.getDrawable(rootLayout.getContext(), R.drawable.cardview_background_bottom)
                    : ContextCompat.getDrawable(rootLayout.getContext(), R.drawable.cardview_background_middle);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // The primaryText field is written by setPrimaryText (bit 0x1) and is shown in
            // primaryView.
            TextViewBindingAdapter.setText(this.primaryView, primaryText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Uses the same 0x24 mask as the block that loaded the drawable, so the background is
            // never set from an unset null.
            rootLayout.setBackground(isActiveValueDrawableRootLayout);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The header field is written by setHeader (bit 0x10) and is shown in
            // secondaryView.
            TextViewBindingAdapter.setText(this.secondaryView, header);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.secondaryView.setTextColor(colorSecondaryText);
            this.valueView.setTextColor(isSelectedValueColor);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The secondaryText field is written by setSecondaryText (bit 0x8) and is shown in
            // valueView.
            TextViewBindingAdapter.setText(this.valueView, secondaryText);
        }
    }

    @Override
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setSelected(Boolean isSelected) {
        // A null stored here is shown as not selected, because executeBindings unboxes it to
        // false.
        this.isSelected = isSelected;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setActive(Boolean isActive) {
        this.isActive = isActive;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public void setHeader(String header) {
        this.header = header;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): isActive
        flag 3 (0x8L): secondaryText
        flag 4 (0x10L): header
        flag 5 (0x20L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id calls its setter; for example setVariable(35, Boolean.TRUE) is
        // setSelected(true). An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (20 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (35 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (30 == variableId) {
            setActive((Boolean) variable);
        }
        else if (65 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (53 == variableId) {
            setHeader((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
