/*
 * Keeps a list header in step with a PageViewModel: titleText and subtitleText feed the title and
 * subtitle views, isLoading sets the back button's visibility, and a back-button click sets
 * errorEvent to true. setViewModel marks 0x8. executeBindings() then reads each LiveData,
 * registers it in slots 0 to 2, and applies only the views whose mask matches. Later LiveData
 * changes come back through onFieldChange, which sets that slot's bit and requests another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listener.PositionClickListener;
import app.scorepage.PageViewModel;

/**
 * Header above a list whose title, subtitle and back-button visibility follow three LiveData on
 * the view model. Bits 0x1, 0x2 and 0x4 mark changes to titleText, isLoading and subtitleText. 0x8
 * marks a new view model and 0x10 a full rebind from invalidateAll().
 */
public class HeaderListBindingImpl extends HeaderListBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.header_constraint_layout, 4);
        VIEWS_WITH_IDS.put(R.id.recycler_view, 5);
    }
    public final View.OnClickListener mCallback1;

    public HeaderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, subtitle, title and back button at 1 to 3, and the header
        // layout and recycler view at 4 and 5 by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    // Receives the views collected by mapBindings
    private HeaderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give the three LiveData registration slots 0, 1 and 2 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (ImageButton) bindings[3], (RecyclerView) bindings[5]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The 1 is the position onItemClick receives. onItemClick ignores it, since the back
        // button is its only click.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once here, so every LiveData below comes from the same model even
        // if setViewModel runs during the pass.
        PageViewModel viewModel = this.mViewModel;
        String viewModelTitleTextGetValue = null;
        LiveData<String> viewModelTitleText = null;
        LiveData<Boolean> viewModelIsLoading = null;
        int viewModelIsLoadingGetValueBooleanGoneVisible = 0;
        boolean viewModelIsLoadingGetValue = false;
        LiveData<String> viewModelSubtitleText = null;
        String viewModelSubtitleTextGetValue = null;
        // 0x1f is every input bit. When none is set, nothing is read, and the apply steps below
        // also find no bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a title change, a new model or a full rebind. For example, a titleText
            // change sets only 0x1: 0x1 & 0x19 passes here, while 0x1 & 0x1a and 0x1 & 0x1c are
            // zero, so the other two LiveData are left untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                    // Registering here even when the value is null lets slot 0 follow a model swap
                    // from one model's LiveData to the next.
                    updateLiveDataRegistration(0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    // read ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // safeUnbox turns a null LiveData or a null value into false. The back button
                    // is therefore GONE until isLoading holds true, and VISIBLE while it does.
                    viewModelIsLoadingGetValueBooleanGoneVisible = ((viewModelIsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.subtitleText;
                    }
                    updateLiveDataRegistration(2, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
            }
        }
        // The apply steps reuse the read masks, so a view is only set in a pass that computed its
        // value. Otherwise the local would still be null or 0.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleTextGetValue);
        }
        // Only a full rebind attaches the listener. mCallback1 is created before the constructor's
        // invalidateAll(), so it is non-null here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.backButton.setVisibility(viewModelIsLoadingGetValueBooleanGoneVisible);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
            // Returning true asks for a rebind. Each case sets the bit for its own slot, so executeBindings()
            // touches only the views fed by that LiveData.
            switch (localFieldId) {
        case 0 :
            return onChangeViewModelTitleText((LiveData<String>) variable, variableId);
        case 1 :
            return onChangeViewModelIsLoading((LiveData<Boolean>) variable, variableId);
        case 2 :
            return onChangeViewModelSubtitleText((LiveData<String>) variable, variableId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change of the LiveData itself. Any other id leaves the flags
     * alone and returns false, so no rebind is requested.
     */
    private boolean onChangeViewModelTitleText(LiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(LiveData<String> ViewModelSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PageViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {

                // 0x8 is in all three masks, so executeBindings() re-reads and re-registers every LiveData from
                // the new view model.
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Read at click time, so with no model set the click is dropped.
        PageViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.errorEvent.setValue(Boolean.TRUE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 80 is the one setViewModel passes to notifyPropertyChanged.
        if (80 == variableId) {
            setViewModel((PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
