/*
 * Builds the account screen's display strings from sign-in state, subscription tier and trial
 * data, and keeps the free-rounds state in step with the trial end date. The mapping branches
 * return a label for each new value. The observer branches write into view model LiveData fields
 * or call updateFreeRoundsState. The two free-rounds branches each read the other input's current
 * value from the view model, so whichever input changes, the update gets the latest pair.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.firebase.auth.FirebaseUser;
import app.billing.PreferenceHelper;

import com.pellavan.android.R;
import com.pellavan.android.data.model.user.User;
import com.pellavan.android.util.BillingManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;

/**
 * Acts both as a mapper through apply() and as a LiveData observer through onChanged, selected by
 * caseIndex. apply() handles 0 and 1, and any other index as the subscription label. onChanged handles
 * 3 and 4, and any other index as the trial end date.
 */
public final class AccountStatusObserver implements androidx.arch.core.util.Function, Observer<Object> {
    // Selects which mapping or observer this instance performs.
    public final int caseIndex;
    /**
     * Supplies the context for string resources, the stored preferences, and the LiveData fields
     * the observer branches read and write.
     */
    public final SettingsViewModel viewModel;

    @Override
    public Object apply(Object object) {
        switch (caseIndex) {
            case 0: {
                SettingsViewModel settingsViewModel = this.viewModel;
                FirebaseUser authUser = (FirebaseUser) object;
                String displayName;
                if (authUser == null) {
                    displayName = settingsViewModel.getContext().getString(R.string.sign_up_slash_log_in);
                } else {
                    SharedPreferences preferences = settingsViewModel.preferences;
                    // The name comes from the user saved in preferences, not from the auth object.
                    // With no saved user both parts are empty, which leads to the logged_in
                    // fallback.
                    User user = PreferenceHelper.getUser(preferences);
                    String firstName;
                    if (user == null) {
                        firstName = null;
                    } else {
                        firstName = user.getFirstName();
                    }
                    String lastName;
                    if (user == null) {
                        lastName = null;
                    } else {
                        lastName = user.getLastName();
                    }
                    // Blank parts are dropped: first "A" with last "" gives "A", "" with "B" gives
                    // "B", both give "A B", and two empty parts leave an empty string.
                    displayName = "";
                    if (firstName == null) {
                        firstName = "";
                    }
                    if (lastName == null) {
                        lastName = "";
                    }
                    if (firstName.length() > 0 && lastName.length() == 0) {
                        displayName = firstName;
                    } else if (firstName.length() == 0 && lastName.length() > 0) {
                        displayName = lastName;
                    } else if (firstName.length() > 0 && lastName.length() > 0) {
                        displayName = firstName + " " + lastName;
                    }
                    // An empty result becomes null and then the logged_in string, so a signed-in
                    // user with no stored name still gets a label.
                    if (displayName.length() == 0) {
                        displayName = null;
                    }
                    if (displayName == null) {
                        displayName = settingsViewModel.getContext().getString(R.string.logged_in);
                    }
                }
                return displayName;
            }
            case 1: {
                SettingsViewModel settingsViewModel = this.viewModel;
                FirebaseUser authUser = (FirebaseUser) object;
                // Signed out shows the backup-and-sync pitch; signed in shows the account email in
                // its place.
                return authUser == null
                        ? settingsViewModel.getContext().getString(R.string.free_backup_and_sync)
                        : authUser.getEmail();
            }
            default: {
                SettingsViewModel settingsViewModel = this.viewModel;
                BillingManager.SubscriptionSku subscriptionSku = (BillingManager.SubscriptionSku) object;
                Context context;
                int stringId;
                // Null means no subscription and becomes -1 before any indexing, because ordinal()
                // cannot be called on null. The switch map then turns each enum ordinal into a
                // branch number.
                switch (subscriptionSku == null ? -1
                        : SettingsViewModel.WhenMappings.$SwitchMap$com$pellavan$android$util$BillingManager$SubscriptionSku[subscriptionSku.ordinal()]) {
                    case -1:
                        context = settingsViewModel.getContext();
                        stringId = R.string.free;
                        break;
                    // Branch numbers 1 to 6 share the premium label and 7 alone maps to
                    // premium_plus; any number outside -1 to 7 throws
                    // NoWhenBranchMatchedException.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        context = settingsViewModel.getContext();
                        stringId = R.string.premium;
                        break;
                    case 7:
                        context = settingsViewModel.getContext();
                        stringId = R.string.premium_plus;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return context.getString(stringId);
            }
        }
    }

    @Override
    public void onChanged(Object object) {
        switch (caseIndex) {
            case 3: {
                SettingsViewModel settingsViewModel = this.viewModel;
                Date date = (Date) object;
                String status;
                if (date == null) {
                    status = settingsViewModel.getContext().getResources().getString(R.string.free_account);
                } else {
                    // Style 2 is DateFormat.MEDIUM, formatted in the device's default locale.
                    String formattedDate = SimpleDateFormat.getDateInstance(2).format(date);
                    // A date strictly after now reads as active through that date; a date equal to
                    // or before now reads as expired on it.
                    if (date.compareTo(new Date()) > 0) {
                        status = settingsViewModel.getContext().getString(R.string.through_format, formattedDate);
                    } else {
                        status = settingsViewModel.getContext().getString(R.string.expired_on_date_format, formattedDate);
                    }
                }
                // The status is written to accountStatus rather than returned, so this branch
                // works only as an observer.
                settingsViewModel.accountStatus.setValue(status);
                return;
            }
            case 4: {
                SettingsViewModel settingsViewModel = this.viewModel;
                Integer freeRounds = (Integer) object;
                // A null stored trial date is passed on as is; only a null rounds count skips the
                // update.
                Date date = settingsViewModel.trialEndDate.getValue();
                if (freeRounds != null) {
                    settingsViewModel.updateFreeRoundsState(date, freeRounds);
                }
                return;
            }
            default: {
                SettingsViewModel settingsViewModel = this.viewModel;
                Date date = (Date) object;
                // Mirror of case 4: a new trial date is paired with the last known rounds count,
                // and nothing happens until a count has been set.
                Integer freeRounds = settingsViewModel.freeRoundsRemaining.getValue();
                if (freeRounds != null) {
                    settingsViewModel.updateFreeRoundsState(date, freeRounds.intValue());
                }
                return;
            }
        }
    }

    public AccountStatusObserver(SettingsViewModel settingsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = settingsViewModel;
    }
}
