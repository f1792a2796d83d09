package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.NewRoundScoreAmmoViewModel;

import com.pellavan.android.R;

/**
 * Binds the search field's text both ways with NewRoundScoreAmmoViewModel.ammo. Dirty bits: 0b001
 * means searchText changed, 0b010 means the view model was replaced, and 0b100 means full
 * invalidation.
 */
public class AmmoFragmentBinding extends ListSearchBinding {
	public static final SparseIntArray sViewsWithIds
			= new SparseIntArray();
	static {
		// These values are slots in the bindings array from mapBindings. Slot 0 is the root and
		// slot 1 the search field; neither needs an entry here.
		sViewsWithIds.put(R.id.new_ammo_constraint_layout, 2);
		sViewsWithIds.put(R.id.recycler_view, 3);
	}
	// Writes the edited text back into the view model's search text.
	public InverseBindingListener mCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
		String callbackArg0 = TextViewBindingAdapter.getTextString(mSearchField);
		NewRoundScoreAmmoViewModel vm = mSearchModel;
		// With no view model or no searchText, typed text is dropped rather than stored.
		if ((vm != null ? true : false)) {
			MutableLiveData<String> vmSearchText = vm.ammo;
			if(vmSearchText != null) {
				vmSearchText.setValue(callbackArg0);
			}
		}
		}
	};
	
	// bit flags of the bindings that still have to be executed
	public long mDirtyFlags = -1L;
	
	/**
	 * Constructor called mainly with the root view inflated from a layout file.
	 * @param restOfTheBinding to be used with bindings inside this layout.
	 * @param root view that was inflated from a layout.
	 */
	public AmmoFragmentBinding(DataBindingComponent restOfTheBinding, View root) {
		// 4 is the slot count: root, search field, layout and recycler view.
		this(restOfTheBinding, root, ViewDataBinding.mapBindings(restOfTheBinding, root, 4, null, sViewsWithIds));
	}

	private AmmoFragmentBinding(DataBindingComponent restOfTheBinding, View root, Object[] bindings) {
		// One local field, so slot 0 is the only observable, and it watches searchText.
		super(restOfTheBinding, root, 1
		, (ConstraintLayout) bindings[2]
		, (EditText) bindings[1]
		, (RecyclerView) bindings[3]
		);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.mSearchField.setTag(null);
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
		NewRoundScoreAmmoViewModel vm = mSearchModel;
		java.lang.String vmSearchTextGetValue = null;

		// Any of the three bits rereads the text. For example, setViewModel sets 0b010, and 0b010
		// & 0b111 != 0.
		if ((dirtyFlags & 0b00111L) != 0) {

				// read vm.searchText
				LiveData<String> vmSearchText = null;
				if (vm != null) {
					vmSearchText = vm.ammo;
				}
				// Registering again on every pass makes observation follow the current view
				// model's searchText.
				updateLiveDataRegistration(0, vmSearchText);
		
				if (vmSearchText != null) {
					// read vm.searchText.getValue()
					vmSearchTextGetValue = vmSearchText.getValue();
				}
		}
		if ((dirtyFlags & 0b00111L) != 0) {
			TextViewBindingAdapter.setText(this.mSearchField, vmSearchTextGetValue);
		}
		// Only full invalidation installs the watcher, so replacing the model does not add it
		// again.
		if ((dirtyFlags & 0b00100L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.mSearchField, null, null, null, mCallback);
		}
	}
	/**
	 * Sets variable at 'searchModel'.
	 * @param searchModel the variable value to be set.
	 */
	@Override
	public void setSearchModel(NewRoundScoreAmmoViewModel searchModel) {
		this.mSearchModel = searchModel;
		synchronized(this) {
			mDirtyFlags |= 0b00010L;
		}
		notifyPropertyChanged(80);
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				MutableLiveData<String> searchText = (MutableLiveData<String>) object;
				// Only fieldId 0 marks searchText dirty. Any other id returns false and requests
				// no rebind.
				if (fieldId == 0) {
					synchronized(this) {
							this.mDirtyFlags |= 0b00001L;
						}
					return true;
				}
				return false;
			}
		}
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
				// Assigning instead of OR-ing is enough, because 0b100 lies inside every mask that
				// executeBindings checks.
				mDirtyFlags = 0b00100L;
			}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setSearchModel((NewRoundScoreAmmoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
