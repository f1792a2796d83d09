package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listener.PositionClickListener;
import app.billing.ActionCallback;

import com.pellavan.android.R;

/**
 * Card with an icon whose background colour is resolved from iconRes. Dirty bits: 0b1
 * clickListener, 0b10 iconRes, 0b100 icon, 0b1000 label, 0b10000 full invalidation.
 */
public class ImageCardBinding extends IconBinding implements PositionClickListener.PositionClickCallback {
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	public final ConstraintLayout mboundView0;
	public final CardView mboundView1;
	public final View.OnClickListener mCallback;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public ImageCardBinding(DataBindingComponent restOfTheBinding, View root) {
		// Three slots and no id map: root layout, card and icon.
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 3, null, null));
	}

	private ImageCardBinding(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		super(restOfTheBinding, root, 0
		, (ImageView) bindings[2]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (CardView) bindings[1];
		this.mboundView1.setTag(null);
		this.mIconView.setTag(null);
		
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
		int iconResGetCompatColorMIconRes = 0;
		int iconRes = mIconRes;
		Drawable icon = mIcon;
		java.lang.String label = mLabel;

		// iconRes is resolved as a colour resource against the root's context, and only when
		// iconRes or full invalidation is dirty.
		if ((dirtyFlags & 0b0010010L) != 0) {
			iconResGetCompatColorMIconRes = ContextCompat.getColor(getRoot().getContext(), iconRes);

		}

		if ((dirtyFlags & 0b0010100L) != 0) {
			this.mIconView.setImageDrawable(icon);
		}
		if ((dirtyFlags & 0b0011000L) != 0 && getBuildSdkInt() >= 4) {
			// The label becomes the icon's content description.
			this.mIconView.setContentDescription(label);
		}
		// The listener is attached once per full invalidation. onItemClick reads
		// mColor when clicked, so setting a new listener needs no rebind.
		if ((dirtyFlags & 0b0010000L) != 0) {
			this.mboundView0.setOnClickListener(mCallback);
		}
		// This uses the same mask as the lookup above, so a colour is applied only in a pass that
		// resolved it.
		if ((dirtyFlags & 0b0010010L) != 0) {
			this.mboundView1.setCardBackgroundColor(iconResGetCompatColorMIconRes);
		}
	}
	/**
	 * Sets variable at 'clickListener'.
	 * @param clickListener the variable value to be set.
	 */
	@Override
	public void setColor(ActionCallback clickListener) {
		this.mColor = clickListener;
		synchronized(this) {
			mDirtyFlags |= 0b0000001L;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}
	/**
	 * Sets variable at 'iconRes'.
	 * @param iconRes the variable value to be set.
	 */
	@Override
	public void setIconRes(int iconRes) {
		this.mIconRes = iconRes;
		synchronized(this) {
			mDirtyFlags |= 0b0000010L;
		}
		notifyPropertyChanged(4);
		requestRebind();
	}
	/**
	 * Sets variable at 'label'.
	 * @param label the variable value to be set.
	 */
	@Override
	public void setLabel(java.lang.String label) {
		this.mLabel = label;
		synchronized(this) {
			mDirtyFlags |= 0b0001000L;
		}
		notifyPropertyChanged(58);
		requestRebind();
	}
	/**
	 * Sets variable at 'icon'.
	 * @param icon the variable value to be set.
	 */
	@Override
	public void setIcon(Drawable icon) {
		this.mIcon = icon;
		synchronized(this) {
			mDirtyFlags |= 0b0000100L;
		}
		notifyPropertyChanged(59);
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
				mDirtyFlags = 0b0010000L;
			}
		requestRebind();
	}
	
	@Override
	public final void onItemClick(int callbackId, View v) {
		ActionCallback clickListener = mColor;

		// With no listener set, the click does nothing.
		if((clickListener != null ? true : false)) {
	    clickListener.onAction();
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setColor((ActionCallback) variable);
        }
        else if (4 == variableId) {
            setIconRes((Integer) variable);
        }
        else if (58 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (59 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
