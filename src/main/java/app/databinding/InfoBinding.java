/*
 * Abstract data-binding holder for a view with one title TextView and three variables: an
 * AuthAction title model, a subtitle string and an AuthActionClickListener. A subclass implements
 * the setters, and the getters return the fields those setters fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthAction;
import app.viewmodel.AuthActionClickListener;

public abstract class InfoBinding extends ViewDataBinding {
    public static final int sDefaultState = 0x0;
    public final TextView mTitleView;
    public AuthActionClickListener mStationModel;
    public AuthAction mTitleModel;
    public String mSubtitle;


    public InfoBinding(Object component, View root, int count,
                       TextView title
    ) {
        super(component, root, count);
        mTitleView = title;
    }

    public abstract void setTitleModel(AuthAction model);
    public abstract void setSubtitle(String title);

    public abstract void setStationModel(AuthActionClickListener stationModel);
    public AuthAction getTitleModel() { return mTitleModel; }
    public String getSubtitle() { return mSubtitle; }
    public AuthActionClickListener getStationModel() { return mStationModel; }
}
