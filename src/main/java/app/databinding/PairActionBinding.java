package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.listener.PositionClickListener;
import app.ui.editstation.ShotEditActions;

import com.google.android.material.button.MaterialButton;
import com.pellavan.android.R;
import com.pellavan.android.data.model.pair_type.PairType;

/**
 * Five action buttons that forward clicks to ShotEditActions. Dirty bits: 0b1 model, 0b10 full
 * invalidation.
 */
public class PairActionBinding extends ButtonBarBinding implements PositionClickListener.PositionClickCallback {
	public static final SparseIntArray sViewsWithIds
			= new SparseIntArray();
	static {
		// Slot 6. Slots 1 to 5 are the tagged buttons and slot 0 is the root.
		sViewsWithIds.put(R.id.recycler_view, 6);
	}
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	public final View.OnClickListener mClickListener1;
	public final View.OnClickListener mClickListener2;
	public final View.OnClickListener mClickListener3;
	public final View.OnClickListener mClickListener4;
	public final View.OnClickListener mClickListener5;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public PairActionBinding(DataBindingComponent restOfTheBinding, View root) {
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 7, null, sViewsWithIds));
	}

	private PairActionBinding(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		super(restOfTheBinding, root, 0
		, (MaterialButton) bindings[1]
		, (Button) bindings[4]
		, (RecyclerView) bindings[6]
		, (Button) bindings[3]
		, (Button) bindings[5]
		, (Button) bindings[2]
		);
		this.mPrimaryButton.setTag(null);
		this.mSecondaryButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mNegativeButton.setTag(null);
		this.mNeutralButton.setTag(null);
		this.mPositiveButton.setTag(null);
		
		root.setTag(R.id.dataBinding, this);
		// Listener field numbers differ from callback ids: id 1 is primary, 2 is TRUE, 3 is
		// REPORT, 4 is FOLLOWING and 5 is neutral. The id, not the field name, picks the case in
		// onItemClick.
		this.mClickListener1 = new PositionClickListener(this, 4);
		this.mClickListener2 = new PositionClickListener(this, 5);
		this.mClickListener3 = new PositionClickListener(this, 2);
		this.mClickListener4 = new PositionClickListener(this, 3);
		this.mClickListener5 = new PositionClickListener(this, 1);
		invalidateAll();
		
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Only full invalidation sets the listeners. setModel's 0b1 misses this mask, which
		// does no harm because clicks read mModel when they happen.
		if ((dirtyFlags & 0b00000010L) != 0) {
			// Wiring: primary to id 1, secondary to id 4 (FOLLOWING), negative to id 3 (REPORT),
			// neutral to id 5, positive to id 2 (TRUE).
			this.mPrimaryButton.setOnClickListener(mClickListener5);
			this.mSecondaryButton.setOnClickListener(mClickListener1);
			this.mNegativeButton.setOnClickListener(mClickListener4);
			this.mNeutralButton.setOnClickListener(mClickListener2);
			this.mPositiveButton.setOnClickListener(mClickListener3);
		}
	}
	/**
	 * Sets variable at 'model'.
	 * @param model the variable value to be set.
	 */
	@Override
	public void setModel(ShotEditActions model) {
		this.mModel = model;
		synchronized(this) {
			mDirtyFlags |= 0b00000001L;
		}
		notifyPropertyChanged(80);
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
				mDirtyFlags = 0b00000010L;
			}
		requestRebind();
	}
	
	@Override
	public final void onItemClick(int callbackId, View v) {
		switch(callbackId) {
			case 1 : {
				ShotEditActions model = mModel;
		
				// Every case ignores the click when no model is set.
				if((model != null ? true : false)) {
			    model.addSingleShot();
				}
				return;
			}
			case 2 : {
				ShotEditActions model = mModel;
				PairType modelTRUE = PairType.TRUE;
		
				if((model != null ? true : false)) {
			    model.addPair(modelTRUE);
				}
				return;
			}
			case 3 : {
				ShotEditActions model = mModel;
				PairType modelREPORT = PairType.REPORT;
		
				if((model != null ? true : false)) {
			    model.addPair(modelREPORT);
				}
				return;
			}
			case 4 : {
				ShotEditActions model = mModel;
				PairType modelFOLLOWING = PairType.FOLLOWING;
		
				if((model != null ? true : false)) {
			    model.addPair(modelFOLLOWING);
				}
				return;
			}
			case 5 : {
				ShotEditActions model = mModel;
		
				if((model != null ? true : false)) {
			    model.removeLastShot();
				}
				return;
			}
			// An unknown id is ignored.
			default: break;
	}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setModel((ShotEditActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
