/*
 * Abstract data-binding holder for a cell built around one ImageView. It keeps an icon drawable,
 * an icon resource id, a label and an ActionCallback in public fields that a subclass's setters
 * fill and bind, and the getters read them back. The static inflate builds the binding from the
 * list_item_round_shot_cell layout.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

public abstract class IconBinding extends ViewDataBinding {
    public static final int sDefaultSize = 0x0;
    public final ImageView mIconView;
    public Drawable mIcon;
    public int mIconRes;
    public String mLabel;
    public ActionCallback mColor;


    public IconBinding(Object component, View root, int count, ImageView iconView) {
        super(component, root, count);
        mIconView = iconView;
    }

    public abstract void setIcon(Drawable value);
    public abstract void setIconRes(int resId);
    public abstract void setLabel(String value);
    public abstract void setColor(ActionCallback click);

    /**
     * DataBindingUtil.inflate returns whatever binding class that layout maps to; the return fails
     * with ClassCastException if that class does not extend IconBinding.
     */
    public static IconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_round_shot_cell, root, attachToRoot);
    }
    public Drawable getIcon() { return mIcon; }
    public int getIconRes() { return mIconRes; }
    public String getLabel() { return mLabel; }
    public ActionCallback getColor() { return mColor; }
}
