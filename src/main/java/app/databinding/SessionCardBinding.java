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

/**
 * Base for the session card, with seven variables. Each abstract setter is expected to store its
 * value and request a rebind.
 */
public abstract class SessionCardBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    /**
     * Primitive booleans, so selected, expanded and visible default to false and cannot be null.
     */
    public boolean selected;
    public UUID sessionId;
    public String[] items;
    public boolean expanded;
    public boolean visible;
    public String title;
    public AuthActionClickListener viewModel;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Only imageView, textView3 and linearLayout are kept as fields. textView and textView2 are
     * accepted but not stored.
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

    public static SessionCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_event_sheet_row, root, attachToRoot);
    }
    public boolean getVisible() { return visible; }
    public String getTitle() { return title; }
    public UUID getSessionId() { return sessionId; }
    public AuthActionClickListener getViewModel() { return viewModel; }
    public String[] getItems() { return items; }
    public boolean getExpanded() { return expanded; }
    public boolean getSelected() { return selected; }
}
