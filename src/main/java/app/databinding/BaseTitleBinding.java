/*
 * Abstract base for a binding with a single text view and a title string; subclasses implement
 * setTitle, and getTitle returns mTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTitleBinding extends ViewDataBinding {

    public static final int sCount;
    public final TextView text;
    public String mTitle;

    static {
        sCount = 0;
    }

    public BaseTitleBinding(Object bindingComponent, View root, int id, TextView textView) {
        super(bindingComponent, root, id);
        this.text = textView;
    }

    public abstract void setTitle(String title);
    public String getTitle() { return mTitle; }
}
