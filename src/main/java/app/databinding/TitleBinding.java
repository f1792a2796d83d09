/*
 * Abstract base for a row with one title TextView. The subclass's setTitle writes mTitle, which
 * getTitle returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public static final int VIEW_TYPE = 0;
    public String mTitle;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public String getTitle() { return mTitle; }
}
