/*
 * Abstract base for a list row with two star images and two text views. A subclass passes the
 * mapped views to the constructor and implements the four setters. Highlighted and timestamp have
 * getters over their fields, while mFavoriteState and mLabel have no getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StarRatingBinding extends ViewDataBinding {
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final TextView titleView;
    public final TextView subtitleView;
    public boolean mHighlighted;
    public String mTimestamp;
    public Boolean mFavoriteState;
    public String mLabel;
    public StarRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstStar, ImageView secondStar, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static final int VIEW_TYPE = 0;

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setSubtitle(String label);

    public abstract void setRating(Boolean rating);

    public abstract void setTimestamp(String timestamp);

    /**
     * Inflates the row layout through DataBindingUtil, which builds the binding class for that
     * layout. attachToRoot has the same meaning as for LayoutInflater.
     */
    public static StarRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_round_master_person, root, attachToRoot);
    }
    public boolean getHighlighted() { return mHighlighted; }
    public String getTimestamp() { return mTimestamp; }
}
