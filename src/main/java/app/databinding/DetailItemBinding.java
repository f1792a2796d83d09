/*
 * Declares the binding contract for a list row with an icon and four text views. It holds eight
 * bindable values, and each one has an abstract setter that a subclass must supply and a getter
 * that returns the stored field. The constructor only keeps the view references it is handed.
 * inflate() builds the row through DataBindingUtil from a fixed layout resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.UUID;

import app.viewmodel.AuthActionClickListener;

public abstract class DetailItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    /**
     * The setters in the subclass write these public fields, and the getters read them directly. A
     * getter therefore shows the last value set, even before a binding pass has pushed it to the
     * views.
     */
    public String mTitle;
    public int mCount;
    public String mSubtitle;
    public String mDescription;
    public String mLabel;
    public Boolean mFlag;
    public AuthActionClickListener mModel;
    public UUID mUuid;
    public final ImageView icon;
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView detailText;

    public DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText, ImageView icon, TextView subtitleText, TextView dateText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.detailText = detailText;
    }

    public abstract void setTitle(String title);

    public abstract void setCount(int count);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDescription(String description);

    public abstract void setLabel(String label);

    public abstract void setFlag(Boolean flag);

    public abstract void setUuid(UUID uuid);

    public abstract void setModel(AuthActionClickListener model);

    /**
     * DataBindingUtil.inflate is generic, so the binding it creates for this layout is cast to
     * DetailItemBinding at this return.
     */
    public static DetailItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_event_header, root, attachToRoot);
    }
    /**
     * The getters only read fields and never touch the views.
     */
    public String getTitle() { return mTitle; }
    public int getCount() { return mCount; }
    public String getSubtitle() { return mSubtitle; }
    public String getDescription() { return mDescription; }
    public String getLabel() { return mLabel; }
    public Boolean getFlag() { return mFlag; }
    public UUID getUuid() { return mUuid; }
    public AuthActionClickListener getModel() { return mModel; }
}
