/*
 * Binds a row with two text views and two star icons. The favorite state shows or hides the first
 * star, the highlighted flag does the same for the second, and the label and timestamp fill the
 * text views. The setters store into fields held by the parent class, set one dirty bit (0x1
 * timestamp, 0x2 rating, 0x4 label, 0x8 highlighted, 0x10 full invalidation) and request a rebind.
 * executeBindings takes and clears the bits under the object lock and touches only the views whose
 * mask matches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellavan.android.R;

public class StationItemBinding extends StarRatingBinding {

  public long dirtyFlags = -1;

  public StationItemBinding(DataBindingComponent bindingComponent, View view) {
    // With a null id map, all five views are located by their layout tags.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
        null, null));
  }

  private StationItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0,
        (ImageView) objects[4],
        (ImageView) objects[2],
        (TextView) objects[1],
        (TextView) objects[3]
    );
    this.firstStar.setTag(null);
    this.secondStar.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 is in every mask below (0x12, 0x18, 0x14 and 0x11), so a full invalidation
      // rebinds both stars and both texts.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0x0L;
    }

  }
  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public void setHighlighted(boolean highlighted) {
    // The parameter is a primitive, so the Boolean that setVariable passes for id 23 is unboxed on
    // the way in.
    this.mHighlighted = highlighted;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.mLabel = subtitle;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    requestRebind();
  }

  @Override
  public void setRating(Boolean favorite) {
    this.mFavoriteState = favorite;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    requestRebind();
  }

  @Override
  public void setTimestamp(String timestamp) {
    this.mTimestamp = timestamp;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String timestamp = this.mTimestamp;
    Boolean favoriteState = this.mFavoriteState;
    int firstStarVisibility = 0;

    String subtitle = this.mLabel;
    boolean highlighted = this.mHighlighted;
    int secondStarVisibility = 0;
    if ((dirtyFlags & 0x12L) != 0) {
      boolean favoritable = ViewDataBinding.safeUnbox(favoriteState);
      if ((dirtyFlags & 0x12L) != 0) {
        dirtyFlags |= favoritable
            ? 0x100L
            : 0x80L;
      }
      // 0 and 8 are View.VISIBLE and View.GONE. safeUnbox maps a null favorite state to false,
      // which hides the first star. For example, setRating(true) sets 0x2, which passes 0x12, so
      // the first star becomes visible and the other views stay as they were.
      firstStarVisibility = favoritable ? 0 : 8;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= highlighted
            ? 0x40L
            : 0x20L;
      }
      // The second star follows the same rule, driven by highlighted under mask 0x18.
      secondStarVisibility = highlighted ? 0 : 8;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.firstStar.setVisibility(firstStarVisibility);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.secondStar.setVisibility(secondStarVisibility);
    }
    // The value given to setSubtitle goes to titleView, refreshed on bit 0x4 or on full
    // invalidation.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, subtitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // The timestamp goes to subtitleView, refreshed on bit 0x1 or on full invalidation.
      TextViewBindingAdapter.setText(this.subtitleView, timestamp);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23 and 66 are cast to Boolean. Id 23's value is then unboxed into setHighlighted's
        // boolean parameter.
        if (23 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (57 == variableId) {
            setSubtitle((String) variable);
        }
        else if (66 == variableId) {
            setRating((Boolean) variable);
        }
        else if (78 == variableId) {
            setTimestamp((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
