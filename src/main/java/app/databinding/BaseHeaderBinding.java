/*
 * Abstract base for a header binding with an icon and a label. It holds title, flag and
 * ActionCallback variables whose setters subclasses implement; the constructor stores only the
 * icon and label views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView label;
    public ActionCallback viewModel;
    public static final int sCount;
    public String title;
    public Boolean flag;

    static {
        sCount = 0;
    }

    public BaseHeaderBinding(Object bindingComponent, View root, int id, ImageView icon, LinearLayout layout, TextView label) {
        super(bindingComponent, root, id);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(ActionCallback viewModel);

    public abstract void setFlag(Boolean flag);
    /**
     * Getters return the stored fields directly, and each is null until assigned.
     */
    public String getTitle() { return title; }
    public ActionCallback getViewModel() { return viewModel; }
    public Boolean getFlag() { return flag; }
}
