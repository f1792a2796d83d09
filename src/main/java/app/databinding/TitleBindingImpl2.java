/*
 * Binds a title string to the one text view of a layout whose root is a constraint layout.
 * setTitle stores the string, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the object lock and sets the text when either
 * bit is present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellavan.android.R;

public class TitleBindingImpl2 extends TitleBinding2 {



  public long mDirtyFlags = -1;

  public TitleBindingImpl2(DataBindingComponent bindingComponent, View view) {
    // With a null id map, both views are found by their layout tags: the root in slot 0 and the
    // title in slot 1.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
        null, null));
  }

  private TitleBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]) .setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // Bit 0x2 is part of the 0x3 mask, so a full invalidation reapplies the current
                // title.
                mDirtyFlags = 0x2L; }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                return mDirtyFlags != 0; }
                }
        @Override
        public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        public void setTitle(String title) {
        this.mTitle = title; synchronized (this) {
        mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(77);
        requestRebind();
        }

        @Override public void executeBindings() {
        long dirtyFlags; synchronized (this) {
        dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        String title = this.mTitle;
        // For example, after the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is
        // non-zero, so the title is applied. It is null until setTitle runs.
        if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
        }
        }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 77, the id setTitle notifies, is accepted. Any other id returns false.
        if (77 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
