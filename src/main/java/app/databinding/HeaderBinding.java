/*
 * Abstract header binding whose constructor passes only the root and field count to
 * ViewDataBinding and keeps none of its avatar, title or subtitle views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImageView
        , TextView subtitleText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
