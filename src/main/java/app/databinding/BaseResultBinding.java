/*
 * Abstract binding for a list row that shows a title, subtitle, time and icon, with contents
 * coming from six bindable variables. Subclasses implement the six abstract setters. The getters
 * return the protected fields, which start out null; highlighted is a boxed Boolean, so it can be
 * null as well.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseResultBinding extends ViewDataBinding {

  public final static int defaultState = 0;
  // views
  public final android.widget.TextView subtitleView;
  public final android.widget.ImageView iconView;
  public final android.widget.TextView timeView;
  public final android.widget.TextView titleView;
  // variables
  protected String title;
  protected java.util.UUID itemId;
  protected String description;
  protected String subtitle;
  protected app.viewmodel.AuthActionClickListener viewModel;
  protected Boolean highlighted;

  public BaseResultBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleView, ImageView iconView,
      TextView timeView, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setTitle(String Title);

  public abstract void setItemId(java.util.UUID ItemId);

  public abstract void setDescription(String Description);

  public abstract void setSubtitle(String Subtitle);

  public abstract void setViewModel(app.viewmodel.AuthActionClickListener ViewModel);

  public abstract void setHighlighted(Boolean Highlighted);

    /**
     * DataBindingUtil inflates the list_item_events_event layout and returns the binding
     * registered for it, typed as this class; with attachToRoot true the row is added to root,
     * otherwise root only supplies layout parameters.
     */
    public static BaseResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_events_event, root, attachToRoot);
    }
    public String getTitle() { return title; }
    public java.util.UUID getItemId() { return itemId; }
    public String getDescription() { return description; }
    public String getSubtitle() { return subtitle; }
    public app.viewmodel.AuthActionClickListener getViewModel() { return viewModel; }
    public Boolean getHighlighted() { return highlighted; }
}
