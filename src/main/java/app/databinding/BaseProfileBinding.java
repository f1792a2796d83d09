/*
 * Abstract base for a binding with an icon, a container and a label. It holds name, item, options,
 * enabled and UUID variables for subclasses to bind. A static inflate helper builds it from the
 * list_item_event_sheet_header layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import java.util.UUID;

public abstract class BaseProfileBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    public String mText;
    public AuthActionClickListener mItem;
    public UUID mUuid;
    public String[] mOptions;
    public boolean mEnabled;

    static {
        DEFAULT_STATE = 0;
    }

    public BaseProfileBinding(Object bindingComponent, View root, int id, ImageView imageView, LinearLayout container, TextView bigTextView, TextView smallTextView, TextView label) {
        super(bindingComponent, root, id);
        this.icon = imageView;
        this.container = container;
        this.label = label;
    }

    public abstract void setName(String name);

    public abstract void setItem(AuthActionClickListener item);

    public abstract void setOptions(String[] items);

    public abstract void setEnabled(boolean enabled);

    public abstract void setUuid(UUID uuid);

    /**
     * DataBindingUtil.inflate builds the binding class generated for the layout and returns it
     * through a generic type. If that class is not a BaseProfileBinding, the assignment fails with
     * a ClassCastException at runtime.
     */
    public static BaseProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_event_sheet_header, root, attachToRoot);
    }
    /**
     * getName returns mText, the field behind the name variable.
     */
    public String getName() { return mText; }
    public AuthActionClickListener getItem() { return mItem; }
    public String[] getOptions() { return mOptions; }
    public boolean getEnabled() { return mEnabled; }
    public UUID getUuid() { return mUuid; }
}
