/*
 * Abstract binding base for an action row. It keeps the icon, leftButton, title and subtitle views
 * as final fields, and the six bound values as public fields that the getters return. Subclasses
 * implement the six setters. inflate builds the row layout through DataBindingUtil and returns its
 * binding typed as this base.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

public abstract class ItemActionBindingBase extends ViewDataBinding {
    public static final int NONE;
    public final android.widget.ImageView icon;
    public final android.widget.ImageButton leftButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public java.lang.String mTitle;
    public java.lang.String mSubtitle;
    public ActionCallback mLeftAction;
    public ActionCallback mRightAction;
    public java.lang.Boolean mShowLeft;
    public java.lang.Boolean mShowRight;

    static {
        NONE = 0;
    }

    /**
     * The constructor takes subtitleView before titleView, the reverse of the field order, so
     * callers must pass the views in parameter order or the two text views swap.
     */
    public ItemActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.ImageButton leftButton
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.leftButton = leftButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setTitle(java.lang.String Title);
    public abstract void setSubtitle(java.lang.String Subtitle);
    public abstract void setLeftAction(ActionCallback LeftAction);
    public abstract void setRightAction(ActionCallback RightAction);
    public abstract void setShowLeft(java.lang.Boolean ShowLeft);
    public abstract void setShowRight(java.lang.Boolean ShowRight);

    /**
     * attachToRoot goes to the inflater unchanged; with false, the caller must add the returned
     * root view to a parent itself.
     */
    public static ItemActionBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_new_round_summary_course, root, attachToRoot);
    }
    public java.lang.String getTitle() { return mTitle; }
    public java.lang.String getSubtitle() { return mSubtitle; }
    public ActionCallback getLeftAction() { return mLeftAction; }
    public ActionCallback getRightAction() { return mRightAction; }
    public java.lang.Boolean getShowLeft() { return mShowLeft; }
    public java.lang.Boolean getShowRight() { return mShowRight; }
}
