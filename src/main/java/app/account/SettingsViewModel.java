/*
 * Backs a settings screen with LiveData built from the default SharedPreferences, the shared
 * BillingManager and an AnalyticsTracker. The constructor wires everything. Stored toggles start
 * from their saved values. Labels are derived with Transformations.map from the toggles, the
 * discipline holders and the billing streams. Two MediatorLiveData combine billing and free-round
 * sources through AccountStatusObserver instances, told apart by an index from 0 to 5.
 * saveDiscipline writes a chosen variant to preferences before publishing it, and
 * updateFreeRoundsState recomputes the free-rounds flag from an end date and a remaining count.
 */
package app.account;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.billing.AuthLiveData;
import app.billing.IntPreferenceLiveData;
import app.billing.PreferenceHelper;
import app.callbacks.RowMapper;
import app.callbacks.TaskMapper;
import app.dao.SyncDao;
import kotlin.NoWhenBranchMatchedException;
import androidx.preference.PreferenceManager;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.util.AnalyticsTracker;
import com.pellavan.android.util.BillingManager;
import com.pellavan.android.util.PreferenceKey;

import java.util.Date;

public final class SettingsViewModel extends AndroidViewModel {
    public final SyncDao database;
    public final AnalyticsTracker utilities;
    public final SharedPreferences preferences;
    /**
     * Sole source of accountLabel and expiryLabel, so each change it emits remaps both labels.
     */
    public final AuthLiveData updateTrigger;
    public final LiveData<String> accountLabel;
    public final LiveData<String> expiryLabel;
    public final LiveData<Date> trialEndDate;
    public final LiveData<Integer> freeRoundsRemaining;
    public final MutableLiveData<String> accountStatus;
    public final MediatorLiveData<String> accountStatusMediator;
    public final LiveData<String> premiumStatusText;
    /**
     * Fed by freeRoundsRemaining and trialEndDate as mediator sources, and updateFreeRoundsState
     * sets its value. Like any MediatorLiveData, it hears its sources only while it has an active
     * observer.
     */
    public final MediatorLiveData<java.lang.Boolean> freeRoundsExpired;
    public final MutableLiveData<java.lang.Boolean> stationSummariesEnabled;
    public final MutableLiveData<java.lang.Boolean> sportingStationTotalsEnabled;
    public final MutableLiveData<java.lang.Boolean> multipleGroupsEnabled;
    public final MutableLiveData<java.lang.Boolean> autoLockDisabled;
    public final MutableLiveData<java.lang.Boolean> autoLockSetting;
    public final MutableLiveData<java.lang.Boolean> sortByFirstThenLast;
    public final LiveData<Integer> sortLabel;
    public final MutableLiveData<Discipline> trapDiscipline;
    public final LiveData<Integer> trapVariantLabel;
    public final MutableLiveData<Discipline> skeetDiscipline;
    public final LiveData<Integer> skeetVariantLabel;
    public final MutableLiveData<Discipline> sportingClaysDiscipline;
    public final LiveData<Integer> sportingClaysVariantLabel;
    public final MutableLiveData<String> versionText;
    /**
     * This flag and the other show and pending holders below start with no value, so their
     * observers are not called until a caller sets one.
     */
    public final MutableLiveData<java.lang.Boolean> showTrapWarning;
    public final MutableLiveData<java.lang.Boolean> showSkeetWarning;
    public final MutableLiveData<java.lang.Boolean> showSportingWarning;
    public final MutableLiveData<java.lang.Boolean> showAccountDialog;
    public final MutableLiveData<java.lang.Boolean> showRestoreDialog;
    public final MutableLiveData<String> pendingMessage;
    public final MutableLiveData<java.lang.Boolean> showPurchaseDialog;
    public final MutableLiveData<java.lang.Boolean> showFeedbackDialog;
    public final MutableLiveData<java.lang.Boolean> showRateDialog;

