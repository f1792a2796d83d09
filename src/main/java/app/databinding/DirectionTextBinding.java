package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellavan.android.R;

/**
 * Two text views: a direction label driven by enabled, and a value. Dirty bits: 0b1 enabled, 0b10
 * value, 0b100 full invalidation.
 */
public class DirectionTextBinding extends ToggleBinding {
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public DirectionTextBinding(DataBindingComponent restOfTheBinding, View root) {
		// Three slots: root, value view and direction view.
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 3, null, null));
	}

	private DirectionTextBinding(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		super(restOfTheBinding, root, 0
		, (TextView) bindings[2]
		, (TextView) bindings[1]
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mOffView.setTag(null);
		this.mValueView.setTag(null);
		
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
		
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.Boolean enabled = mEnabled;
		java.lang.String enabledDirectionText = null;
		java.lang.String value = mValue;

		if ((dirtyFlags & 0b0000101L) != 0) {
			// safeUnbox turns a null enabled into false, so an unset flag empties the label.
			boolean enabledUnboxed = safeUnbox(enabled);
			if((dirtyFlags & 0b0000101L) != 0) {
				if(enabledUnboxed) {
						dirtyFlags |= 0b0010000L;
				}
				else {
						dirtyFlags |= 0b0001000L;
				}
			}

			// the direction label is shown only when enabled, otherwise the text is emptied
			enabledDirectionText = ((enabledUnboxed) ? (this.mOffView.getResources().getString(R.string.target_direction)) : (this.mOffView.getResources().getString(R.string.empty_string)));
		}

		if ((dirtyFlags & 0b0000101L) != 0) {
			TextViewBindingAdapter.setText(this.mOffView, enabledDirectionText);
		}
		// value is passed through unchanged. For example, setValue sets 0b10, and 0b10 & 0b101 ==
		// 0, so the label is not recomputed.
		if ((dirtyFlags & 0b0000110L) != 0) {
			TextViewBindingAdapter.setText(this.mValueView, value);
		}
	}
	/**
	 * Sets variable at 'enabled'.
	 * @param enabled the variable value to be set.
	 */
	@Override
	public void setEnabled(java.lang.Boolean enabled) {
		this.mEnabled = enabled;
		synchronized(this) {
			mDirtyFlags |= 0b0000001L;
		}
		notifyPropertyChanged(39);
		requestRebind();
	}
	/**
	 * Sets variable at 'value'.
	 * @param value the variable value to be set.
	 */
	@Override
	public void setValue(java.lang.String value) {
		this.mValue = value;
		synchronized(this) {
			mDirtyFlags |= 0b0000010L;
		}
		notifyPropertyChanged(77);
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
				// Assigning the invalidation bit alone is enough, because it lies inside both
				// masks.
				mDirtyFlags = 0b0000100L;
			}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (77 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
