/*
 * Turns one-shot events from a settings view model into UI actions on an account fragment: an
 * email chooser, a share chooser, the store page, an auth bottom sheet, navigation to sign-in,
 * sign-up, upgrade or account-user screens, and an error toast. One class serves all nine
 * handlers, and caseIndex picks the branch in onChanged. Each branch acts only on a non-null value
 * and then writes null back to a view model field, so the event is consumed. The auth dialog
 * opened by case 3 is kept on the fragment, and cases 4 and 5 dismiss it after they navigate.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationUtil;
import app.viewmodel.AuthDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pellavan.android.R;
import com.pellavan.android.ui.account.AccountFragment;

public final class AccountActionObserver implements Observer<Object> {
    // Selects which one-shot view model event this observer handles.
    public final int caseIndex;
    /**
     * Starts activities and shows dialogs; its authDialog slot is written by case 3 and read and
     * cleared by cases 4 and 5.
     */
    public final AccountFragment fragment;
    public final SettingsViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        // Each branch casts the value to the type its event carries: Boolean for cases 0 to 7 and
        // String for the default. An instance must observe a field of the matching type, or the
        // cast throws ClassCastException.
        switch (caseIndex) {
            case 0: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                // Only null is skipped; Boolean.FALSE triggers the action just as TRUE does, so
                // the event's truth value is never read.
                if (event != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:contact@mail.example"));
                    accountFragment.startActivity(Intent.createChooser(intent,
                            accountFragment.getResources().getString(R.string.contact_us)));
                    // Resetting to null consumes the event, so LiveData does not hand the last
                    // value to an observer that attaches again. The null this write delivers fails
                    // the check above, so the branch does not run twice.
                    settingsViewModel.showPurchaseDialog.setValue(null);
                }
                return;
            }
            case 1: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    Intent intent = new Intent();
                    // ACTION_SEND with text/plain offers every app that accepts plain text; the
                    // subject is the app name and the body is the store link.
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", accountFragment.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT",
                            "https://play.google.com/store/apps/details?id=com.pellavan.android");
                    accountFragment.startActivity(Intent.createChooser(intent,
                            accountFragment.getResources().getText(R.string.share)));
                    settingsViewModel.showFeedbackDialog.setValue(null);
                }
                return;
            }
            case 2: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The market URI is built from the running package name, so it follows
                    // whatever application id the app is installed under.
                    intent.setData(Uri.parse("market://details?id=" + accountFragment.requireContext().getPackageName()));
                    accountFragment.startActivity(intent);
                    settingsViewModel.showRateDialog.setValue(null);
                }
                return;
            }
            case 3: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    // The handler is bound to the same view model and sets showSportingWarning or
                    // showSkeetWarning to TRUE, the same fields that cases 5 and 4 reset after
                    // they navigate.
                    accountFragment.authDialog = AuthDialogFragment.Companion.newInstance(new AuthActionHandler(settingsViewModel));
                    accountFragment.authDialog.show(accountFragment.getChildFragmentManager(), "AuthDialogFragment");
                    settingsViewModel.showTrapWarning.setValue(null);
                }
                return;
            }
            case 4: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    NavController navController = NavHostFragment.findNavController(accountFragment);
                    NavigationUtil.navigate(navController, R.id.account_fragment,
                            new AccountFragmentDirections.ActionAccountFragmentToSignInFragment(""));
                    // After navigating, the dialog from case 3 is dismissed if present and the
                    // slot is cleared, so no reference to a dismissed dialog stays on the
                    // fragment.
                    BottomSheetDialogFragment authDialog = accountFragment.authDialog;
                    if (authDialog != null) {
                        authDialog.dismiss();
                    }
                    accountFragment.authDialog = null;
                    settingsViewModel.showSkeetWarning.setValue(null);
                }
                return;
            }
            case 5: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    NavController navController = NavHostFragment.findNavController(accountFragment);
                    // Same steps as case 4 but for sign-up, with isOnboarding false; it dismisses
                    // and clears the same authDialog slot.
                    NavigationUtil.navigate(navController, R.id.account_fragment,
                            new AccountFragmentDirections.ActionAccountFragmentToSignUpFragment(false));
                    BottomSheetDialogFragment authDialog = accountFragment.authDialog;
                    if (authDialog != null) {
                        authDialog.dismiss();
                    }
                    accountFragment.authDialog = null;
                    settingsViewModel.showSportingWarning.setValue(null);
                }
                return;
            }
            case 6: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    NavController navController = NavHostFragment.findNavController(accountFragment);
                    NavigationUtil.navigate(navController, R.id.account_fragment,
                            new AccountFragmentDirections.ActionAccountFragmentToUpgradeFragment(null));
                    settingsViewModel.showAccountDialog.setValue(null);
                }
                return;
            }
            case 7: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                Boolean event = (Boolean) object;
                if (event != null) {
                    NavController navController = NavHostFragment.findNavController(accountFragment);
                    NavigationUtil.navigate(navController, R.id.account_fragment,
                            new ActionOnlyNavDirections(R.id.action_account_fragment_to_account_user_fragment));
                    settingsViewModel.showRestoreDialog.setValue(null);
                }
                return;
            }
            // Any index outside 0 to 7 comes here and expects a String message rather than a
            // Boolean.
            default: {
                AccountFragment accountFragment = this.fragment;
                SettingsViewModel settingsViewModel = this.viewModel;
                String errorMessage = (String) object;
                if (errorMessage != null) {
                    String text = accountFragment.getString(R.string.error_format, errorMessage);
                    // Duration 1 is Toast.LENGTH_LONG; the message is wrapped in the error_format
                    // string before it is shown.
                    Toast.makeText(accountFragment.getContext(), text, 1).show();
                    settingsViewModel.pendingMessage.setValue(null);
                }
                return;
            }
        }
    }

    /**
     * Every index stores the same two references; the switch has only a default branch, so
     * caseIndex matters only in onChanged.
     */
    public AccountActionObserver(AccountFragment accountFragment, SettingsViewModel settingsViewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            default: {
                this.fragment = accountFragment;
                this.viewModel = settingsViewModel;
                return;
            }
        }
    }
}
