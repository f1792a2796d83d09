/*
 * Declares a person list row binding with a navigator icon, title and subtitle views, and five
 * variables: title, subtitle, id, click handler and visibility. Subclasses implement the setters;
 * the getters return the m fields directly, so the setters must store into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import java.util.UUID;

public abstract class PersonItemBinding2 extends ViewDataBinding {
    public static final int UNSET;
    public final ImageView navigatorImageView;
    public AuthActionClickListener mHandler;
    public UUID mId;
    public String mSubtitle;
    public String mTitle;
    /**
     * Boxed, so it can be null; PersonItemBindingImpl treats null as false.
     */
    public Boolean mVisible;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    static {
        UNSET = 0;
    }

    /**
     * The drag handle view is passed in but not stored in a field.
     */
    public PersonItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView dragHandle, ImageView navigator, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigatorImageView = navigator;
        this.titleTextView = title;
        this.subtitleTextView = subtitle;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setId(UUID id);

    public abstract void setHandler(AuthActionClickListener handler);

    public abstract void setVisible(Boolean visible);

    /**
     * Inflates the list_item_new_round_summary_person layout through DataBindingUtil, which
     * returns the binding generated for that layout.
     */
    public static PersonItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_new_round_summary_person, root, attachToRoot);
    }
    public String getTitle() { return mTitle; }
    public String getSubtitle() { return mSubtitle; }
    public UUID getId() { return mId; }
    public AuthActionClickListener getHandler() { return mHandler; }
    public Boolean getVisible() { return mVisible; }
}
