/*
 * Base binding for a layout with a single title text view. mTitle holds the value passed to the
 * subclass's setTitle, and getTitle returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0x0;
  public final TextView titleView;
  public String mTitle;

  public TitleBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setTitle(String title);

    public String getTitle() { return mTitle; }
}
