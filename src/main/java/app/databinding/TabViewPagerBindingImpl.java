/*
 * Concrete binding that maps a root constraint layout, a tab layout and a ViewPager2 into a
 * three-slot array and binds no data. setVariable rejects every id, and executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellavan.android.R;

public class TabViewPagerBindingImpl extends TabViewPagerBinding {

  public static final SparseIntArray sviewsWithIds ;
  static {
    sviewsWithIds = new SparseIntArray();
    // Both children are found by id, with the tab layout in slot 1 and the view pager in slot 2.
    // Slot 0 holds the root layout.
    sviewsWithIds.put(R.id.tab_layout, 1);
    sviewsWithIds.put(R.id.view_pager, 2);
  }

  public long mDirtyFlags = -1;

  public TabViewPagerBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
        null, sviewsWithIds));
  }

  private TabViewPagerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]) .setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // This is the only bit ever set. It keeps hasPendingBindings true until
                // executeBindings clears it, and no view depends on it.
                mDirtyFlags = 0x1L; }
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
        @Override public void executeBindings() {
        synchronized (this) {
        this.mDirtyFlags = 0L; }
        }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
