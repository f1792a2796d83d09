package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public String text;
    public final TextView textView;

    public abstract void setText(String str);

    /**
     * Keeps only the one TextView; setText is implemented by a subclass.
     */
    public SingleTextItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }
}
