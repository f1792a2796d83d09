/*
 * Binds a card row: a label in numberView, a list of names written into container, an icon shown
 * or hidden, and ripple and background drawables chosen by a boolean. Each setter records one
 * dirty bit and requests a rebind. executeBindings snapshots and clears the bits, then updates
 * only the views whose mask matches. A click on the card sends the current roundId to the view
 * model's onIdClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.billing.TextRowsKt;

import com.pellavan.android.R;

public class ItemCardBinding extends RoundBaseBinding implements app.binding.listener.PositionClickListener.PositionClickCallback {

  /**
   * dummy_trap_text_view has no binding tag, so it is found by id into slot 5 and passed as the
   * first view to the base constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dummy_trap_text_view, 5);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout rippleLayout;
  // listeners
  public final android.view.View.OnClickListener clickListener;
  // runtime
  public long dirtyFlags = -1L;

  public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.iconView.setTag(null);
    this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.cardLayout.setTag(null);
    this.rippleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rippleLayout.setTag(null);
    this.numberView.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    clickListener = new app.binding.listener.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-invalidation bit; the setters use 0x1 roundId, 0x2 flagSecond, 0x4 label,
      // 0x8 names, 0x10 viewModel and 0x20 flag.
      dirtyFlags = 64L;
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
  public void setLabel(java.lang.String Label) {
    this.label = Label;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setRoundId(java.util.UUID RoundId) {
    this.roundId = RoundId;
    synchronized(this) {
      // No view shows roundId, so bit 0x1 matches no mask in executeBindings; the value is read
      // only when the card is clicked.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setViewModel(app.viewmodel.AuthActionClickListener ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // The view model, like roundId, is read only at click time, so bit 0x10 triggers no view
      // update.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setNames(java.lang.String[] Names) {
    this.names = Names;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  /**
   * Writes the flag field, which drives icon visibility under bit 0x20, and announces id 23.
   */
  @Override
  public void setFlagSecond(boolean Flag) {
    this.flag = Flag;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  /**
   * Writes the flagSecond field, which selects the ripple and background drawables under bit 0x2,
   * and announces id 29.
   */
  @Override
  public void setFlag(boolean FlagSecond) {
    this.flagSecond = FlagSecond;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean flagSecond = this.flagSecond;
    java.lang.String label = this.label;
    java.lang.String[] names = this.names;
    boolean flag = this.flag;
    Drawable rippleForeground = null;
    Drawable rippleBackground = null;
    int iconVisibility = 0;

    // Mask 0x42 fires when flagSecond changed or everything was invalidated; the drawables are
    // looked up from rippleLayout's context.
    if ((dirtyFlags & 0x42L) != 0) {
      if (flagSecond) {
        dirtyFlags |= 0x100L | 0x400L;
      }
      else {
        dirtyFlags |= 0x80L | 0x200L;
      }
      // flagSecond picks the bottom variants, otherwise the middle ones
      rippleForeground = AppCompatResources.getDrawable(rippleLayout.getContext(), flagSecond ? R.drawable.ripple_effect_bottom : R.drawable.ripple_effect_middle);
      rippleBackground = AppCompatResources.getDrawable(rippleLayout.getContext(), flagSecond ? R.drawable.cardview_background_bottom : R.drawable.cardview_background_middle);
    }
    // Mask 0x60 covers flag changes and full invalidation: flag true gives VISIBLE, false gives
    // GONE.
    if ((dirtyFlags & 0x60L) != 0) {
      if (flag) {
        dirtyFlags |= 0x1000L;
      }
      else {
        dirtyFlags |= 0x800L;
      }
      iconVisibility = flag ? View.VISIBLE : View.GONE;
    }
    // Locals keep their defaults when a mask misses, and each is applied only under the same mask
    // that computed it, so a default never reaches a view. For example, after only setLabel("3")
    // dirtyFlags is 0x4, which misses 0x42, 0x60 and 0x48, so only numberView changes.
    if ((dirtyFlags & 0x60L) != 0) {
      this.iconView.setVisibility(iconVisibility);
    }
    // The listener is final, so it is attached only on a full invalidation.
    if ((dirtyFlags & 0x40L) != 0) {
      this.cardLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.rippleLayout.setBackground(rippleBackground);
      this.rippleLayout.setForeground(rippleForeground);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      TextViewBindingAdapter.setText(this.numberView, label);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      TextRowsKt.setPrimaryLabels(this.container, names);
    }
  }

  // callback impls
  @Override
  public final void onItemClick(int id, android.view.View view) {
    // roundId is read when the click happens, so the latest setRoundId wins; with no view model
    // the click is dropped, and a null roundId is passed on as is.
    java.util.UUID roundId = this.roundId;
    boolean viewModelJavaLangObjectNull = false;
    app.viewmodel.AuthActionClickListener viewModel = this.viewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onIdClick(roundId);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; for 23 and 29 the value is
        // unboxed from Boolean, so passing null throws NullPointerException.
        if (57 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (61 == variableId) {
            setRoundId((java.util.UUID) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.viewmodel.AuthActionClickListener) variable);
        }
        else if (9 == variableId) {
            setNames((java.lang.String[]) variable);
        }
        else if (23 == variableId) {
            setFlagSecond((Boolean) variable);
        }
        else if (29 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
