package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.listener.PositionClickListener;
import app.viewmodel.AuthAction;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.R;

/**
 * Clickable row whose text comes from subtitle. Dirty bits: 0b1 stationModel, 0b10 titleModel,
 * 0b100 subtitle, 0b1000 full invalidation.
 */
public class ActionButtonBinding extends InfoBinding implements PositionClickListener.PositionClickCallback {
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	public final ConstraintLayout mboundView0;
	public final View.OnClickListener mCallback;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public ActionButtonBinding(DataBindingComponent restOfTheBinding, View root) {
		// Two slots and no id map: the root at 0 and the text view at 1.
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 2, null, null));
	}

	private ActionButtonBinding(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		// There are no observable fields, so onFieldChange always returns false.
		super(restOfTheBinding, root, 0
		, (TextView) bindings[1]
		);
		
		this.mTitleView.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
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
		java.lang.String subtitle = mSubtitle;

		// Only subtitle or full invalidation updates the text. Setting stationModel or titleModel
		// alone (0b1 or 0b10) changes no view.
		if ((dirtyFlags & 0b1100L) != 0) {
			TextViewBindingAdapter.setText(this.mTitleView, subtitle);
		}
		// The listener is attached once per full invalidation and reads the models only when
		// clicked.
		if ((dirtyFlags & 0b1000L) != 0) {
			this.mboundView0.setOnClickListener(mCallback);
		}
	}
	/**
	 * Sets variable at 'stationModel'.
	 * @param stationModel the variable value to be set.
	 */
	@Override
	public void setStationModel(AuthActionClickListener stationModel) {
		this.mStationModel = stationModel;
		synchronized(this) {
			mDirtyFlags |= 0b00001L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}
	/**
	 * Sets variable at 'titleModel'.
	 * @param titleModel the variable value to be set.
	 */
	@Override
	public void setTitleModel(AuthAction titleModel) {
		this.mTitleModel = titleModel;
		synchronized(this) {
			mDirtyFlags |= 0b00010L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}
	/**
	 * Sets variable at 'subtitle'.
	 * @param subtitle the variable value to be set.
	 */
	@Override
	public void setSubtitle(java.lang.String subtitle) {
		this.mSubtitle = subtitle;
		synchronized(this) {
			mDirtyFlags |= 0b00100L;
		}
		notifyPropertyChanged(2);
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
				mDirtyFlags = 0b1000L;
			}
		requestRebind();
	}
	
	@Override
	public final void onItemClick(int callbackId, View v) {
		// Both fields are read at click time, so the latest models apply without a rebind.
		// titleModel may be passed on as null.
		AuthActionClickListener stationModel = mStationModel;
		AuthAction titleModel = mTitleModel;

		if((stationModel != null ? true : false)) {
	    stationModel.clickListener.invoke(titleModel);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setStationModel((AuthActionClickListener) variable);
        }
        else if (1 == variableId) {
            setTitleModel((AuthAction) variable);
        }
        else if (2 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
