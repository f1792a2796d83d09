/*
 * Drives an upgrade screen from one view model. Five LiveData values read from it decide whether
 * the restore button and progress bar are visible, set the text colours of five text views, and
 * fill the text of two buttons. setViewModel, and each change in one of those LiveData values,
 * sets a dirty bit and leads to a rebind. executeBindings re-reads and re-registers only the
 * values whose masks overlap the bits. Eight click targets all route through onItemClick, which
 * either writes a fixed value into a LiveData of the view model or starts an asynchronous purchase
 * query on its billing client.
 */
package app.databinding;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingClient;
import com.pellavan.android.ui.account.upgrade.UpgradeViewModel;
import com.pellavan.android.util.BillingManager;

import app.ui.bridge.CallbackDispatcher;
import app.binding.listener.PositionClickListener;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UpgradeViewBinding extends UpgradeBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps a view id to a slot index. These fifteen views get slots 15 to 29, so the superclass
     * can hold references to them even though no expression binds them. The tagged, bound views
     * take slots 0 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pellavan.android.R.id.premium_title_image_view, 15);
        sViewsWithIds.put(com.pellavan.android.R.id.premium_benefits_linear_layout, 16);
        sViewsWithIds.put(com.pellavan.android.R.id.first_bullet_image_view, 17);
        sViewsWithIds.put(com.pellavan.android.R.id.second_bullet_image_view, 18);
        sViewsWithIds.put(com.pellavan.android.R.id.third_bullet_image_view, 19);
        sViewsWithIds.put(com.pellavan.android.R.id.fourth_bullet_image_view, 20);
        sViewsWithIds.put(com.pellavan.android.R.id.fifth_bullet_image_view, 21);
        sViewsWithIds.put(com.pellavan.android.R.id.premium_plans_linear_layout, 22);
        sViewsWithIds.put(com.pellavan.android.R.id.premium_annual_title_text_view, 23);
        sViewsWithIds.put(com.pellavan.android.R.id.premium_annual_subtitle_text_view, 24);
        sViewsWithIds.put(com.pellavan.android.R.id.premium_three_year_title_text_view, 25);
        sViewsWithIds.put(com.pellavan.android.R.id.premium_three_year_subtitle_text_view, 26);
        sViewsWithIds.put(com.pellavan.android.R.id.divider, 27);
        sViewsWithIds.put(com.pellavan.android.R.id.reviews_view_pager, 28);
        sViewsWithIds.put(com.pellavan.android.R.id.reviews_tab_layout, 29);
    }

    // OnClickListener
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback17;
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback14;

    /**
     * Thirty slots cover the root, the fourteen tagged views and the fifteen views listed in
     * sViewsWithIds.
     */
    public UpgradeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private UpgradeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves five observable slots. These are the local field ids 0 to 4 that
        // updateLiveDataRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            );
        // Only views that take part in an expression or a listener have their tags cleared here.
        // The id-mapped views keep theirs.
        this.actionContainer.setTag(null);
        this.cancelButton.setTag(null);
        this.footerText.setTag(null);
        this.planContainer.setTag(null);
        this.priceText.setTag(null);
        this.primaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.restoreButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.selectButton.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.pellavan.android.R.id.dataBinding, this);
        // listeners
        mCallback13 = new PositionClickListener(this, 6);
        // Each listener carries the id that onItemClick switches on. Going by the wiring in
        // executeBindings: planContainer 1, selectButton 2, actionContainer 3, tertiaryButton 4,
        // cancelButton 5, primaryButton 6, secondaryButton 7, restoreButton 8.
        mCallback11 = new PositionClickListener(this, 2);
        mCallback9 = new PositionClickListener(this, 7);
        mCallback15 = new PositionClickListener(this, 3);
        mCallback17 = new PositionClickListener(this, 8);
        mCallback12 = new PositionClickListener(this, 4);
        mCallback10 = new PositionClickListener(this, 5);
        mCallback14 = new PositionClickListener(this, 1);
        // This runs last, so all views and listeners exist before the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70 and the outer 0x7f)
                // includes 0x40. This one bit therefore makes the next pass read all five LiveData
                // values and attach all eight listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets the bit
        // 1 shifted left by that slot, so slot 3 sets 0x8. A true result tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked. Each slot only ever holds what executeBindings
                // registered in it.
                return onChangeViewModelPlansState((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubscribeButtonText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPriceLabels((LiveData<java.util.List<java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeViewModelRestoreButtonText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlansState(LiveData<Boolean> ViewModelPlansState, int fieldId) {
        // Only fieldId 0 sets a bit. Any other id returns false and leaves the flags unchanged.
        // The four handlers below follow the same pattern.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered with viewModel.threeYearPrice, and its bit 0x2 feeds the 0x62 block
     * that sets tertiaryButton's text.
     */
    private boolean onChangeViewModelSubscribeButtonText(LiveData<String> ViewModelSubscribeButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is registered with viewModel.loading, and its bit 0x4 feeds the 0x64 block that shows
     * or hides progressBar.
     */
    private boolean onChangeViewModelIsLoading(LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is registered with viewModel.featureFlags, and its bit 0x8 feeds the 0x68 block that
     * recolours five text views.
     */
    private boolean onChangeViewModelPriceLabels(LiveData<java.util.List<java.lang.Boolean>> ViewModelPriceLabels, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 is registered with viewModel.annualPrice, and its bit 0x10 feeds the 0x70 block that
     * sets selectButton's text.
     */
    private boolean onChangeViewModelRestoreButtonText(LiveData<String> ViewModelRestoreButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable UpgradeViewModel ViewModel) {
        // All five value masks include bit 0x20, so a new view model makes the next pass re-read
        // and re-register every LiveData value. The listeners are not reattached, because
        // onItemClick reads this.viewModel when a click arrives.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means bits set by another thread during this pass
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubscribeButtonTextGetValue = null;
        java.lang.String viewModelRestoreButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlansState = null;
        boolean viewModelPlansStateGetValue = false;
        int viewModelPlansStateViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelSubscribeButtonText = null;
        androidx.lifecycle.LiveData viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelPriceLabels = null;
        java.util.List viewModelPriceLabelsGetValue = null;
        java.lang.Boolean viewModelPriceLabels0 = null;
        java.lang.Boolean viewModelPriceLabels1 = null;
        java.lang.Boolean viewModelPriceLabels2 = null;
        java.lang.Boolean viewModelPriceLabels3 = null;
        java.lang.Boolean viewModelPriceLabels4 = null;
        boolean viewModelPriceLabels0Unboxed = false;
        boolean viewModelPriceLabels1Unboxed = false;
        boolean viewModelPriceLabels2Unboxed = false;
        boolean viewModelPriceLabels3Unboxed = false;
        boolean viewModelPriceLabels4Unboxed = false;
        int subtitleTextColor = 0;
        int statusTextColor = 0;
        int footerTextColor = 0;
        int priceTextColor = 0;
        int titleTextColor = 0;
        androidx.lifecycle.LiveData viewModelRestoreButtonText = null;
        // viewModel is read once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        com.pellavan.android.ui.account.upgrade.UpgradeViewModel viewModel = this.viewModel;

        // 0x7f is the union of bits 0 to 6, which are all the bits a setter, invalidateAll or
        // onFieldChange can set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is slot 0 (0x1) plus the view model (0x20) plus full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.plansState
                        viewModelPlansState = viewModel.isPremium;
                    }
                    // This registration also runs when the view model is null. Slot 0 is then
                    // pointed at null, and the LiveData it held before stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelPlansState);


                    // read viewModel.plansState.getValue()
                    viewModelPlansStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlansState != null ? viewModelPlansState.getValue() : null);
                // Example: when isPremium holds true, restoreButton becomes GONE. False, null or a
                // missing LiveData all unbox to false and leave it VISIBLE.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPlansStateGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.plansState.getValue()) ? View.GONE : View.VISIBLE
                    viewModelPlansStateViewGONEViewVISIBLE = ((viewModelPlansStateGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x62 is slot 1 plus 0x20 and 0x40. The string read here becomes tertiaryButton's
            // text.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subscribeButtonText
                        viewModelSubscribeButtonText = viewModel.threeYearPrice;
                    }
                    updateLiveDataRegistration(1, viewModelSubscribeButtonText);


                    // A missing LiveData or an unset value leaves the text null, and null is
                    // handed to TextViewBindingAdapter.setText as it is.
                    if (viewModelSubscribeButtonText != null) {
                        // read viewModel.subscribeButtonText.getValue()
                        viewModelSubscribeButtonTextGetValue = (java.lang.String) viewModelSubscribeButtonText.getValue();
                    }
            }
            // 0x64 is slot 2 plus 0x20 and 0x40. Example: loading holding true makes progressBar
            // VISIBLE, while false or null makes it GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.loading;
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (java.lang.Boolean) viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // featureFlags is read as a list of Booleans. Element 0 colours subtitleText, 1
            // statusText, 2 footerText, 3 priceText and 4 titleText, each using colorPrimary when
            // true and colorSecondaryText otherwise.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceLabels
                        viewModelPriceLabels = viewModel.featureFlags;
                    }
                    // When a view model without featureFlags is set, slot 3 is pointed at null
                    // here.
                    updateLiveDataRegistration(3, viewModelPriceLabels);


                    if (viewModelPriceLabels != null) {
                        // read viewModel.priceLabels.getValue()
                        viewModelPriceLabelsGetValue = (java.util.List) viewModelPriceLabels.getValue();
                    }


                    // getFromList yields null for an index past the end, safeUnbox turns null into
                    // false, and an element that is not a Boolean throws ClassCastException at the
                    // cast. Example: [true, false] colours subtitleText with colorPrimary and the
                    // other four with colorSecondaryText.
                    if (viewModelPriceLabelsGetValue != null) {
                        // read viewModel.priceLabels.getValue()[1]
                        viewModelPriceLabels1 = (java.lang.Boolean) androidx.databinding.ViewDataBinding.getFromList(viewModelPriceLabelsGetValue, 1);
                        // read viewModel.priceLabels.getValue()[2]
                        viewModelPriceLabels2 = (java.lang.Boolean) androidx.databinding.ViewDataBinding.getFromList(viewModelPriceLabelsGetValue, 2);
                        // read viewModel.priceLabels.getValue()[3]
                        viewModelPriceLabels3 = (java.lang.Boolean) androidx.databinding.ViewDataBinding.getFromList(viewModelPriceLabelsGetValue, 3);
                        // read viewModel.priceLabels.getValue()[4]
                        viewModelPriceLabels4 = (java.lang.Boolean) androidx.databinding.ViewDataBinding.getFromList(viewModelPriceLabelsGetValue, 4);
                        // read viewModel.priceLabels.getValue()[0]
                        viewModelPriceLabels0 = (java.lang.Boolean) androidx.databinding.ViewDataBinding.getFromList(viewModelPriceLabelsGetValue, 0);
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[1])
                    viewModelPriceLabels1Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceLabels1);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[2])
                    viewModelPriceLabels2Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceLabels2);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[3])
                    viewModelPriceLabels3Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceLabels3);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[4])
                    viewModelPriceLabels4Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceLabels4);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[0])
                    viewModelPriceLabels0Unboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPriceLabels0);
                // These branch bits are set only on the local copy, after mDirtyFlags has already
                // been cleared.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPriceLabels1Unboxed) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPriceLabels2Unboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPriceLabels3Unboxed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPriceLabels4Unboxed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPriceLabels0Unboxed) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[1]) ? @color/colorPrimary : @color/colorSecondaryText
                    statusTextColor = ((viewModelPriceLabels1Unboxed) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.statusText, com.pellavan.android.R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.statusText, com.pellavan.android.R.color.colorSecondaryText)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[2]) ? @color/colorPrimary : @color/colorSecondaryText
                    footerTextColor = ((viewModelPriceLabels2Unboxed) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.footerText, com.pellavan.android.R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.footerText, com.pellavan.android.R.color.colorSecondaryText)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[3]) ? @color/colorPrimary : @color/colorSecondaryText
                    priceTextColor = ((viewModelPriceLabels3Unboxed) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.priceText, com.pellavan.android.R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.priceText, com.pellavan.android.R.color.colorSecondaryText)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[4]) ? @color/colorPrimary : @color/colorSecondaryText
                    titleTextColor = ((viewModelPriceLabels4Unboxed) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, com.pellavan.android.R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, com.pellavan.android.R.color.colorSecondaryText)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[0]) ? @color/colorPrimary : @color/colorSecondaryText
                    subtitleTextColor = ((viewModelPriceLabels0Unboxed) ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, com.pellavan.android.R.color.colorPrimary)) : (androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, com.pellavan.android.R.color.colorSecondaryText)));
            }
            // 0x70 is slot 4 plus 0x20 and 0x40. The string read here becomes selectButton's text,
            // and null passes through to setText.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.restoreButtonText
                        viewModelRestoreButtonText = viewModel.annualPrice;
                    }
                    updateLiveDataRegistration(4, viewModelRestoreButtonText);


                    if (viewModelRestoreButtonText != null) {
                        // read viewModel.restoreButtonText.getValue()
                        viewModelRestoreButtonTextGetValue = (java.lang.String) viewModelRestoreButtonText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only when 0x40 is set, that is, on the first pass after
            // invalidateAll.
            this.actionContainer.setOnClickListener(mCallback15);
            this.cancelButton.setOnClickListener(mCallback10);
            this.planContainer.setOnClickListener(mCallback14);
            this.primaryButton.setOnClickListener(mCallback13);
            this.restoreButton.setOnClickListener(mCallback17);
            this.secondaryButton.setOnClickListener(mCallback9);
            this.selectButton.setOnClickListener(mCallback11);
            this.tertiaryButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The five colours are applied together because they all come from the one
            // featureFlags list under mask 0x68.
            this.footerText.setTextColor(footerTextColor);
            this.priceText.setTextColor(priceTextColor);
            this.statusText.setTextColor(statusTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility follows viewModel.loading, so the progress bar appears once onItemClick's
            // restore case sets loading to true and the change comes back through slot 2.
            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryButton, viewModelSubscribeButtonTextGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Visibility follows isPremium as traced in the 0x61 block above.
            this.restoreButton.setVisibility(viewModelPlansStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.selectButton, viewModelRestoreButtonTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int flag, @Nullable android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.pellavan.android.ui.account.upgrade.UpgradeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is null-checked in each case, so with no view model every click does
        // nothing. All cases write through LiveData.setValue, which is only allowed on the main
        // thread where clicks are delivered.
        switch(flag) {
            // Ids 1 and 2 (planContainer and selectButton) write the same fixed string into
            // headline.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.headline.setValue("com.pellavan.android.premium.yearly.1");
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.headline.setValue("com.pellavan.android.premium.yearly.1");
                }
                break;
            }
            // Ids 3 and 4 (actionContainer and tertiaryButton) write a second fixed string into
            // headline.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.headline.setValue("com.pellavan.android.premium.3year");
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.headline.setValue("com.pellavan.android.premium.3year");
                }
                break;
            }
            // Id 5 (cancelButton) writes a fixed address string into subheadline. Id 7 below
            // writes a different one.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.subheadline.setValue("https://www.app.example/legal/terms/");
                }
                break;
            }
            // Id 6 (primaryButton) sets loading before the readiness check, so the progress bar is
            // requested in both the failing and the querying path.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // restore previous in-app purchases
                    viewModel.loading.setValue(Boolean.TRUE);
                    BillingManager billingManager = viewModel.billingManager;
                    // The client is read through the manager's field, and its readiness decides
                    // the branch below.
                    BillingClient billingClient = billingManager.billingClient;
                    // When the client is not ready, the failure is reported at once through
                    // onRestoreFailed with a NotConnectedException. The break then leaves the switch
                    // without issuing the query.
                    if (!billingClient.isReady()) {
                        Log.w("BillingManager", "restorePurchases: BillingClient is not ready");
                        viewModel.onRestoreFailed(new BillingManager.NotConnectedException());
                        break;
                    }
                    // Otherwise "inapp" and a CallbackDispatcher holding both the manager
                    // and the view model are passed to billingClient.queryPurchasesAsync.
                    billingManager.billingClient.queryPurchasesAsync("inapp", new CallbackDispatcher(billingManager, viewModel));
                }
                break;
            }
            // Id 7 (secondaryButton) writes the second address string into subheadline.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.subheadline.setValue("https://www.app.example/legal/privacy/");
                }
                break;
            }
            // Id 8 (restoreButton) only sets statusFlag to true.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.statusFlag.setValue(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.plansState
        flag 1 (0x2L): viewModel.subscribeButtonText
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.priceLabels
        flag 4 (0x10L): viewModel.restoreButtonText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[0]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[0]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[4]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[4]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.plansState.getValue()) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.plansState.getValue()) ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[2]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[2]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[1]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 18 (0x40000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[1]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 19 (0x80000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[3]) ? @color/colorPrimary : @color/colorSecondaryText
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceLabels.getValue()[3]) ? @color/colorPrimary : @color/colorSecondaryText
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null view model is accepted. The next pass then unregisters all five LiveData values
        // and falls back to defaults: restoreButton VISIBLE, progressBar GONE, both button texts
        // null and all five colours colorSecondaryText. Ids other than 80 return false, and a
        // value of another type throws ClassCastException.
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((UpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
