/*
 * Concrete binding for a layout whose only mapped child is a recycler view inside a root
 * constraint layout. It binds no data: setItem ignores its argument, setVariable accepts no id,
 * and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.R;

import app.viewmodel.ShareEventViewModel;

public class RecyclerFragmentBinding extends RecyclerBinding {

  public static final SparseIntArray sviewsWithIds ;
  static {
    sviewsWithIds = new SparseIntArray();
    // Puts the recycler view in slot 1 of the two-slot bindings array. Slot 0 holds the root
    // layout.
    sviewsWithIds.put(R.id.recycler_view, 1);
  }

  public long mDirtyFlags = -1;

  public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
        null, sviewsWithIds));
  }

  private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]) .setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // Flag 0x2 only keeps hasPendingBindings true until executeBindings runs, because
                // no view depends on it.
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
        public void setItem(ShareEventViewModel item) { }

        @Override public void executeBindings() {
        synchronized (this) {
        this.mDirtyFlags = 0L; }
        }
        

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so any variable set through setVariable is rejected.
        return false;
    }
}
