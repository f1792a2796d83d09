/*
 * Abstract binding base for a settings row. It holds four bound values: an
 * AuthActionClickListener, a sheet UUID, an int position and a String array of tags, along with
 * the container and name views. Subclasses implement the four setters. The getters return the
 * stored fields: mPosition is 0 and the others are null until set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SheetSettingsBindingBase extends ViewDataBinding {
    public static final int NONE;
    public app.viewmodel.AuthActionClickListener mSettings;
    public java.util.UUID mSheetId;
    public int mPosition;
    public java.lang.String[] mTags;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView nameView;

    static {
        NONE = 0;
    }

    public SheetSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actionImageView
        , android.widget.LinearLayout container
        , android.widget.TextView labelTextView
        , android.widget.TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameView = nameView;
    }
    public abstract void setSettings(app.viewmodel.AuthActionClickListener Settings);
    public abstract void setTags(java.lang.String[] Tags);
    public abstract void setSheetId(java.util.UUID SheetId);
    public abstract void setPosition(int Position);
    public app.viewmodel.AuthActionClickListener getSettings() { return mSettings; }
    public java.lang.String[] getTags() { return mTags; }
    public java.util.UUID getSheetId() { return mSheetId; }
    public int getPosition() { return mPosition; }
}
