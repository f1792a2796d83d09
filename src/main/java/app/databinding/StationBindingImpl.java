/*
 * Binds a station row. The favorite flag controls whether the action button is visible, and name
 * and subtitle fill the two text views. The button's click listener is built around onItemClick,
 * which passes the stored station to the listener's clickListener function. Each setter stores its
 * value, sets one dirty bit (0x1 station, 0x2 favorite, 0x4 subtitle, 0x8 name, 0x10 listener) and
 * requests a rebind. Bit 0x20 marks a full invalidation. Station and listener are read at click
 * time, so executeBindings tests neither of their bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellavan.android.R;
import com.pellavan.android.data.model.station.Station;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;
import kotlin.jvm.functions.Function1;

public class StationBindingImpl extends StationBinding
    implements PositionClickListener.PositionClickCallback {

  /**
   * Built once in the constructor with this binding as its PositionClickCallback and id 1.
   */
  public final View.OnClickListener mCallback35;
  public long mDirtyFlags = -1;

  public StationBindingImpl(DataBindingComponent bindingComponent, View view) {
    // With a null id map, all four views are found by their layout tags. Slot 0 is the root, 1 is
    // subtitleView, 2 is nameView and 3 is actionButton.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
        null, null));
  }

  private StationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]) .setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback35 = new PositionClickListener(this, 1);
        invalidateAll();
                }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                // Bit 0x20 is in every mask executeBindings tests, so a full invalidation rebinds
                // visibility, both texts and the click listener.
                mDirtyFlags = 0x20L; }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                return mDirtyFlags != 0; }
                }
        @Override
        public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        return false;
        }

        @Override
        public void setListener(AuthActionClickListener listener) {
        // onItemClick reads the listener when the button is tapped, so a new listener takes effect
        // on the next click.
        this.listener = listener; synchronized (this) {
        mDirtyFlags |= 0x10L; }
        notifyPropertyChanged(6);
        requestRebind();
        }

        @Override
        public void setName(String name) {
        this.name = name; synchronized (this) {
        mDirtyFlags |= 0x8L; }
        notifyPropertyChanged(71);
        requestRebind();
        }

        @Override
        public void setSubtitle(String subtitle) {
        this.subtitle = subtitle; synchronized (this) {
        mDirtyFlags |= 0x4L; }
        notifyPropertyChanged(51);
        requestRebind();
        }

        @Override
        public void setFavorite(Boolean favorite) {
        this.favorite = favorite; synchronized (this) {
        mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(67);
        requestRebind();
        }

        @Override
        public void setStation(Station station) {
        // onItemClick reads the station when tapped, so the latest station is passed along even
        // before a rebind.
        this.station = station; synchronized (this) {
        mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(70);
        requestRebind();
        }

        @Override
        public final void onItemClick(int i, View view) {
        // station
        Station station = this.station;
        // listener
        AuthActionClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener.clickListener
        Function1<Station, ?> listenerClickListener = null;
        // Without a listener the click is ignored. The station passed along is null if setStation
        // was never called.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // The raw Function1 cast allows invoking it with a Station. Its return value is
            // dropped.
            listenerClickListener = (Function1) listener.clickListener;


                listenerClickListener.invoke((station));
                }
                }
                @Override public void executeBindings() {
                long dirtyFlags; synchronized (this) {
                dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        Boolean favorite = this.favorite;
        String subtitle = this.subtitle;

        String name = this.name;
        int actionButtonfavoriteVISIBLEGONE = 0;
        if ((dirtyFlags & 0x22L) != 0) {
        // safeUnbox turns a null favorite into false, so an unset favorite hides the button. For
        // example, setFavorite(null) sets 0x2, which passes 0x22, and the button becomes GONE.
        boolean favoriteUnboxed = ViewDataBinding.safeUnbox(favorite);
        if ((dirtyFlags & 0x22L) != 0) {
        if (favoriteUnboxed) { dirtyFlags |= 0x80L; }
        else { dirtyFlags |= 0x40L; }
        }
        actionButtonfavoriteVISIBLEGONE = (favoriteUnboxed) ? (View.VISIBLE) : (View.GONE);
                }
                // The click listener is attached only on full invalidation, since it reads station
                // and listener itself when clicked.
                if ((dirtyFlags & 0x20L) != 0) {
                this.actionButton.setOnClickListener(mCallback35);
                }
                if ((dirtyFlags & 0x22L) != 0) {
                this.actionButton.setVisibility(actionButtonfavoriteVISIBLEGONE);
                }
                if ((dirtyFlags & 0x24L) != 0) {
                TextViewBindingAdapter.setText(this.nameView, subtitle);
                }
                if ((dirtyFlags & 0x28L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleView, name);
                }
                }
                

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter notifies. Unknown ids return false and leave the
        // binding unchanged.
        if (6 == variableId) {
            setListener((AuthActionClickListener) variable);
        }
        else if (71 == variableId) {
            setName((String) variable);
        }
        else if (51 == variableId) {
            setSubtitle((String) variable);
        }
        else if (67 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (70 == variableId) {
            setStation((Station) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
