/*
 * Declares the binding contract for a detail layout with four text views and seven bindable
 * variables: a listener, a session id, four strings and a count. The getters only read the
 * m-prefixed fields, so they return whatever a subclass setter stored there, or null and 0 before
 * any setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import java.util.UUID;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    @NonNull
    public final TextView fourthView;
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;
    public AuthActionClickListener mViewModel;
    @NonNull
    public final TextView thirdView;
    public UUID mSessionId;
    public String mHeader;
    public String mNote;
    public String mFooter;
    public String mSubtitle;
    public int mCount;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * The four text views are stored in argument order as firstView through fourthView, so callers
     * must pass them in that order.
     */
    public DetailBaseBinding(Object object, View view, int n, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, n);
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSessionId(@Nullable UUID sessionId);

    public abstract void setNote(@Nullable String note);

    public abstract void setViewModel(@Nullable AuthActionClickListener viewModel);

    public abstract void setHeader(@Nullable String header);

    public abstract void setFooter(@Nullable String footer);

    /**
     * Count is a primitive int, so unlike the other variables it cannot be null, and getCount
     * returns 0 until a value is stored.
     */
    public abstract void setCount(int count);
    public String getSubtitle() { return mSubtitle; }
    public UUID getSessionId() { return mSessionId; }
    public String getNote() { return mNote; }
    public AuthActionClickListener getViewModel() { return mViewModel; }
    public String getHeader() { return mHeader; }
    public String getFooter() { return mFooter; }
    public int getCount() { return mCount; }
}
