/*
 * Binding contract for a session row with an icon, a title view and a content container. It is
 * driven by seven variables: selection, expansion and visibility flags, a session id, a string
 * array of items, a title and an AuthActionClickListener. The inflate helper returns the binding
 * for list_item_event_sheet_row through DataBindingUtil, and the getters read back the m-prefixed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import java.util.UUID;

public abstract class SessionCardBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    /**
     * The three flags are primitive booleans, so they start false and cannot be null, unlike the
     * object variables.
     */
    public boolean mSelected;
    public UUID mSessionId;
    public String[] mItems;
    public boolean mExpanded;
    public boolean mVisible;
    public String mTitle;
    public AuthActionClickListener mViewModel;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Only the image, the third text view and the linear layout are kept, as iconView, titleView
     * and contentLayout.
     */
    public SessionCardBinding(Object object, View view, int n, TextView textView, TextView textView2, ImageView imageView, TextView textView3, LinearLayout linearLayout) {
        super(object, view, n);
        this.iconView = imageView;
        this.titleView = textView3;
        this.contentLayout = linearLayout;
    }

    public abstract void setVisible(boolean visible);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSessionId(@Nullable UUID sessionId);

    public abstract void setViewModel(@Nullable AuthActionClickListener viewModel);

    public abstract void setItems(@Nullable String[] items);

    public abstract void setExpanded(boolean expanded);

    public abstract void setSelected(boolean selected);

    /**
     * Delegates to DataBindingUtil.inflate, whose generic result is returned as this type, so the
     * layout's binding must be a subclass of this class or the call fails with ClassCastException.
     */
    public static SessionCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_event_sheet_row, root, attachToRoot);
    }
    public boolean getVisible() { return mVisible; }
    public String getTitle() { return mTitle; }
    public UUID getSessionId() { return mSessionId; }
    public AuthActionClickListener getViewModel() { return mViewModel; }
    public String[] getItems() { return mItems; }
    public boolean getExpanded() { return mExpanded; }
    public boolean getSelected() { return mSelected; }
}
