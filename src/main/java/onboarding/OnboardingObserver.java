/*
 * Turns each non-null value on one of the view model's boolean event streams into a single
 * navigation away from the onboarding screen. One instance is attached per stream, and the index
 * given at construction picks which action to build and which stream to reset. After navigating,
 * the observer sets the stream back to null. That null comes back through onChanged and is
 * skipped, so the old value re-delivered to a later observer cannot navigate a second time.
 */
package onboarding;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.ui.onboarding.OnboardingFragment;

import app.navigation.NavigationUtil;

import app.billing.PreferenceHelper;

/**
 * Reacts to the onboarding view model's events: index 0 handles sign up, index 1 sign in,
 * any other index the upgrade screen.
 */
public final class OnboardingObserver implements Observer {
    /**
     * Must match the stream this observer watches, because each branch clears one particular
     * stream; with a mismatched index, the wrong stream would be reset.
     */
    public final int index;
    public final OnboardingFragment fragment;
    public final OnboardingViewModel viewModel;

    public OnboardingObserver(final OnboardingFragment fragment, final OnboardingViewModel viewModel, final int n) {
        this.index = n;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.index) {
            case 0: {
                final Boolean event = (Boolean) o;
                if (event != null) {
                    final NavController controller = NavHostFragment.findNavController(this.fragment);
                    // The action is passed to the shared navigation helper together with the
                    // onboarding destination id.
                    NavigationUtil.navigate(controller, R.id.onboarding_fragment,
                            new OnboardingNavDirections.SignUpAction(true));
                    final SharedPreferences preferences = this.viewModel.sharedPreferences;
                    // Choosing sign up or sign in switches the onboarding flag off in preferences;
                    // the upgrade branch below leaves that flag as it is.
                    PreferenceHelper.setShowOnboarding(preferences, false);
                    this.viewModel.signUpEvent.setValue(null);
                }
                return;
            }
            case 1: {
                final Boolean event = (Boolean) o;
                if (event != null) {
                    final NavController controller = NavHostFragment.findNavController(this.fragment);
                    NavigationUtil.navigate(controller, R.id.onboarding_fragment,
                            new OnboardingNavDirections.SignInAction(""));
                    final SharedPreferences preferences = this.viewModel.sharedPreferences;
                    PreferenceHelper.setShowOnboarding(preferences, false);
                    this.viewModel.signInEvent.setValue(null);
                }
                return;
            }
            default: {
                final Boolean event = (Boolean) o;
                if (event != null) {
                    final NavController controller = NavHostFragment.findNavController(this.fragment);
                    NavigationUtil.navigate(controller, R.id.onboarding_fragment,
                            new OnboardingNavDirections.UpgradeAction(null));
                    this.viewModel.upgradeEvent.setValue(null);
                }
                return;
            }
        }
    }
}
