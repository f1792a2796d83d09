/*
 * Concrete binding that only maps views. The root constraint layout, tab layout and recycler view
 * land in a three-slot array, and no variable is bound. setViewModel ignores its argument,
 * setVariable rejects every id, and executeBindings just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pellavan.android.R;

import app.person.stats.PersonViewModel;

public class TabRecyclerBindingImpl extends TabRecyclerBinding {

  public static final SparseIntArray sviewsWithIds ;
  static {
    sviewsWithIds = new SparseIntArray();
    // Both children are found by id, with the tab layout in slot 1 and the recycler view in slot
    // 2. Slot 0 holds the root layout.
    sviewsWithIds.put(R.id.tab_layout, 1);
    sviewsWithIds.put(R.id.recycler_view, 2);
  }

  public long mDirtyFlags = -1;

  public TabRecyclerBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
        null, sviewsWithIds));
  }

  private TabRecyclerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (TabLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]) .setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // This is the only bit ever set. It keeps hasPendingBindings true until the next
                // executeBindings clears it.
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
        public void setViewModel(PersonViewModel viewModel) {
        }

        @Override public void executeBindings() {
        synchronized (this) {
        this.mDirtyFlags = 0L; }
        }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, since this binding declares no variables.
        return false;
    }
}
