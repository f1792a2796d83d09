/*
 * Binds a row of four buttons to a ScoreViewModel. Each button gets a PositionClickListener that
 * carries a fixed id, and the shared onItemClick turns that id into a shot result or a request to
 * show the station. Dirty bits track pending work: invalidateAll, run from the constructor, sets
 * the bit that attaches the listeners on the next executeBindings. The view model is read only
 * when a click arrives, so changing it needs no listener rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavan.android.R;

public class BaseShotButtonsBinding extends ButtonsBaseBinding implements app.binding.listener.PositionClickListener.PositionClickCallback {

  // listeners
  public final android.view.View.OnClickListener firstClickListener;
  public final android.view.View.OnClickListener secondClickListener;
  public final android.view.View.OnClickListener thirdClickListener;
  public final android.view.View.OnClickListener fourthClickListener;
  // runtime
  public long dirtyFlags = -1L;

  /**
   * mapBindings fills five slots from tagged views; no id map is given.
   */
  public BaseShotButtonsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private BaseShotButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[4]
        );
    // Clears the binding tags mapBindings used to locate each view; the root's dataBinding tag
    // then points back here so DataBindingUtil.getBinding can find this instance.
    this.rootLayout.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.fourthButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Traced through executeBindings, firstButton gets id 1 (HIT), secondButton id 2
    // (HIT_ON_SECOND_ATTEMPT), thirdButton id 3 (MISS) and fourthButton id 4 (station shown).
    firstClickListener = new app.binding.listener.PositionClickListener(this, 3);
    secondClickListener = new app.binding.listener.PositionClickListener(this, 4);
    thirdClickListener = new app.binding.listener.PositionClickListener(this, 1);
    fourthClickListener = new app.binding.listener.PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(app.scoreboard.ScoreViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the model as changed, but executeBindings acts only on 0x2, so this
      // schedules a rebind that changes no view; clicks just read the new field.
      dirtyFlags |= 0x1L;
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
    // Only a full invalidation reattaches listeners; the listener objects are final, so attaching
    // them once per invalidateAll is enough.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(thirdClickListener);
      this.secondButton.setOnClickListener(fourthClickListener);
      this.thirdButton.setOnClickListener(firstClickListener);
      this.fourthButton.setOnClickListener(secondClickListener);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int id, android.view.View view) {
    // With no view model bound every case does nothing; the direction part of each shot result
    // from these buttons is always null.
    switch(id) {
      case 1: {
        boolean viewModelJavaLangObjectNull = false;
        app.scoreboard.ScoreViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.shotResultDirection.setValue(new app.scoreboard.ScoreViewModel.ShotResultWithDirection(com.pellavan.android.data.model.shot_result.ShotResult.HIT, null));
        }
        break;
      }
      case 2: {
        boolean viewModelJavaLangObjectNull = false;
        app.scoreboard.ScoreViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.shotResultDirection.setValue(new app.scoreboard.ScoreViewModel.ShotResultWithDirection(com.pellavan.android.data.model.shot_result.ShotResult.HIT_ON_SECOND_ATTEMPT, null));
        }
        break;
      }
      case 3: {
        boolean viewModelJavaLangObjectNull = false;
        app.scoreboard.ScoreViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.shotResultDirection.setValue(new app.scoreboard.ScoreViewModel.ShotResultWithDirection(com.pellavan.android.data.model.shot_result.ShotResult.MISS, null));
        }
        break;
      }
      case 4: {
        boolean viewModelJavaLangObjectNull = false;
        app.scoreboard.ScoreViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.isStationVisible.setValue(java.lang.Boolean.TRUE);
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 80 is the same id setViewModel announces through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (80 == variableId) {
            setViewModel((app.scoreboard.ScoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
