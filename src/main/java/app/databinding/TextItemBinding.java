/*
 * Base binding for a row with an icon and title and subtitle text, carrying a title, a subtitle
 * and a showIcon flag. The constructor's title and subtitle arguments become titleText and
 * subtitleText; subclasses implement the setters, and inflate builds the binding from
 * list_item_round_score_header.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;// 0x0
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public String mTitle;
    public String mSubtitle;
    public boolean mShowIcon;

    public TextItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage
            , TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    /**
     * The getters read mTitle and mSubtitle, so an implementation must store header and body there
     * for getTitle and getSubtitle to return them.
     */
    public abstract void setTitle(String header);

    public abstract void setSubtitle(String body);

    public abstract void setShowIcon(boolean showIcon);

    public static TextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_round_score_header, root, attachToRoot);
    }
    public String getTitle() { return mTitle; }
    public String getSubtitle() { return mSubtitle; }
    public boolean getShowIcon() { return mShowIcon; }
}
