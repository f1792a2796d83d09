/*
 * Abstract binding for a list row that holds a single Spinner, kept as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSpinnerBinding extends ViewDataBinding {

  public final static int defaultValue = 0;
  // views
  public final android.widget.Spinner spinner;

  public BaseSpinnerBinding(Object bindingComponent, View root, int localFieldCount, Spinner spinner) {
    super(bindingComponent, root, localFieldCount);
    this.spinner = spinner;
  }

    /**
     * Inflates the list_item_new_round_summary_discipline_variant layout through DataBindingUtil
     * and returns its binding as this type; attachToRoot decides whether the row is added to root.
     */
    public static BaseSpinnerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_new_round_summary_discipline_variant, root, attachToRoot);
    }
}
