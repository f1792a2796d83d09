/*
 * Abstract data-binding base for a footer layout; the constructor forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class FooterBindingBase extends androidx.databinding.ViewDataBinding {
    public FooterBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView footerImageView, android.widget.TextView subtitleTextView
        , android.widget.TextView titleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