    /** The position of each subscription tier in AccountStatusObserver's label switch. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$pellavan$android$util$BillingManager$SubscriptionSku;

        static {
            // Sized to every SubscriptionSku constant and indexed by ordinal; any constant not
            // listed below keeps 0, while for example ANNUAL maps to 1 and UNLIMITED to 7.
            int[] map = new int[BillingManager.SubscriptionSku.values().length];
            $SwitchMap$com$pellavan$android$util$BillingManager$SubscriptionSku = map;
            map[BillingManager.SubscriptionSku.ANNUAL.ordinal()] = 1;
            map[BillingManager.SubscriptionSku.THREE_YEAR.ordinal()] = 2;
            map[BillingManager.SubscriptionSku.WEEKLY.ordinal()] = 3;
            map[BillingManager.SubscriptionSku.MONTHLY.ordinal()] = 4;
            map[BillingManager.SubscriptionSku.YEARLY.ordinal()] = 5;
            map[BillingManager.SubscriptionSku.LIMITED.ordinal()] = 6;
            map[BillingManager.SubscriptionSku.UNLIMITED.ordinal()] = 7;
        }
    }

    public SettingsViewModel(SyncDao database, Application application) {
        super(application);
        this.database = database;
        Context context = this.getContext();
        this.utilities = new AnalyticsTracker(context);
        // One BillingManager obtained from the application supplies both the trial end date and
        // the premium product stream used below.
        BillingManager billingManager = BillingManager.Companion.getInstance(application);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        this.updateTrigger = new AuthLiveData();
        this.accountLabel = Transformations.map(this.updateTrigger, new AccountStatusObserver(this, 0));
        this.expiryLabel = Transformations.map(this.updateTrigger, new AccountStatusObserver(this, 1));
        this.trialEndDate = billingManager.getPremiumEndsAtLiveData();
        this.freeRoundsRemaining = new IntPreferenceLiveData(this.preferences, "com.pellavan.android.NUMBER_OF_FREE_ROUNDS_REMAINING", 0);
        this.accountStatus = new MutableLiveData<>();
        this.accountStatusMediator = new MediatorLiveData<>();
        // The delegate's value is typed Object and is cast to a raw LiveData at the next line; a
        // value of any other type would fail there with a ClassCastException.
        Object premiumProductLiveData = billingManager.premiumProductLiveDataDelegate.getValue();
        this.premiumStatusText = Transformations.map((LiveData) premiumProductLiveData, new AccountStatusObserver(this, 2));
        this.freeRoundsExpired = new MediatorLiveData<>();
        // A missing key reads as true for station summaries, but as false for the other stored
        // toggles read below.
        this.stationSummariesEnabled = new MutableLiveData<>(this.preferences.getBoolean("com.pellavan.android.STATION_SUMMARIES", true));
        this.sportingStationTotalsEnabled = new MutableLiveData<>(this.preferences.getBoolean("com.pellavan.android.IS_SPORTING_STATION_TOTALS_ENABLED", false));
        this.multipleGroupsEnabled = new MutableLiveData<>(PreferenceHelper.isMultipleGroupsEnabled(this.preferences));
        this.autoLockDisabled = new MutableLiveData<>(this.preferences.getBoolean("com.pellavan.android.IS_AUTO_LOCK_DISABLED", false));
        this.autoLockSetting = new MutableLiveData<>(PreferenceHelper.getAutoLockSetting(this.preferences));
        this.sortByFirstThenLast = new MutableLiveData<>(this.preferences.getBoolean("com.pellavan.android.IS_SORT_BY_FIRST_THEN_LAST_ENABLED", false));
        this.sortLabel = Transformations.map(this.sortByFirstThenLast, RowMapper.CASE_19);
        // The three discipline holders are created empty and get their stored variants only after
        // all three label mappings exist, so each label follows the value set near the end of the
        // constructor.
        this.trapDiscipline = new MutableLiveData<>();
        this.trapVariantLabel = Transformations.map(this.trapDiscipline, TaskMapper.CASE_25);
        this.skeetDiscipline = new MutableLiveData<>();
        this.skeetVariantLabel = Transformations.map(this.skeetDiscipline, RowMapper.CASE_20);
        this.sportingClaysDiscipline = new MutableLiveData<>();
        this.sportingClaysVariantLabel = Transformations.map(this.sportingClaysDiscipline, TaskMapper.CASE_26);
        // Starts as an empty string so the version text is never null, even when no version name
        // is found.
        this.versionText = new MutableLiveData<>("");
        this.showTrapWarning = new MutableLiveData<>();
        this.showSkeetWarning = new MutableLiveData<>();
        this.showSportingWarning = new MutableLiveData<>();
        this.showAccountDialog = new MutableLiveData<>();
        this.showRestoreDialog = new MutableLiveData<>();
        this.trapDiscipline.setValue(PreferenceHelper.getDiscipline(this.preferences, Discipline.Category.TRAP));
        this.skeetDiscipline.setValue(PreferenceHelper.getDiscipline(this.preferences, Discipline.Category.SKEET));
        this.sportingClaysDiscipline.setValue(PreferenceHelper.getDiscipline(this.preferences, Discipline.Category.SPORTING_CLAYS));
        // The initial account status text comes from a string resource, not from billing state.
        this.accountStatus.setValue(this.getContext().getString(R.string.account_status));
        // The mediators attach their sources only after those LiveData exist; trialEndDate feeds
        // both mediators, so a new end date reaches each of them.
        this.accountStatusMediator.addSource(this.trialEndDate, new AccountStatusObserver(this, 3));
        this.freeRoundsExpired.addSource(this.freeRoundsRemaining, new AccountStatusObserver(this, 4));
        this.freeRoundsExpired.addSource(this.trialEndDate, new AccountStatusObserver(this, 5));

        String versionName = null;
        try {
            // Flags of 0 ask only for basic package data, and the version name is the only part
            // read.
            PackageInfo packageInfo = this.getContext().getPackageManager().getPackageInfo(this.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            // The version text stays empty when the package cannot be found.
        }

        // versionName may be null even after a successful lookup; then, as after
        // NameNotFoundException, versionText keeps its empty string.
        if (versionName != null) {
            this.versionText.setValue(this.getContext().getString(R.string.version_format, versionName));
        }

        this.pendingMessage = new MutableLiveData<>();
        this.showPurchaseDialog = new MutableLiveData<>();
        this.showFeedbackDialog = new MutableLiveData<>();
        this.showRateDialog = new MutableLiveData<>();
    }

    /**
     * Returns the Application itself, so every preference and resource lookup in this class uses
     * the application context, not one tied to a screen.
     */
    public final Context getContext() {
        Application application = getApplication();
        return application;
    }

