/*
 * Abstract binding for a row whose LinearLayout container shows a string array of tags; subclasses
 * implement setTags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTagsBinding extends ViewDataBinding {

  public final static int defaultValue = 0;
  // views
  public final android.widget.LinearLayout container;
  // variables
  protected String[] tags;

  public BaseTagsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView firstView, TextView secondView,
      TextView thirdView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  /**
   * getTags returns the protected array field directly, which starts out null.
   */
  public abstract void setTags(String[] Tags);
    public String[] getTags() { return tags; }
}
