/*
 * Binding contract for a row with an icon and a name label, driven by an ActionCallback presenter,
 * a name string and a nullable visibility flag. The static inflate helper obtains the binding for
 * list_item_new_round_score_gun through DataBindingUtil, and the getters read back the m-prefixed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

public abstract class ToggleCardBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    public ActionCallback mPresenter;
    public String mName;
    /**
     * A boxed Boolean, so the visibility flag can be null as well as true or false.
     */
    public Boolean mVisible;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Stores the image as iconView and the text view as nameView; the linear layout argument is
     * not kept.
     */
    public ToggleCardBinding(Object object, View view, int n, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(object, view, n);
        this.iconView = imageView;
        this.nameView = textView;
    }

    public abstract void setPresenter(@Nullable ActionCallback presenter);

    public abstract void setName(@Nullable String name);

    public abstract void setVisible(@Nullable Boolean visible);

    public static ToggleCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_new_round_score_gun, root, attachToRoot);
    }
    public ActionCallback getPresenter() { return mPresenter; }
    public String getName() { return mName; }
    public Boolean getVisible() { return mVisible; }
}
