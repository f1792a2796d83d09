/*
 * Abstract data-binding holder for a station row: an action ImageButton beside name and
 * description TextViews. It carries a Station, name and description strings and an
 * AuthActionClickListener, which a subclass's setters store and bind while the getters read them
 * back. inflate builds the row from list_item_new_round_edit_course_station.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.station.Station;

public abstract class StationItemBinding2 extends ViewDataBinding {
    public static final int sDefaultState = 0x0;
    public final ImageButton mActionButton;
    public final TextView mNameView, mDescriptionView;
    public Station mStation;
    public String mName, mDescription;
    public AuthActionClickListener mStationModel;

    /**
     * Keeps the three views the row binds; the root view and observer count go to ViewDataBinding.
     */
    public StationItemBinding2(Object component, View root, int count,
                               ImageButton actionButton,
                               TextView name,
                               TextView descriptionView) {
        super(component, root, count);
        mActionButton = actionButton;
        mNameView = name;
        mDescriptionView = descriptionView;
    }

    public abstract void setStationModel(AuthActionClickListener model);
    public abstract void setName(String value);
    public abstract void setDescription(String value);
    public abstract void setStation(Station station);

    /**
     * DataBindingUtil.inflate returns the binding class that layout maps to; the return fails with
     * ClassCastException unless that class extends StationItemBinding2.
     */
    public static StationItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_new_round_edit_course_station, root, attachToRoot);
    }
    public AuthActionClickListener getStationModel() { return mStationModel; }
    public String getName() { return mName; }
    public String getDescription() { return mDescription; }
    public Station getStation() { return mStation; }
}
