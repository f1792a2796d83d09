/*
 * Binds a list layout to an ExportViewModel. The progress bar follows the view model's loading
 * LiveData, and the extended floating action button copies the current allPeople list into
 * selectedPeople. The binding observes one LiveData field and re-registers it on each rebind.
 * onFieldChange marks that field dirty when its value changes, so the visibility is recomputed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

public class ListFabBinding2 extends LoadingBaseBinding implements app.binding.listener.PositionClickListener.PositionClickCallback {

  /**
   * recycler_view carries no binding tag, so it is found by id into slot 3 and becomes the base
   * class's RecyclerView argument.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 3);
  }
  // listeners
  public final android.view.View.OnClickListener clickListener;
  // runtime
  public long dirtyFlags = -1L;

  public ListFabBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ListFabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot used for viewModel.loading.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
        );
    this.actionButton.setTag(null);
    this.progressBar.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new app.binding.listener.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the full invalidation; setViewModel adds 0x2 and a loading change adds 0x1, so
      // mask 0x7 in executeBindings covers all three.
      dirtyFlags = 0x4L;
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
  public void setViewModel(ui.export.ExportViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ui.export.ExportViewModel viewModel = this.viewModel;
    int viewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoadingBoolean = false;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.loading;
        }
        // Registering on each pass moves observation to the current view model's LiveData, or
        // drops it when there is none; LiveData updates only arrive while the binding has a
        // lifecycle owner.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }


        // safeUnbox turns a null value, including the case of no view model, into false, so the
        // progress bar stays GONE until loading is true.
        viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelLoadingBoolean) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }


        viewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The listener is final, so it is attached only when everything is invalidated.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.progressBar.setVisibility(viewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE);
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // field 0 is viewModel.loading; fieldId 0 means the whole value changed
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          // Returning true tells the base class the change was handled so it schedules a rebind;
          // other field ids leave the flags untouched.
          return true;
        }
        return false;
    }
    return false;
  }

  // callback impls
  @Override
  public final void onItemClick(int id, android.view.View view) {
    // The id is not checked because the binding creates a single listener. With a view model
    // bound, allPeople must be non-null. Its current list, if not null, is copied into
    // selectedPeople; a null list leaves the selection unchanged.
    java.util.List<ui.export.PersonInfo> viewModelAllPeopleD = null;
    androidx.lifecycle.LiveData<java.util.List<ui.export.PersonInfo>> viewModelAllPeople = null;
    boolean viewModelJavaLangObjectNull = false;
    ui.export.ExportViewModel viewModel = this.viewModel;


    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // read viewModel.allPeople
      viewModelAllPeople = viewModel.allPeople;


      viewModelAllPeopleD = viewModelAllPeople.getValue();

      if((viewModelAllPeopleD) != (null)) {
        viewModel.selectedPeople.setValue(viewModelAllPeopleD);
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((ui.export.ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
