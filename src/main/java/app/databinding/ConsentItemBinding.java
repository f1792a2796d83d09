/*
 * Declares the view references and bound variables for a consent list row: a check box, an icon,
 * the selection state, a PersonInfo and a click handler. Subclasses implement the three setters
 * and must store into the m fields, because the getters read those fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;
import ui.export.PersonInfo;

public abstract class ConsentItemBinding extends ViewDataBinding {
    public static final int UNSET;
    public final CheckBox checkBox;
    public final ImageView iconImageView;
    public AuthActionClickListener mHandler;
    public PersonInfo mPersonInfo;
    public boolean mSelected;

    static {
        UNSET = 0;
    }

    /**
     * Keeps only the icon and the check box; the root and binding component go to ViewDataBinding.
     */
    public ConsentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = icon;
        this.checkBox = checkBox;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setPersonInfo(PersonInfo personInfo);

    public abstract void setHandler(AuthActionClickListener handler);
    public boolean getSelected() { return mSelected; }
    public PersonInfo getPersonInfo() { return mPersonInfo; }
    public AuthActionClickListener getHandler() { return mHandler; }
}
