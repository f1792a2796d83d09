/*
 * Abstract base for a list item with three strings and three TextViews; subclasses implement the
 * three setters, and the getters return the stored fields. inflate creates it from
 * list_item_reviews_review through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public String mPrimaryText;
    public String mSecondaryText;
    public String mTertiaryText;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setPrimaryText(String str);

    public abstract void setSecondaryText(String str);

    public abstract void setTertiaryText(String str);

    /**
     * Of the ten view arguments, only the three TextViews are kept, in order, as titleView,
     * subtitleView and footerView. The ConstraintLayout, the five ImageViews and the LinearLayout
     * are dropped.
     */
    public ThreeTextItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.footerView = textView3;
    }

    public static ThreeTextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_reviews_review, root, attachToRoot);
    }
    public String getPrimaryText() { return mPrimaryText; }
    public String getSecondaryText() { return mSecondaryText; }
    public String getTertiaryText() { return mTertiaryText; }
}
