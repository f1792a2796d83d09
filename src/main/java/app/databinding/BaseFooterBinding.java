/*
 * Abstract ViewDataBinding base for a footer layout; FooterBinding extends it, mapping the
 * inflated views and passing them with the root to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFooterBinding extends ViewDataBinding {

  public BaseFooterBinding(Object bindingComponent, View root, int localFieldCount, ImageView footerImageView, TextView subtitleTextView,
      TextView titleTextView) {
    super(bindingComponent, root, localFieldCount);
  }
}
