/*
 * Binds a settings screen to a SettingsViewModel: it maps the layout's views into fields, observes
 * twelve LiveData fields of the model, and turns taps into updates on the model. A change to an
 * observed field or to the view model sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under a lock, re-registers and reads only the
 * dirty fields, and pushes their values to the matching views. Each click listener carries a
 * source id that onItemClick switches on, either flipping a stored preference along with its
 * LiveData or setting a dialog LiveData to true. Slot numbers, local field ids and flag bits must
 * stay aligned across the constructor, onFieldChange and executeBindings.
 */
package app.databinding;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.SettingsViewModel;
import app.binding.listener.PositionClickListener;
import com.pellavan.android.util.AnalyticsTracker;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements PositionClickCallback so that every PositionClickListener built in the constructor
 * routes its click back to onItemClick with its own id.
 */
public class SettingsBinding extends SettingsBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the layout ids of views that have no binding tag to slots 22 to 46 of the array
     * returned by mapBindings. Slots below 22 are filled from the layout's binding tags, which the
     * constructor clears afterwards.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {

        // Slot 22 is the SwipeRefreshLayout passed to the base constructor. The type found at each
        // slot must match the cast used for that index in the private constructor, or the cast
        // throws ClassCastException.
        VIEW_IDS.put(com.pellavan.android.R.id.swipe_refresh_layout, 22);

        VIEW_IDS.put(com.pellavan.android.R.id.avatar_image_view, 23);

        VIEW_IDS.put(com.pellavan.android.R.id.status_linear_layout, 24);

        VIEW_IDS.put(com.pellavan.android.R.id.premium_divider, 25);

        VIEW_IDS.put(com.pellavan.android.R.id.premium_constraint_layout, 26);

        VIEW_IDS.put(com.pellavan.android.R.id.premium_subtitle_text_view, 27);

        VIEW_IDS.put(com.pellavan.android.R.id.premium_action_text_view, 28);

        VIEW_IDS.put(com.pellavan.android.R.id.settings_header_text_view, 29);

        VIEW_IDS.put(com.pellavan.android.R.id.settings_constraint_layout, 30);

        VIEW_IDS.put(com.pellavan.android.R.id.is_auto_lock_disabled_divider, 31);

        VIEW_IDS.put(com.pellavan.android.R.id.metric_handicap_distance_divider, 32);

        VIEW_IDS.put(com.pellavan.android.R.id.trap_station_totals_divider, 33);

        VIEW_IDS.put(com.pellavan.android.R.id.sporting_station_totals_divider, 34);

        VIEW_IDS.put(com.pellavan.android.R.id.sort_people_by_divider, 35);

        VIEW_IDS.put(com.pellavan.android.R.id.sort_people_by_text_view, 36);

        VIEW_IDS.put(com.pellavan.android.R.id.sort_people_by_spinner, 37);

        VIEW_IDS.put(com.pellavan.android.R.id.default_trap_variant_divider, 38);

        VIEW_IDS.put(com.pellavan.android.R.id.default_trap_variant_spinner, 39);

        VIEW_IDS.put(com.pellavan.android.R.id.default_skeet_variant_divider, 40);

        VIEW_IDS.put(com.pellavan.android.R.id.default_skeet_variant_spinner, 41);

        VIEW_IDS.put(com.pellavan.android.R.id.default_sporting_clays_variant_divider, 42);

        VIEW_IDS.put(com.pellavan.android.R.id.default_sporting_clays_variant_spinner, 43);

        VIEW_IDS.put(com.pellavan.android.R.id.links_constraint_layout, 44);

        VIEW_IDS.put(com.pellavan.android.R.id.contact_us_divider, 45);

        // 46 is the highest slot, which is why the public constructor asks mapBindings for 47
        // entries (indexes 0 to 46).
        VIEW_IDS.put(com.pellavan.android.R.id.share_app_divider, 46);

    }

    // bits 0-11 mark the view model's LiveData fields, 0x1000 the view model itself, 0x2000 a full rebind
    public long mDirtyFlags = -1L;

    // listeners
    public final View.OnClickListener mPremiumClickListener;
    /**
     * The source id given to each listener, not the field name, decides what onItemClick does. For
     * example, mSportingVariantListener carries id 2 and opens the account dialog.
     */
    public final View.OnClickListener mStationSummariesListener;
    public final View.OnClickListener mShareAppListener;
    public final View.OnClickListener mSportingTotalsListener;
    public final View.OnClickListener mLinksClickListener;
    public final View.OnClickListener mSharingSubsetListener;
    public final View.OnClickListener mMetricHandicapListener;
    public final View.OnClickListener mAutoLockListener;
    public final View.OnClickListener mSkeetVariantListener;
    public final View.OnClickListener mSportingVariantListener;

    // The tagged views under the names this class uses; each is the base field of the same slot
    // (slot numbers as in the constructor below).
    public final SwitchCompat sharingSubsetSwitch;
    /**
     * Each alias points at the same view object as its base field, so setting text, a tag or a
     * listener through either name affects the same view.
     */
    public final TextView purchaseTextView;
    public final TextView skeetDefaultTextView;
    public final TextView sportingClaysDefaultTextView;
    public final TextView trapDefaultTextView;
    public final SwitchCompat autoLockDisabledSwitch;
    public final SwitchCompat metricHandicapDistanceSwitch;
    public final TextView premiumTitleTextView;
    public final TextView shareAppTextView;
    public final SwitchCompat sportingStationTotalsSwitch;
    public final ConstraintLayout statusPillConstraintLayout;
    public final TextView premiumStatusTextView;
    public final TextView accountStatusTextView;
    public final TextView accountStatusDetailTextView;
    public final SwitchCompat stationSummariesSwitch;
    public final ConstraintLayout accountConstraintLayout;
    public final ConstraintLayout headerConstraintLayout;
    public final TextView expiryTextView;
    public final TextView accountLabelTextView;
    public final TextView linksTextView;
    public final TextView versionTextView;

    /**
     * mapBindings walks the view tree under root and returns 47 slots, filled from binding tags
     * and from VIEW_IDS. The private constructor then casts each slot to the view type it expects.
     */
    public SettingsBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, null, VIEW_IDS));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observed LiveData fields, matching local field ids 0 to 11 in
        // onFieldChange and updateLiveDataRegistration. Slot 0, the root ConstraintLayout, is not
        // passed; every other slot from 1 to 46 is, in the parameter order of the base
        // constructor.
        super(bindingComponent, root, 12
            , (SwitchCompat) bindings[10]
            , (ImageView) bindings[23]
            , (View) bindings[45]
            , (TextView) bindings[18]
            , (View) bindings[40]
            , (Spinner) bindings[41]
            , (TextView) bindings[16]
            , (View) bindings[42]
            , (Spinner) bindings[43]
            , (TextView) bindings[17]
            , (View) bindings[38]
            , (Spinner) bindings[39]
            , (TextView) bindings[15]
            , (View) bindings[31]
            , (SwitchCompat) bindings[11]
            , (ConstraintLayout) bindings[44]
            , (View) bindings[32]
            , (SwitchCompat) bindings[12]
            , (TextView) bindings[28]
            , (ConstraintLayout) bindings[26]
            , (View) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[29]
            , (View) bindings[46]
            , (TextView) bindings[19]
            , (View) bindings[35]
            , (Spinner) bindings[37]
            , (TextView) bindings[36]
            , (View) bindings[34]
            , (SwitchCompat) bindings[14]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (SwipeRefreshLayout) bindings[22]
            , (View) bindings[33]
            , (SwitchCompat) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            );
        // Copies the base fields into this class's names. The tag clearing, listener wiring and
        // value binding below go through these aliases.
        this.sharingSubsetSwitch = this.notificationSwitch;
        this.purchaseTextView = this.languageLabel;
        this.skeetDefaultTextView = this.timezoneLabel;
        this.sportingClaysDefaultTextView = this.currencyLabel;
        this.trapDefaultTextView = this.themeLabel;
        this.autoLockDisabledSwitch = this.darkModeSwitch;
        this.metricHandicapDistanceSwitch = this.soundSwitch;
        this.premiumTitleTextView = this.vibrationLabel;
        this.shareAppTextView = this.vibrationSpinner;
        this.sportingStationTotalsSwitch = this.autoSyncSwitch;
        this.statusPillConstraintLayout = this.accountContainer;
        this.premiumStatusTextView = this.accountLabel;
        this.accountStatusTextView = this.accountEmailText;
        this.accountStatusDetailTextView = this.accountNameText;
        this.stationSummariesSwitch = this.privacySwitch;
        this.accountConstraintLayout = this.advancedContainer;
        this.headerConstraintLayout = this.supportContainer;
        this.expiryTextView = this.supportLabel;
        this.accountLabelTextView = this.supportEmailText;
        this.linksTextView = this.supportPhoneText;
        this.versionTextView = this.versionText;
        // Clears the binding tags that mapBindings used to locate each view, now that the views
        // are held in fields.
        this.sharingSubsetSwitch.setTag(null);
        this.purchaseTextView.setTag(null);
        this.skeetDefaultTextView.setTag(null);
        this.sportingClaysDefaultTextView.setTag(null);
        this.trapDefaultTextView.setTag(null);
        this.autoLockDisabledSwitch.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.metricHandicapDistanceSwitch.setTag(null);
        this.premiumTitleTextView.setTag(null);
        this.shareAppTextView.setTag(null);
        this.sportingStationTotalsSwitch.setTag(null);
        this.statusPillConstraintLayout.setTag(null);
        this.premiumStatusTextView.setTag(null);
        this.accountStatusDetailTextView.setTag(null);
        this.accountStatusTextView.setTag(null);
        this.stationSummariesSwitch.setTag(null);
        this.accountConstraintLayout.setTag(null);
        this.headerConstraintLayout.setTag(null);
        this.expiryTextView.setTag(null);
        this.accountLabelTextView.setTag(null);
        this.versionTextView.setTag(null);
        this.linksTextView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the binding can be looked up
        // from the root view.
        root.setTag(com.pellavan.android.R.id.dataBinding, this);
        // listeners
        mPremiumClickListener = new PositionClickListener(this, 8);
        // Source ids 1 to 10 are the cases of onItemClick. Two listeners given the same id would
        // run the same action.
        mStationSummariesListener = new PositionClickListener(this, 6);
        mShareAppListener = new PositionClickListener(this, 9);
        mSportingTotalsListener = new PositionClickListener(this, 7);
        mLinksClickListener = new PositionClickListener(this, 10);
        mSharingSubsetListener = new PositionClickListener(this, 3);
        mMetricHandicapListener = new PositionClickListener(this, 5);
        mAutoLockListener = new PositionClickListener(this, 4);
        mSkeetVariantListener = new PositionClickListener(this, 1);
        mSportingVariantListener = new PositionClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings reads every field and attaches
        // all listeners and fixed texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2000 alone selects every block in
                // executeBindings: each block's mask contains 0x2000.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1. Only executeBindings
            // sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The data binding runtime drops a field change that arrives while another LiveData is being
    // registered; registering accountStatusMediator sets accountStatus, already read in that pass.
    @Override
    protected void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // onFieldChange sets the dirty bit before requestRebind is called, so the scheduled pass
        // sees the change.
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // each case sets bit 1 << id. For example, id 7 (accountStatusMediator) sets 0x80. Unknown
        // ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPremiumStatusText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountStatus((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFreeRoundsExpired((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAutoLockSetting((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAutoLockDisabled((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAccountLabel((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelExpiryLabel((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelAccountStatusMediator((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelStationSummariesEnabled((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMultipleGroupsEnabled((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelVersionText((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeViewModelSportingStationTotalsEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every per-field handler accepts only fieldId 0, a change of the LiveData's value as a whole.
     * It ORs in its bit under the lock and returns true; any other fieldId leaves the flags
     * untouched and returns false.
     */
    private boolean onChangeViewModelPremiumStatusText(LiveData<String> viewModelPremiumStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountStatus(LiveData<String> viewModelAccountStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the status pill background rather than a text.
     */
    private boolean onChangeViewModelFreeRoundsExpired(LiveData<Boolean> viewModelFreeRoundsExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoLockSetting(LiveData<Boolean> viewModelAutoLockSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoLockDisabled(LiveData<Boolean> viewModelAutoLockDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountLabel(LiveData<String> viewModelAccountLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiryLabel(LiveData<String> viewModelExpiryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only accountStatusDetailTextView. accountStatus (bit 0x2) feeds
     * accountStatusTextView.
     */
    private boolean onChangeViewModelAccountStatusMediator(LiveData<String> viewModelAccountStatusMediator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStationSummariesEnabled(LiveData<Boolean> viewModelStationSummariesEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMultipleGroupsEnabled(LiveData<Boolean> viewModelMultipleGroupsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionText(LiveData<String> viewModelVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest per-field bit. Above it, 0x1000 marks a new view model and 0x2000 a
     * full rebind.
     */
    private boolean onChangeViewModelSportingStationTotalsEnabled(LiveData<Boolean> viewModelSportingStationTotalsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        // The field is written outside the lock, and then the bit is set under it. executeBindings
        // reads the field after taking the flags, so it sees the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // 80 is the variable id for the view model, the same one setVariable accepts.
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a LiveData change that lands during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. If it is null, every LiveData below is null, its registration is dropped,
        // strings bind as null and booleans as false.
        SettingsViewModel viewModel = this.viewModel;
        String viewModelPremiumStatusTextValue = null;
        String viewModelAccountStatusValue = null;
        Drawable statusPillBackground = null;
        boolean viewModelAutoLockSettingValue = false;
        boolean viewModelAutoLockDisabledValue = false;
        String viewModelAccountLabelValue = null;
        String viewModelExpiryLabelValue = null;
        String viewModelAccountStatusMediatorValue = null;
        boolean viewModelStationSummariesEnabledValue = false;
        boolean viewModelMultipleGroupsEnabledValue = false;
        String viewModelVersionTextValue = null;
        boolean viewModelSportingStationTotalsEnabledValue = false;

        // 0x3fff covers bits 0 to 13, every bit this class sets from outside this method, so the
        // reading phase is skipped only when nothing relevant is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each mask is the field's own bit plus 0x1000 and 0x2000. For example, after
            // setViewModel the flags are 0x1000, and 0x1000 & 0x3001 is nonzero, so the premium
            // text is re-read from the new model.
            if ((dirtyFlags & 0x3001L) != 0) {
                        LiveData<String> viewModelPremiumStatusText = null;
                        if (viewModel != null) {
                            viewModelPremiumStatusText = viewModel.premiumStatusText;
                        }
                        // Registering under slot 0 ties later changes of this LiveData to case 0
                        // of onFieldChange. Passing null drops any earlier registration.
                        updateLiveDataRegistration(0, viewModelPremiumStatusText);


                        if (viewModelPremiumStatusText != null) {
                            viewModelPremiumStatusTextValue = viewModelPremiumStatusText.getValue();
                        }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                        LiveData<String> viewModelAccountStatus = null;
                        if (viewModel != null) {
                            viewModelAccountStatus = viewModel.accountStatus;
                        }
                        updateLiveDataRegistration(1, viewModelAccountStatus);


                        if (viewModelAccountStatus != null) {
                            viewModelAccountStatusValue = viewModelAccountStatus.getValue();
                        }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                        LiveData<Boolean> viewModelFreeRoundsExpired = null;
                        if (viewModel != null) {
                            viewModelFreeRoundsExpired = viewModel.freeRoundsExpired;
                        }
                        updateLiveDataRegistration(2, viewModelFreeRoundsExpired);


                        // safeUnbox turns a null Boolean into false, so an unset value gives the
                        // gray pill.
                        boolean viewModelFreeRoundsExpiredValue = ViewDataBinding.safeUnbox(viewModelFreeRoundsExpired != null ? viewModelFreeRoundsExpired.getValue() : null);
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(viewModelFreeRoundsExpiredValue) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                    }


                        // orange pill when the free rounds have expired, gray otherwise
                        statusPillBackground = (viewModelFreeRoundsExpiredValue) ? AppCompatResources.getDrawable(statusPillConstraintLayout.getContext(), com.pellavan.android.R.drawable.shape_orange_pill) : AppCompatResources.getDrawable(statusPillConstraintLayout.getContext(), com.pellavan.android.R.drawable.shape_gray_pill);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                        LiveData<Boolean> viewModelAutoLockSetting = null;
                        if (viewModel != null) {
                            viewModelAutoLockSetting = viewModel.autoLockSetting;
                        }
                        updateLiveDataRegistration(3, viewModelAutoLockSetting);


                        // A null value unboxes to false, so a missing setting shows its switch
                        // unchecked.
                        viewModelAutoLockSettingValue = ViewDataBinding.safeUnbox(viewModelAutoLockSetting != null ? viewModelAutoLockSetting.getValue() : null);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                        LiveData<Boolean> viewModelAutoLockDisabled = null;
                        if (viewModel != null) {
                            viewModelAutoLockDisabled = viewModel.autoLockDisabled;
                        }
                        updateLiveDataRegistration(4, viewModelAutoLockDisabled);


                        viewModelAutoLockDisabledValue = ViewDataBinding.safeUnbox(viewModelAutoLockDisabled != null ? viewModelAutoLockDisabled.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                        LiveData<String> viewModelAccountLabel = null;
                        if (viewModel != null) {
                            viewModelAccountLabel = viewModel.accountLabel;
                        }
                        updateLiveDataRegistration(5, viewModelAccountLabel);


                        if (viewModelAccountLabel != null) {
                            viewModelAccountLabelValue = viewModelAccountLabel.getValue();
                        }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                        LiveData<String> viewModelExpiryLabel = null;
                        if (viewModel != null) {
                            viewModelExpiryLabel = viewModel.expiryLabel;
                        }
                        updateLiveDataRegistration(6, viewModelExpiryLabel);


                        if (viewModelExpiryLabel != null) {
                            viewModelExpiryLabelValue = viewModelExpiryLabel.getValue();
                        }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                        LiveData<String> viewModelAccountStatusMediator = null;
                        if (viewModel != null) {
                            viewModelAccountStatusMediator = viewModel.accountStatusMediator;
                        }
                        // Registered as slot 7, so its changes arrive as localFieldId 7 and set
                        // 0x80.
                        updateLiveDataRegistration(7, viewModelAccountStatusMediator);


                        if (viewModelAccountStatusMediator != null) {
                            viewModelAccountStatusMediatorValue = viewModelAccountStatusMediator.getValue();
                        }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                        LiveData<Boolean> viewModelStationSummariesEnabled = null;
                        if (viewModel != null) {
                            viewModelStationSummariesEnabled = viewModel.stationSummariesEnabled;
                        }
                        updateLiveDataRegistration(8, viewModelStationSummariesEnabled);


                        viewModelStationSummariesEnabledValue = ViewDataBinding.safeUnbox(viewModelStationSummariesEnabled != null ? viewModelStationSummariesEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                        LiveData<Boolean> viewModelMultipleGroupsEnabled = null;
                        if (viewModel != null) {
                            viewModelMultipleGroupsEnabled = viewModel.multipleGroupsEnabled;
                        }
                        updateLiveDataRegistration(9, viewModelMultipleGroupsEnabled);


                        // The value read here feeds sharingSubsetSwitch in the second phase.
                        viewModelMultipleGroupsEnabledValue = ViewDataBinding.safeUnbox(viewModelMultipleGroupsEnabled != null ? viewModelMultipleGroupsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                        LiveData<String> viewModelVersionText = null;
                        if (viewModel != null) {
                            viewModelVersionText = viewModel.versionText;
                        }
                        updateLiveDataRegistration(10, viewModelVersionText);


                        if (viewModelVersionText != null) {
                            viewModelVersionTextValue = viewModelVersionText.getValue();
                        }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                        LiveData<Boolean> viewModelSportingStationTotalsEnabled = null;
                        if (viewModel != null) {
                            viewModelSportingStationTotalsEnabled = viewModel.sportingStationTotalsEnabled;
                        }
                        updateLiveDataRegistration(11, viewModelSportingStationTotalsEnabled);


                        // A null value unboxes to false, as with the other switch values.
                        viewModelSportingStationTotalsEnabledValue = ViewDataBinding.safeUnbox(viewModelSportingStationTotalsEnabled != null ? viewModelSportingStationTotalsEnabled.getValue() : null);
            }
        }
        // Second phase: each view is updated under the same mask that computed its value, so views
        // whose fields are clean keep their current state.
        if ((dirtyFlags & 0x3200L) != 0) {

            // Tapping this switch runs case 3 of onItemClick. That writes the preference and
            // multipleGroupsEnabled, which sets 0x200 and re-checks the switch on the next pass.
            CompoundButtonBindingAdapter.setChecked(this.sharingSubsetSwitch, viewModelMultipleGroupsEnabledValue);
        }
        // Only the full-rebind bit attaches listeners and fixed texts. A new view model (0x1000)
        // alone neither reattaches them nor rebuilds the texts.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.sharingSubsetSwitch.setOnClickListener(mSharingSubsetListener);
            this.purchaseTextView.setOnClickListener(mPremiumClickListener);
            // Fills category_default_format with the localized category name. These texts come
            // from resources only and do not depend on the view model.
            TextViewBindingAdapter.setText(this.skeetDefaultTextView, this.skeetDefaultTextView.getResources().getString(com.pellavan.android.R.string.category_default_format, this.skeetDefaultTextView.getResources().getString(com.pellavan.android.R.string.skeet)));
            TextViewBindingAdapter.setText(this.sportingClaysDefaultTextView, this.sportingClaysDefaultTextView.getResources().getString(com.pellavan.android.R.string.category_default_format, this.sportingClaysDefaultTextView.getResources().getString(com.pellavan.android.R.string.sporting_clays)));
            TextViewBindingAdapter.setText(this.trapDefaultTextView, this.trapDefaultTextView.getResources().getString(com.pellavan.android.R.string.category_default_format, this.trapDefaultTextView.getResources().getString(com.pellavan.android.R.string.trap)));
            this.autoLockDisabledSwitch.setOnClickListener(mAutoLockListener);
            this.metricHandicapDistanceSwitch.setOnClickListener(mMetricHandicapListener);
            TextViewBindingAdapter.setText(this.premiumTitleTextView, this.premiumTitleTextView.getResources().getString(com.pellavan.android.R.string.app_name_premium_format, this.premiumTitleTextView.getResources().getString(com.pellavan.android.R.string.app_name)));
            this.shareAppTextView.setOnClickListener(mShareAppListener);
            // This view gets both a click listener (id 9) and a formatted text built around
            // app_name.
            TextViewBindingAdapter.setText(this.shareAppTextView, this.shareAppTextView.getResources().getString(com.pellavan.android.R.string.share_format, this.shareAppTextView.getResources().getString(com.pellavan.android.R.string.app_name)));
            this.sportingStationTotalsSwitch.setOnClickListener(mSportingTotalsListener);
            this.stationSummariesSwitch.setOnClickListener(mStationSummariesListener);
            // Tapping accountConstraintLayout sends id 2 (account dialog), and tapping
            // headerConstraintLayout sends id 1 (trap warning or restore dialog).
            this.accountConstraintLayout.setOnClickListener(mSportingVariantListener);
            this.headerConstraintLayout.setOnClickListener(mSkeetVariantListener);
            this.linksTextView.setOnClickListener(mLinksClickListener);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoLockDisabledSwitch, viewModelAutoLockDisabledValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // This switch follows autoLockSetting, the same LiveData that case 5 flips and stores
            // under the metric handicap preference key.
            CompoundButtonBindingAdapter.setChecked(this.metricHandicapDistanceSwitch, viewModelAutoLockSettingValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.sportingStationTotalsSwitch, viewModelSportingStationTotalsEnabledValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The drawable was chosen in the reading phase under the same mask 0x3004, so it is
            // always computed before it is set here.
            this.statusPillConstraintLayout.setBackground(statusPillBackground);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.premiumStatusTextView, viewModelPremiumStatusTextValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // The detail view shows accountStatusMediator, while accountStatusTextView below shows
            // accountStatus.
            TextViewBindingAdapter.setText(this.accountStatusDetailTextView, viewModelAccountStatusMediatorValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.accountStatusTextView, viewModelAccountStatusValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.stationSummariesSwitch, viewModelStationSummariesEnabledValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.expiryTextView, viewModelExpiryLabelValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            TextViewBindingAdapter.setText(this.accountLabelTextView, viewModelAccountLabelValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // The version text comes from LiveData slot 10 and is refreshed whenever bit 0x400 is
            // set.
            TextViewBindingAdapter.setText(this.versionTextView, viewModelVersionTextValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. The clicked view argument
        // is not used, and unknown ids fall through to default and do nothing.
        switch(sourceId) {
            case 1: {
                // Each case reads the current view model and does nothing while none is set.
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // without a pending update the trap warning is shown, otherwise the restore dialog
                    (viewModel.updateTrigger.getValue() == null ? viewModel.showTrapWarning : viewModel.showRestoreDialog).setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showAccountDialog.setValue(Boolean.TRUE);
                }
                break;
            }
            case 3: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Boolean> viewModelMultipleGroupsEnabled = viewModel.multipleGroupsEnabled;
                    if (viewModelMultipleGroupsEnabled != null) {
                        // The LiveData must hold a value: negating getValue() unboxes it, so null
                        // would throw NullPointerException. Example: true becomes false and is
                        // stored as false.
                        boolean enabled = !viewModelMultipleGroupsEnabled.getValue();
                        SharedPreferences.Editor editor = viewModel.preferences.edit();
                        editor.putBoolean("com.pellavan.android.IS_SHARING_SUBSET_OF_SCORES_ENABLED", enabled);
                        // commit writes the preference synchronously before the LiveData is set,
                        // so the stored value already matches when observers react to the setValue
                        // below.
                        editor.commit();
                        viewModel.multipleGroupsEnabled.setValue(enabled);
                    }
                }
                break;
            }
            case 4: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Boolean> viewModelAutoLockDisabled = viewModel.autoLockDisabled;
                    if (viewModelAutoLockDisabled != null) {
                        // Flips the auto-lock value the same way: reads it, negates it, stores it,
                        // then sets the LiveData, which marks 0x10 for the next pass.
                        boolean disabled = !viewModelAutoLockDisabled.getValue();
                        SharedPreferences.Editor editor = viewModel.preferences.edit();
                        editor.putBoolean("com.pellavan.android.IS_AUTO_LOCK_DISABLED", disabled);
                        editor.commit();
                        viewModel.autoLockDisabled.setValue(disabled);
                    }
                }
                break;
            }
            case 5: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Boolean> viewModelAutoLockSetting = viewModel.autoLockSetting;
                    if (viewModelAutoLockSetting != null) {
                        // The value from autoLockSetting is stored under the metric handicap
                        // distance key and written back into autoLockSetting.
                        boolean enabled = !viewModelAutoLockSetting.getValue();
                        SharedPreferences.Editor editor = viewModel.preferences.edit();
                        editor.putBoolean("com.pellavan.android.IS_METRIC_HANDICAP_DISTANCE_ENABLED", enabled);
                        editor.commit();
                        viewModel.autoLockSetting.setValue(enabled);
                    }
                }
                break;
            }
            case 6: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Boolean> viewModelStationSummariesEnabled = viewModel.stationSummariesEnabled;
                    if (viewModelStationSummariesEnabled != null) {
                        // Station summaries follow the same flip, store and set order. The new
                        // value marks 0x100 and re-checks stationSummariesSwitch.
                        boolean enabled = !viewModelStationSummariesEnabled.getValue();
                        SharedPreferences.Editor editor = viewModel.preferences.edit();
                        editor.putBoolean("com.pellavan.android.STATION_SUMMARIES", enabled);
                        editor.commit();
                        viewModel.stationSummariesEnabled.setValue(enabled);
                    }
                }
                break;
            }
            case 7: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<Boolean> viewModelSportingStationTotalsEnabled = viewModel.sportingStationTotalsEnabled;
                    if (viewModelSportingStationTotalsEnabled != null) {
                        // The new value marks 0x800, which re-checks sportingStationTotalsSwitch
                        // on the next pass.
                        boolean enabled = !viewModelSportingStationTotalsEnabled.getValue();
                        SharedPreferences.Editor editor = viewModel.preferences.edit();
                        editor.putBoolean("com.pellavan.android.IS_SPORTING_STATION_TOTALS_ENABLED", enabled);
                        editor.commit();
                        viewModel.sportingStationTotalsEnabled.setValue(enabled);
                    }
                }
                break;
            }
            case 8: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached from purchaseTextView through mPremiumClickListener.
                    viewModel.showPurchaseDialog.setValue(Boolean.TRUE);
                }
                break;
            }
            case 9: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Logs SHARE_APP through the model's utilities, then raises
                    // showFeedbackDialog.
                    viewModel.utilities.logEvent(AnalyticsTracker.AnalyticsEvent.SHARE_APP, null);
                    viewModel.showFeedbackDialog.setValue(Boolean.TRUE);
                }
                break;
            }
            case 10: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached from linksTextView through mLinksClickListener, with id 10.
                    viewModel.showRateDialog.setValue(Boolean.TRUE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 80 is the view model's variable id. Any other id returns false and changes nothing.
        if (80 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
