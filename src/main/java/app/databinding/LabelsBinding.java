/*
 * Base binding for a row of three text views (primary, secondary and value). Its public fields
 * hold the values a subclass receives through the abstract setters. The static inflate hands
 * layout list_item_stats_shots to DataBindingUtil, which creates the binding registered for that
 * layout and returns it as a LabelsBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0x0;
  public final TextView primaryView;
  public final TextView secondaryView;
  public final TextView valueView;
  public Boolean isActive;
  public String secondaryText;
  public String header;
  public Boolean isSelected;
  public String primaryText;

  public LabelsBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryView, TextView secondaryView, TextView valueView) {
    super(bindingComponent, root, localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.valueView = valueView;
  }

  public abstract void setSecondaryText(String secondaryText);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setActive(Boolean active);

  public abstract void setSelected(Boolean selected);

  public abstract void setHeader(String header);

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static LabelsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_stats_shots, root, attachToRoot);
    }
    public String getSecondaryText() { return secondaryText; }
    public String getPrimaryText() { return primaryText; }
    public String getHeader() { return header; }
}
