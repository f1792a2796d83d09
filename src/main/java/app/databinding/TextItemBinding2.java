/*
 * Declares the binding contract for a single text row with three bindable values: text, an
 * ActionCallback state and a flag. Each has an abstract setter for a subclass and a getter that
 * returns the stored field, and only the text view is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.billing.ActionCallback;

public abstract class TextItemBinding2 extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;
    public String mText;
    public ActionCallback mState;
    /**
     * This is a boxed Boolean, so it stays null until a value is set.
     */
    public Boolean mFlag;
    public final TextView textView;

    public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public abstract void setState(ActionCallback state);

    public abstract void setFlag(Boolean flag);

    public String getText() { return mText; }
    public ActionCallback getState() { return mState; }
    public Boolean getFlag() { return mFlag; }
}