    /**
     * Writes the variant's raw value under its category's default-variant key, then pushes the
     * discipline to the matching LiveData so its mapped variant label updates.
     */
    public final void saveDiscipline(Discipline discipline) {
        Discipline.Category category = discipline.getCategory();
        PreferenceKey preferenceKey;
        // TRAP, SKEET and SPORTING_CLAYS each pick their own key; any other category throws
        // NoWhenBranchMatchedException before anything is written.
        switch (category) {
            case TRAP:
                preferenceKey = PreferenceKey.DEFAULT_TRAP_VARIANT;
                break;
            case SKEET:
                preferenceKey = PreferenceKey.DEFAULT_SKEET_VARIANT;
                break;
            case SPORTING_CLAYS:
                preferenceKey = PreferenceKey.DEFAULT_SPORTING_CLAYS_VARIANT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(preferenceKey.key, discipline.getRawValue());
        // commit() writes synchronously, so the stored value is in place before observers of the
        // LiveData below react.
        editor.commit();
        Discipline.Category updatedCategory = discipline.getCategory();
        MutableLiveData<Discipline> target;
        switch (updatedCategory) {
            case TRAP:
                target = this.trapDiscipline;
                break;
            case SKEET:
                target = this.skeetDiscipline;
                break;
            case SPORTING_CLAYS:
                target = this.sportingClaysDiscipline;
                break;
            default:
                return;
        }

        target.setValue(discipline);
    }

    /**
     * Sets freeRoundsExpired to true when an end date lies in the future, or, when there is no end
     * date, when at least one free round remains; otherwise it sets false.
     */
    public final void updateFreeRoundsState(Date endDate, int roundsRemaining) {
        boolean value;
        if (endDate == null) {
            // Without an end date only the count matters: 3 rounds gives true, while 0 or a
            // negative count gives false.
            value = roundsRemaining > 0;
        } else {
            // The end date must be strictly after the current time; an end date equal to or before
            // now gives false whatever the round count, so yesterday with 5 rounds left gives
            // false.
            if (endDate.compareTo(new Date()) > 0) {
                value = true;
            } else {
                value = false;
            }
        }

        this.freeRoundsExpired.setValue(value);
    }
}
