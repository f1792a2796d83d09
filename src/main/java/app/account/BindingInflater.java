/*
 * Inflates a data-binding layout through DataBindingUtil, under two method names that behave the
 * same way.
 */
package app.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class BindingInflater {
    public static ViewDataBinding inflateBinding(LayoutInflater checkedInflater, String checkMessage,
            LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, String resultMessage) {
        // Only inflater, layoutId, parent and attachToParent are used; checkedInflater and both
        // message strings are ignored. When attachToParent is true, the inflated root is added to
        // parent.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
        return binding;
    }

    /** The same inflation under the name several screens call. */
    public static ViewDataBinding inflate(LayoutInflater checkedInflater, String checkMessage,
            LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, String resultMessage) {
        return inflateBinding(checkedInflater, checkMessage, inflater, layoutId, parent, attachToParent, resultMessage);
    }
}
