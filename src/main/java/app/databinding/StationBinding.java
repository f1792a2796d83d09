/*
 * Base binding for a station row that exposes the action button and two text views. Subclasses
 * implement the five setters, and the getters return what was stored. The static inflate hands
 * layout list_item_round_master_station to DataBindingUtil, which builds the binding registered
 * for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellavan.android.data.model.station.Station;

import app.viewmodel.AuthActionClickListener;

/**
 * Base binding for a station row. The protected fields hold the last values passed to the setters,
 * and subclasses read them when rebinding.
 */
public abstract class StationBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0x0;
  public final ImageButton actionButton;
  public final TextView nameView;
  public final TextView subtitleView;
  /**
   * StationBindingImpl treats a null value as false when deciding whether the action button is
   * visible.
   */
  protected Boolean favorite;
  protected Station station;
  /**
   * StationBindingImpl.onItemClick reads this when the button is tapped, not during binding.
   */
  protected AuthActionClickListener listener;
  protected String subtitle;
  protected String name;

  public StationBinding(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, TextView nameView, TextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
  }

  public abstract void setName(String name);

  public abstract void setListener(AuthActionClickListener listener);

  public abstract void setSubtitle(String subtitle);

  public abstract void setFavorite(Boolean favorite);

  public abstract void setStation(Station station);

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static StationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.pellavan.android.R.layout.list_item_round_master_station, root, attachToRoot);
    }
    public String getName() { return name; }
    public AuthActionClickListener getListener() { return listener; }
    public String getSubtitle() { return subtitle; }
    public Boolean getFavorite() { return favorite; }
    public Station getStation() { return station; }
}
