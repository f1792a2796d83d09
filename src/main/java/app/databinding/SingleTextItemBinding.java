/*
 * Abstract binding that keeps one TextView and a text field whose setter subclasses implement;
 * getText returns that field. inflate builds the binding from the list_item_sp_edit_station_shots
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    protected String text;
    public final TextView textView;

    public abstract void setText(String str);

    public SingleTextItemBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }

    public static SingleTextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_sp_edit_station_shots, root, attachToRoot);
    }
    public String getText() { return text; }
}
