package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;
import com.pellavan.android.data.model.station.Station;

/**
 * Station row with a name, a description and an action button. Dirty bits: 0b1 station, 0b10 name,
 * 0b100 description, 0b1000 stationModel, 0b10000 full invalidation.
 */
public class StationItemBinding3 extends StationItemBinding2 implements PositionClickListener.PositionClickCallback {
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	public final View.OnClickListener mCallback;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public StationItemBinding3(DataBindingComponent restOfTheBinding, View root) {
		// Four slots and no id map: root, description, name and action button, in that order.
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 4, null, null));
	}

	private StationItemBinding3(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		super(restOfTheBinding, root, 0
		, (ImageButton) bindings[3]
		, (TextView) bindings[2]
		, (TextView) bindings[1]
		);
		this.mActionButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mNameView.setTag(null);
		this.mDescriptionView.setTag(null);
		
		root.setTag(R.id.dataBinding, this);
		this.mCallback = new PositionClickListener(this, 1);
		invalidateAll();
		
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String name = mName;
		java.lang.String description = mDescription;

		// This mask means the name changed or a full invalidation happened. For example,
		// setDescription sets 0b100, and 0b100 & 0b10010 == 0, so the name is left alone.
		if ((dirtyFlags & 0b010010L) != 0) {
			TextViewBindingAdapter.setText(this.mNameView, name);
		}
		if ((dirtyFlags & 0b010100L) != 0) {
			TextViewBindingAdapter.setText(this.mDescriptionView, description);
		}
		// station and stationModel drive no view, so their setters only request a rebind; the
		// click reads them directly.
		if ((dirtyFlags & 0b010000L) != 0) {
			this.mActionButton.setOnClickListener(mCallback);
		}
	}
	/**
	 * Sets variable at 'name'.
	 * @param name the variable value to be set.
	 */
	@Override
	public void setName(java.lang.String name) {
		this.mName = name;
		synchronized(this) {
			mDirtyFlags |= 0b00010L;
		}
		notifyPropertyChanged(51);
		requestRebind();
	}
	/**
	 * Sets variable at 'station'.
	 * @param station the variable value to be set.
	 */
	@Override
	public void setStation(Station station) {
		this.mStation = station;
		synchronized(this) {
			mDirtyFlags |= 0b00001L;
		}
		notifyPropertyChanged(70);
		requestRebind();
	}
	/**
	 * Sets variable at 'stationModel'.
	 * @param stationModel the variable value to be set.
	 */
	@Override
	public void setStationModel(AuthActionClickListener stationModel) {
		this.mStationModel = stationModel;
		synchronized(this) {
			mDirtyFlags |= 0b01000L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}
	/**
	 * Sets variable at 'description'.
	 * @param description the variable value to be set.
	 */
	@Override
	public void setDescription(java.lang.String description) {
		this.mDescription = description;
		synchronized(this) {
			mDirtyFlags |= 0b00100L;
		}
		notifyPropertyChanged(71);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Whether any binding still needs to be executed.
	 * @return true if bindings are pending, false otherwise.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
				return false;
			}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning the invalidation bit alone is enough, because it lies inside every
				// mask in executeBindings.
				mDirtyFlags = 0b10000L;
			}
		requestRebind();
	}
	
	@Override
	public final void onItemClick(int callbackId, View v) {
		// Both values are read at click time, and station may be handed on as null. With no
		// stationModel, the click does nothing.
		Station station = mStation;
		AuthActionClickListener stationModel = mStationModel;

		if((stationModel != null ? true : false)) {
	    stationModel.onStationClick(station);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setStation((Station) variable);
        }
        else if (6 == variableId) {
            setStationModel((AuthActionClickListener) variable);
        }
        else if (71 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
