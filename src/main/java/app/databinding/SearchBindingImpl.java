/*
 * Two-way binds a search field and a progress bar to an EnterCodeViewModel. The view model's
 * searchQuery LiveData fills the edit text and its loading LiveData shows or hides the progress
 * bar. Typing in the field flows back through textChangeListener into searchQuery. Both LiveData
 * objects are observed as local fields 0 and 1, so their updates set dirty bits through
 * onFieldChange and lead to executeBindings just as setViewModel does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.sharing.enter_code.EnterCodeViewModel;

import com.pellavan.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchBindingImpl extends BaseSearchBinding {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    // Writes the edited text back into the view model's search query
    @NonNull
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The write is skipped when there is no view model or no searchQuery, so text typed
            // before setViewModel stays only in the view.
            String text = TextViewBindingAdapter.getTextString(SearchBindingImpl.this.editText);
            EnterCodeViewModel enterCodeViewModel = SearchBindingImpl.this.viewModel;
            boolean hasViewModel = enterCodeViewModel != null;
            if (hasViewModel) {
                MutableLiveData<String> searchQuery = enterCodeViewModel.searchQuery;
                boolean hasSearchQuery = searchQuery != null;
                if (hasSearchQuery) {
                    searchQuery.setValue(text);
                }
            }
        }
    };
    /**
     * Bits: 1 means searchQuery changed, 2 loading changed, 4 the view model was replaced, and 8
     * is the full refresh from invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressBar;

    static {
        viewIdIndex = new SparseIntArray();
        // Maps the search layout to slot 3 and the list to slot 4 of the five-slot bindings array.
        // Slot 0 is the root, 1 the progress bar and 2 the edit text.
        viewIdIndex.put(R.id.search_constraint_layout, 3);
        viewIdIndex.put(R.id.recycler_view, 4);
    }

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the superclass reserves two observed local fields, used here for
        // searchQuery and loading.
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[3],
                (EditText) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.editText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public void executeBindings() {
        long l;
        String str;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnterCodeViewModel enterCodeViewModel = this.viewModel;
        int n = 0;
        // Mask 15 covers every bit. Inner mask 13 selects the query path (bits 1, 4, 8) and mask
        // 14 the loading path (bits 2, 4, 8).
        if ((15L & l) != 0L) {
            if ((l & 13L) != 0L) {
                LiveData searchQuery;
                if (enterCodeViewModel != null) {
                    searchQuery = enterCodeViewModel.searchQuery;
                } else {
                    searchQuery = null;
                }
                // Re-registering slot 0 on each pass moves the observer to the current view
                // model's searchQuery, or drops it when the view model or its query is null.
                this.updateLiveDataRegistration(0, searchQuery);
                if (searchQuery != null) {
                    str = (String) searchQuery.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            long l2 = 14L & l;
            if (l2 != 0L) {
                LiveData loading;
                if (enterCodeViewModel != null) {
                    loading = enterCodeViewModel.loading;
                } else {
                    loading = null;
                }
                this.updateLiveDataRegistration(1, loading);
                // A null view model, null LiveData or null value all unbox to false. The progress
                // bar therefore gets 8, View.GONE, unless loading holds true.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
                if (l2 != 0L) {
                    // These branch bits lie outside every mask tested below and do not affect
                    // which views are updated.
                    l = isLoading ? l | 32L : l | 16L;
                }
                if (!isLoading) {
                    n = 8;
                }
            }
        } else {
            str = null;
        }
        if ((14L & l) != 0L) {
            this.progressBar.setVisibility(n);
        }
        if ((l & 13L) != 0L) {
            // Uses the same mask as the read above, so a new view model or a new query value
            // refreshes the field.
            TextViewBindingAdapter.setText(this.editText, str);
        }
        // Only the full-refresh bit attaches the text watcher. It is installed on the first pass
        // and after each invalidateAll, not on every query change.
        if ((l & 8) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textChangeListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 1 is loading and 0 is searchQuery. Only a change reported with field id 0,
        // the whole-object id used for LiveData updates, sets the matching dirty bit and returns
        // true so a rebind follows.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                LiveData loading = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 0: {
                MutableLiveData searchQuery = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and every block in executeBindings includes it, so all three
            // updates run.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EnterCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 80 selects the view model; any other id returns false.
        if (80 == variableId) {
            setViewModel((EnterCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
