/*
 * Two-way binds the edit text to the view model's gunName LiveData. executeBindings pushes gunName
 * into the edit text and, on a full refresh, installs textWatcher, which writes each edit back
 * into gunName. That write makes the LiveData observer in slot 0 set bit 1 and request another
 * bind. Bit 1 marks a gunName change, bit 2 a new view model and bit 4 a full refresh.
 */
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

import app.newround.gunscore.NewRoundScoreGunViewModel;
import com.pellavan.android.R;

public class SearchBinding extends BaseEditListBinding {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewIdMap.put(R.id.new_gun_constraint_layout, 2);
        sViewIdMap.put(R.id.recycler_view, 3);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the edit text at 1 by binding tag, the constraint layout
        // at 2 and the recycler view at 3 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIdMap));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observer slot, used for gunName.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[2],
                (EditText) bindings[1],
                (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.editText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(NewRoundScoreGunViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(80);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewRoundScoreGunViewModel viewModel = this.viewModel;
        LiveData<String> viewModelGetGunNameNull = null;
        String getNull = null;

        // Mask 7 takes any of the three bits, so the text is refreshed on a gunName change, a new
        // view model or a full refresh.
        boolean dirtyFlags2 = (dirtyFlags & 7L) != 0;
        if (dirtyFlags2) {
            if (viewModel != null) {
                viewModelGetGunNameNull = viewModel.gunName;

            }
            // Moves the slot 0 observer to the current gunName, or drops it when there is no view
            // model.
            this.updateLiveDataRegistration(0, viewModelGetGunNameNull);
            if (viewModelGetGunNameNull != null) getNull = viewModelGetGunNameNull.getValue();

            getNull = viewModelGetGunNameNull != null ? getNull : null;
        }

        if (dirtyFlags2) {
            // The setText adapter returns early when the text is unchanged, so echoing back a
            // value the user just typed does not reset the field or loop.
            TextViewBindingAdapter.setText(this.editText, getNull);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Attached only on a full refresh; the adapter calls textWatcher.onChange whenever the
            // text changes.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        switch (field) {
            case 0:
                // Slot 0 is gunName, which is a MutableLiveData because the text watcher calls
                // setValue on it.
                return this.onChangeViewModelGunName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGunName(MutableLiveData<String> data, int fieldId) {
        // fieldId 0 means the value itself changed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    // Writes text typed into the edit text back to the view model's gun name
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text, then writes it only when both the view model and gunName are
            // present; otherwise the edit is not stored.
            String editTextGetTextString = TextViewBindingAdapter.getTextString(SearchBinding.this.editText);
            NewRoundScoreGunViewModel viewModel = SearchBinding.this.viewModel;

            boolean viewModelNotNull = false;
            boolean dataNotNull = false;

            if (viewModel != null) {
                viewModelNotNull = true;
            }

            if (viewModelNotNull) {
                MutableLiveData<String> data = viewModel.gunName;

                if (data != null) {
                    dataNotNull = true;
                }

                if (dataNotNull) {
                    // setValue must run on the main thread, where text watcher callbacks arrive;
                    // the new value then comes back through onFieldChange and executeBindings.
                    data.setValue(editTextGetTextString);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 80 is accepted.
        if (80 == variableId) {
            setViewModel((NewRoundScoreGunViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
