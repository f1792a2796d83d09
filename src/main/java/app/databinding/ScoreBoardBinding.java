/*
 * Binds a header with title, subtitle, back and menu buttons, a recycler and an included button
 * bar to a ScoreViewModel. Replacing the model or a change in one of its LiveData sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits, reads only
 * the LiveData whose bits are set, registers observers on them and pushes the values into the
 * views and the footer binding. Clicks go through two PositionClickListener instances to
 * onItemClick, which writes true into one of two LiveData of the current model. The footer shares
 * this binding's invalidation, lifecycle owner and pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.listener.PositionClickListener;
import app.scoreboard.ScoreViewModel;

import com.pellavan.android.R;

public class ScoreBoardBinding extends StationListBinding implements PositionClickListener.PositionClickCallback {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds
			= new SparseIntArray();
	static {
		// 8 is the total number of binding slots, the same count passed to mapBindings; the
		// include sits at slot 5 under the root at slot 0.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(0,
				new String[] {"view_score_buttons"},
				new int[] {5},
				new int[] {R.layout.view_score_buttons});
		// Views that have ids but no expressions get slots 6 and 7, so the constructor can cast
		// them out of the bindings array.
		sViewsWithIds.put(R.id.header_constraint_layout, 6);
		sViewsWithIds.put(R.id.recycler_view, 7);
	}
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	/**
	 * This listener is attached to mMenuButton and the next one to mBackButton; both are created
	 * once and reused.
	 */
	public final View.OnClickListener mIncrementCallback;
	public final View.OnClickListener mDecrementCallback;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public ScoreBoardBinding(DataBindingComponent restOfTheBinding, View root) {
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 8, sIncludes, sViewsWithIds));
	}

	private ScoreBoardBinding(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		// 5 local observable fields, one per LiveData slot 0 to 4 handled in onFieldChange.
		super(restOfTheBinding, root, 5
		, (ImageButton) bindings[4]
		, (ConstraintLayout) bindings[6]
		, (TextView) bindings[2]
		, (TextView) bindings[1]
		, (ImageButton) bindings[3]
		, (RecyclerView) bindings[7]
		, (ButtonsBaseBinding) bindings[5]
		);
		
		this.mBackButton.setTag(null);
		this.mTitleView.setTag(null);
		this.mSubtitleView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mMenuButton.setTag(null);
		// Registers the included binding as a child, so rebind requests from the footer are
		// forwarded to this binding.
		setContainedBinding(this.mFooterView);
		root.setTag(R.id.dataBinding, this);
		// These callback ids must match onItemClick: 1 is the menu action and 2 the back
		// action.
		this.mIncrementCallback = new PositionClickListener(this, 1);
		this.mDecrementCallback = new PositionClickListener(this, 2);
		// Starts with the full-invalidation bit, so the first pass attaches the listeners and
		// reads every LiveData.
		invalidateAll();
		
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The copy and clear happen under the lock, so a change that arrives during execution
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ScoreViewModel itemModel = mItemModel;
		int itemModelGetIsShotModeViewVISIBLEViewGONE = 0;
		java.lang.String itemModelGetSubtitle = null;
		java.lang.String itemModelGetTitle = null;
		int itemModelGetIsStartedViewVISIBLEViewGONE = 0;

		
		if ((dirtyFlags & 0b01111101L) != 0) {


			// A replaced model or a full invalidation also hits this mask. For example,
			// setItemModel sets 0b100000, so every LiveData is read again from the new model.
			if ((dirtyFlags & 0b01100001L) != 0) {

				// read itemModel.isStarted
						LiveData<Boolean> itemModelGetIsStarted = null;
						if (itemModel != null) {
							itemModelGetIsStarted = itemModel.isPersonSelected;
						}
					// Slot 0 attaches an observer to this LiveData, or detaches the old one when
					// the model is null; its changes come back through onFieldChange case 0.
					updateLiveDataRegistration(0, itemModelGetIsStarted);

					// read safeUnbox(itemModel.isStarted.getValue())
					boolean itemModelGetIsStartedGetValue = safeUnbox(itemModelGetIsStarted != null ? itemModelGetIsStarted.getValue() : null);
					if((dirtyFlags & 0b01100001L) != 0) {
						if(itemModelGetIsStartedGetValue) {
								// These higher bits only record which branch was taken in the
								// local copy; no mask below tests them.
								dirtyFlags |= 0b100000000L;
						}
						else {
								dirtyFlags |= 0b10000000L;
						}
					}
				// For example, isPersonSelected holding true gives VISIBLE, while false or null
				// gives GONE.
				itemModelGetIsStartedViewVISIBLEViewGONE = ((itemModelGetIsStartedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0b01100100L) != 0) {

				// read itemModel.subtitle
						LiveData<String> itemModelSubtitle = null;
						if (itemModel != null) {
							itemModelSubtitle = itemModel.shotDescription;
						}
					// Slot 2 ties shotDescription changes to bit 0b100 through onFieldChange.
					updateLiveDataRegistration(2, itemModelSubtitle);

						if (itemModelSubtitle != null) {
							itemModelGetSubtitle = itemModelSubtitle.getValue();
						}
			}
			if ((dirtyFlags & 0b01101000L) != 0) {

				// read itemModel.title
						LiveData<String> itemModelTitle = null;
						if (itemModel != null) {
							itemModelTitle = itemModel.personName;
						}
					// Slot 3 ties personName changes to bit 0b1000.
					updateLiveDataRegistration(3, itemModelTitle);

						if (itemModelTitle != null) {
							itemModelGetTitle = itemModelTitle.getValue();
						}
			}
			if ((dirtyFlags & 0b01110000L) != 0) {

				// read itemModel.isShotMode
						LiveData<Boolean> itemModelGetIsShotMode = null;
						if (itemModel != null) {
							itemModelGetIsShotMode = itemModel.isOptionVisible;
						}
					// Slot 4 ties isOptionVisible changes to bit 0b10000, which drives the menu
					// button's visibility.
					updateLiveDataRegistration(4, itemModelGetIsShotMode);

					// read safeUnbox(itemModel.isShotMode.getValue())
					boolean itemModelGetIsShotModeGetValue = safeUnbox(itemModelGetIsShotMode != null ? itemModelGetIsShotMode.getValue() : null);
					if((dirtyFlags & 0b01110000L) != 0) {
						if(itemModelGetIsShotModeGetValue) {
								dirtyFlags |= 0b10000000000L;
						}
						else {
								dirtyFlags |= 0b1000000000L;
						}
					}

				itemModelGetIsShotModeViewVISIBLEViewGONE = ((itemModelGetIsShotModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
		}
		// Listeners are attached only on full invalidation; onItemClick reads mItemModel at click
		// time, so a new model needs no reattach.
		if ((dirtyFlags & 0b01000000L) != 0) {
			this.mBackButton.setOnClickListener(mDecrementCallback);
			this.mMenuButton.setOnClickListener(mIncrementCallback);
		}
		if ((dirtyFlags & 0b01100001L) != 0) {
			this.mBackButton.setVisibility(itemModelGetIsStartedViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0b01100100L) != 0) {
			TextViewBindingAdapter.setText(this.mSubtitleView, itemModelGetSubtitle);
		}
		if ((dirtyFlags & 0b01101000L) != 0) {
			TextViewBindingAdapter.setText(this.mTitleView, itemModelGetTitle);
		}
		if ((dirtyFlags & 0b01110000L) != 0) {
			this.mMenuButton.setVisibility(itemModelGetIsShotModeViewVISIBLEViewGONE);
		}
		// The footer gets the model when it is replaced or fully invalidated; for example,
		// setItemModel's 0b100000 hits this 0b1100000 mask.
		if ((dirtyFlags & 0b01100000L) != 0) {
			this.mFooterView.setViewModel(itemModel);
		}
		// Runs the footer's own pending bindings in the same pass, after its model was assigned
		// above.
		executeBindingsOn(this.mFooterView);
	}
	/**
	 * Sets variable at 'itemModel'.
	 * @param itemModel the variable value to be set.
	 */
	@Override
	public void setItemModel(ScoreViewModel itemModel) {
		this.mItemModel = itemModel;
		
		
		synchronized(this) {
			// Bit 5 lies in every read mask above, so all four LiveData are registered again
			// against the new model.
			mDirtyFlags |= 0b00100000L;
			
		}
		notifyPropertyChanged(80);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
		// value changed; returning true makes the library request a rebind that re-reads only the
		// flagged LiveData.
		switch (localFieldId) {
			case 0: {
				if (fieldId == 0) {
					synchronized(this) {
							this.mDirtyFlags |= 0b00000001L;
						}
					return true;
				}
				return false;
			}
			case 1: {
				if (fieldId == 0) {
					synchronized(this) {
							this.mDirtyFlags |= 0b00000010L;
						}
					return true;
				}
				return false;
			}
			case 2: {
				if (fieldId == 0) {
					synchronized(this) {
							this.mDirtyFlags |= 0b00000100L;
						}
					return true;
				}
				return false;
			}
			case 3: {
				if (fieldId == 0) {
					synchronized(this) {
							this.mDirtyFlags |= 0b00001000L;
						}
					return true;
				}
				return false;
			}
			case 4: {
				if (fieldId == 0) {
					synchronized(this) {
							this.mDirtyFlags |= 0b00010000L;
						}
					return true;
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Whether any binding of this layout or of the included one still needs to be executed.
	 * @return true if bindings are pending, false otherwise.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
				if (mDirtyFlags != 0) {
					return true;
				}
		}
		// This check runs after the lock is released, so a footer with pending work keeps this
		// binding pending too.
		if (mFooterView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0b1000000L;
			}
		// The footer is invalidated as well, so executeBindingsOn rebuilds all of its views in the
		// next pass.
		mFooterView.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// The footer observes its own LiveData and needs the same owner to do so.
		mFooterView.setLifecycleOwner(owner);
	}
	
	@Override
	public final void onItemClick(int callbackId, View v) {
		switch(callbackId) {
			case 1 : {
				ScoreViewModel itemModel = mItemModel;
		
				if((itemModel != null ? true : false)) {
			    // Id 1 comes from the menu button; with a null model the click is ignored.
			    itemModel.isPairVisible.setValue(true);
				}
				return;
			}
			case 2 : {
				ScoreViewModel itemModel = mItemModel;
		
				if((itemModel != null ? true : false)) {
			    // Id 2 comes from the back button and sets isTargetVisible instead.
			    itemModel.isTargetVisible.setValue(true);
				}
				return;
			}
			default: break;
	}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setItemModel((ScoreViewModel) variable);
        }
        else {
            // Unknown ids return false, telling the caller that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
