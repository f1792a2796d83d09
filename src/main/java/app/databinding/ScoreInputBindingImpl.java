/*
 * Binds a score entry form to a ScoreEditViewModel whose six LiveData values fill texts and toggle
 * visibility. setViewModel sets bit 0x40 and requests a rebind. executeBindings() then reads each
 * LiveData and registers it under a fixed local id, so that a later value change reaches
 * onFieldChange. That method sets the id's bit and schedules another pass. Each view update is
 * guarded by its LiveData bit, the model bit 0x40 and the full-rebind bit 0x80. Taps on two
 * containers come back through onItemClick and copy the model's current score into one of two
 * LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellavan.android.R;

import app.binding.listener.PositionClickListener;
import app.ui.bridge.ScoreEditViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScoreInputBindingImpl extends FormBinding2 implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray viewIds;

    static {
        // These views have no binding expression. They are found by id and take array slots 11 to
        // 20, after the eleven tagged slots 0 to 10.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header_constraint_layout, 11);
        viewIds.put(R.id.spinners_constraint_layout, 12);
        viewIds.put(R.id.spinners_linear_layout, 13);
        viewIds.put(R.id.station_linear_layout, 14);
        viewIds.put(R.id.gauge_linear_layout, 15);
        viewIds.put(R.id.gauge_label_text_view, 16);
        viewIds.put(R.id.gauge_spinner, 17);
        viewIds.put(R.id.handicap_distance_linear_layout, 18);
        viewIds.put(R.id.gun_label_text_view, 19);
        viewIds.put(R.id.ammo_label_text_view, 20);
    }

    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ScoreInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots: 0 to 10 are tagged views and 11 to 20 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIds));
    }

    private ScoreInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observed LiveData. The registration ids used in executeBindings() must stay
        // within 0 to 5.
        super(bindingComponent, root, 6, (TextView) bindings[20], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[16], (LinearLayout) bindings[15], (Spinner) bindings[17], (TextView) bindings[19], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[5], (LinearLayout) bindings[18], (Spinner) bindings[6], (ConstraintLayout) bindings[11], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[12], (LinearLayout) bindings[13], (TextView) bindings[3], (LinearLayout) bindings[14], (Spinner) bindings[4]);
        mFirstContainer.setTag(null);
        mTitleView.setTag(null);
        mSecondContainer.setTag(null);
        mSubtitleView.setTag(null);
        mValueView.setTag(null);
        mSecondSpinner.setTag(null);
        mHintView.setTag(null);
        mFooterView.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        mStatusView.setTag(null);
        mThirdSpinner.setTag(null);
        // Storing this binding on the root lets DataBindingUtil look it up from the view.
        root.setTag(R.id.dataBinding, this);
        // Id 2 goes to the first container and id 1 to the second, as wired in executeBindings(). The id selects
        // the case in onItemClick.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // This call comes last, so the first pass starts only once every view field is set.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            case 1 : {
                // Case 1 is the second container, and it copies the score into lastScore. The
                // model is read at tap time, so the current one is used.
                ScoreEditViewModel viewModel = mViewModel;

                boolean viewModelLastScoreNonNull = false;


                viewModelLastScoreNonNull = (viewModel != null ? true : false);
                // When no view model is set, the tap is ignored.
                if (viewModelLastScoreNonNull) {

                    // The value copied is whatever getScore() returns at the moment of the tap,
                    // not at the last binding pass.
                    viewModel.getLastScore().setValue(viewModel.getScore());
                }
                break;
            }
            case 2 : {
                // Case 2 is the first container. It follows the same pattern but puts the score
                // into pendingScore.
                ScoreEditViewModel viewModel = mViewModel;

                boolean viewModelPendingScoreNonNull = false;


                viewModelPendingScoreNonNull = (viewModel != null ? true : false);
                if (viewModelPendingScoreNonNull) {

                    // setValue is called from the click, which arrives on the main thread as
                    // LiveData.setValue requires.
                    viewModel.getPendingScore().setValue(viewModel.getScore());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are taken and cleared under the same lock the change handlers use, so a
            // change arriving mid-pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsTrapGetValue = false;
        String viewModelAmmoGetValue = null;
        String viewModelGunGetValue = null;
        int gunVisibility = 0;
        LiveData<Boolean> viewModelHasHandicap = null;
        Boolean viewModelHasHandicapGetValue = null;
        String viewModelSummaryGetValue = null;
        int ageVisibility = 0;
        Boolean viewModelIsTrapGetValueJavaLangObjectNull = null;
        LiveData<Boolean> viewModelIsTrap = null;
        LiveData<String> viewModelAmmo = null;
        boolean viewModelHasHandicapGetValueJavaLangObjectNull1 = false;
        LiveData<String> viewModelGun = null;
        // The model is read once, so every block works on the same model even if setViewModel runs
        // during the pass.
        ScoreEditViewModel viewModel = mViewModel;
        String viewModelPersonNameGetValue = null;
        LiveData<String> viewModelPersonName = null;
        LiveData<String> viewModelSummary = null;

        // The mask 0xc1 means the ammo bit 0x1, the model bit 0x40 or the full-rebind bit 0x80. A
        // null model gives a null LiveData, which leaves the text value null.
        if ((dirtyFlags & 0xc1L) != 0) {
            // read viewModel.ammo
            viewModelAmmo = (viewModel != null) ? viewModel.getAmmo() : null;
            // Id 0 ties later changes of this LiveData to case 0 of onFieldChange, which sets bit
            // 0x1.
            updateLiveDataRegistration(0, viewModelAmmo);


            if (viewModelAmmo != null) {
                // read viewModel.ammo.getValue()
                viewModelAmmoGetValue = (String) viewModelAmmo.getValue();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // read viewModel.isTrap
            viewModelIsTrap = (viewModel != null) ? viewModel.isTrap() : null;
            updateLiveDataRegistration(1, viewModelIsTrap);


            if (viewModelIsTrap != null) {
                // read viewModel.isTrap.getValue()
                viewModelIsTrapGetValueJavaLangObjectNull = (Boolean) viewModelIsTrap.getValue();
            }

            // safeUnbox maps a missing or null value to false, so while isTrap is unset both views
            // tied to ageVisibility are hidden. For example, a value of true makes mStatusView and
            // mThirdSpinner VISIBLE.
            viewModelIsTrapGetValue = ViewDataBinding.safeUnbox(viewModelIsTrapGetValueJavaLangObjectNull);
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModelIsTrapGetValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // read viewModelIsTrap.getValue() ? View.VISIBLE : View.GONE
            ageVisibility = ((viewModelIsTrapGetValue) ? View.VISIBLE : View.GONE);
        }
        // The mask 0xc4 means the gun bit 0x4 with 0x40 and 0x80, and registration id 2 maps back
        // to that bit.
        if ((dirtyFlags & 0xc4L) != 0) {
            // read viewModel.gun
            viewModelGun = (viewModel != null) ? viewModel.getGun() : null;
            updateLiveDataRegistration(2, viewModelGun);


            if (viewModelGun != null) {
                // read viewModel.gun.getValue()
                viewModelGunGetValue = (String) viewModelGun.getValue();
            }
        }
        // The mask 0xc8 means the personName bit 0x8 with 0x40 and 0x80, under registration id 3.
        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.personName
            viewModelPersonName = (viewModel != null) ? viewModel.getPersonName() : null;
            updateLiveDataRegistration(3, viewModelPersonName);


            if (viewModelPersonName != null) {
                // read viewModel.personName.getValue()
                viewModelPersonNameGetValue = (String) viewModelPersonName.getValue();
            }
        }
        // The mask 0xd0 means the hasHandicap bit 0x10 with 0x40 and 0x80. The unboxed result
        // decides whether mValueView and mSecondSpinner show, and null counts as false.
        if ((dirtyFlags & 0xd0L) != 0) {
            // read viewModel.hasHandicap
            viewModelHasHandicap = (viewModel != null) ? viewModel.getHasHandicap() : null;
            updateLiveDataRegistration(4, viewModelHasHandicap);


            if (viewModelHasHandicap != null) {
                // read viewModel.hasHandicap.getValue()
                viewModelHasHandicapGetValue = (Boolean) viewModelHasHandicap.getValue();
            }

            viewModelHasHandicapGetValueJavaLangObjectNull1 = ViewDataBinding.safeUnbox(viewModelHasHandicapGetValue);
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModelHasHandicapGetValueJavaLangObjectNull1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read viewModelHasHandicap.getValue() ? View.VISIBLE : View.GONE
            gunVisibility = ((viewModelHasHandicapGetValueJavaLangObjectNull1) ? View.VISIBLE : View.GONE);
        }
        // The mask 0xe0 means the summary bit 0x20 with 0x40 and 0x80, under registration id 5.
        if ((dirtyFlags & 0xe0L) != 0) {
            // read viewModel.summary
            viewModelSummary = (viewModel != null) ? viewModel.getSummary() : null;
            updateLiveDataRegistration(5, viewModelSummary);


            if (viewModelSummary != null) {
                // read viewModel.summary.getValue()
                viewModelSummaryGetValue = (String) viewModelSummary.getValue();
            }
        }


        // Listeners are set only on a full rebind. The first container gets the callback with id
        // 2, and the second gets the one with id 1.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mFirstContainer.setOnClickListener(mCallback2);
            mSecondContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The ammo text goes to mTitleView.
            TextViewBindingAdapter.setText(this.mTitleView, viewModelAmmoGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The gun text goes to mSubtitleView.
            TextViewBindingAdapter.setText(this.mSubtitleView, viewModelGunGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Both views share the same hasHandicap visibility, so they always show or hide
            // together.
            this.mValueView.setVisibility(gunVisibility);
            this.mSecondSpinner.setVisibility(gunVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The summary text goes to mHintView.
            TextViewBindingAdapter.setText(this.mHintView, viewModelSummaryGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The personName text goes to mFooterView.
            TextViewBindingAdapter.setText(this.mFooterView, viewModelPersonNameGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both views share the isTrap visibility.
            this.mStatusView.setVisibility(ageVisibility);
            this.mThirdSpinner.setVisibility(ageVisibility);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x80. Every mask in executeBindings() includes 0x80, so all six reads and
            // the listener setup run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            // Each local id n maps to bit 1 << n. This must match the ids passed to
            // updateLiveDataRegistration in executeBindings().
            case 0 :
                return true &&  onChangeViewModelAmmo((LiveData<String>) object, fieldId);
            case 1 :
                return true &&  onChangeViewModelIsTrap((LiveData<Boolean>) object, fieldId);
            case 2 :
                return true &&  onChangeViewModelGun((LiveData<String>) object, fieldId);
            case 3 :
                return true &&  onChangeViewModelPersonName((LiveData<String>) object, fieldId);
            case 4 :
                return true &&  onChangeViewModelHasHandicap((LiveData<Boolean>) object, fieldId);
            case 5 :
                return true &&  onChangeViewModelSummary((LiveData<String>) object, fieldId);
        }
        // Ids outside 0 to 5 are never registered, so they return false.
        return false;
    }

    private boolean onChangeViewModelAmmo(LiveData<String> ViewModelAmmo, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1. In the next pass only
        // the ammo block and the mTitleView update run again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTrap(LiveData<Boolean> ViewModelIsTrap, int fieldId) {
        // Bit 0x2 reruns only the isTrap block, which updates mStatusView and mThirdSpinner.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGun(LiveData<String> ViewModelGun, int fieldId) {
        // Bit 0x4 reruns only the gun read and the mSubtitleView text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPersonName(LiveData<String> ViewModelPersonName, int fieldId) {
        // Bit 0x8 reruns only the personName read and the mFooterView text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasHandicap(LiveData<Boolean> ViewModelHasHandicap, int fieldId) {
        // Bit 0x10 reruns only the hasHandicap visibility for mValueView and mSecondSpinner.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSummary(LiveData<String> ViewModelSummary, int fieldId) {
        // Bit 0x20 reruns only the summary read and the mHintView text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ScoreEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (80 == variableId) {
            setViewModel((ScoreEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
