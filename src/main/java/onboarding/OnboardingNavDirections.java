/*
 * Defines the three navigation actions that lead out of the onboarding screen. Each one is a value
 * object implementing NavDirections and pairs a fixed action id with a single argument. A
 * NavController reads getActionId to pick the target and getArguments to build that target's
 * argument bundle, so each bundle key must match the argument name the destination declares.
 * Equality and hashing look only at the carried argument, so two actions holding the same value
 * are interchangeable.
 */
package onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingNavDirections {
    /**
     * Shared holder with no state or methods; its constructor ignores the argument it receives.
     */
    public static final OnboardingNavDirectionsCompanion Companion = new OnboardingNavDirectionsCompanion(null);

    public static final class SignInAction implements NavDirections {
        public final String email;

        public SignInAction(final String email) {
            this.email = email;
        }

        @Override
        public Bundle getArguments() {
            // A new bundle is built on every call, so a caller that edits the returned bundle does
            // not change the action itself.
            final Bundle bundle = new Bundle();
            // The key "email" has to match the sign-in destination's declared argument name, or
            // that destination will not find the value.
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_onboarding_fragment_to_sign_in_fragment;
        }

        @Override
        public boolean equals(final Object o) {
            // Objects.equals makes two actions that both hold a null email compare equal.
            return this == o || (o instanceof SignInAction && Objects.equals(this.email, ((SignInAction)o).email));
        }

        public int hashCode() {
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            final StringBuilder a = new StringBuilder("ActionOnboardingFragmentToSignInFragment(email=");
            a.append(this.email);
            a.append(')');
            return a.toString();
        }
    }

    public static final class SignUpAction implements NavDirections {
        public final boolean isOnboarding;

        public SignUpAction(final boolean isOnboarding) {
            this.isOnboarding = isOnboarding;
        }

        @Override
        public Bundle getArguments() {
            final Bundle bundle = new Bundle();
            // The flag is stored as a boolean, so the destination must read it as a boolean under
            // the same "isOnboarding" key.
            bundle.putBoolean("isOnboarding", this.isOnboarding);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_onboarding_fragment_to_sign_up_fragment;
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof SignUpAction && this.isOnboarding == ((SignUpAction)o).isOnboarding);
        }

        @Override
        public int hashCode() {
            // Maps true to 1 and false to 0, which agrees with equals because equals compares only
            // this flag.
            final boolean isOnboarding = this.isOnboarding;
            int n = 1;
            if (!isOnboarding) {
                n = 0;
            }
            return n;
        }

        @Override
        public String toString() {
            final StringBuilder a = new StringBuilder("ActionOnboardingFragmentToSignUpFragment(isOnboarding=");
            a.append(this.isOnboarding);
            a.append(')');
            return a.toString();
        }
    }

    public static final class UpgradeAction implements NavDirections {
        public final String highlightedFeature;

        public UpgradeAction(final String highlightedFeature) {
            this.highlightedFeature = highlightedFeature;
        }

        @Override
        public Bundle getArguments() {
            final Bundle bundle = new Bundle();
            // The value may be null; the observer builds this action with null, and that null
            // travels to the upgrade destination as the argument.
            bundle.putString("highlightedFeature", this.highlightedFeature);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_onboarding_fragment_to_upgrade_fragment;
        }

        @Override
        public boolean equals(final Object o) {
            return this == o || (o instanceof UpgradeAction && Objects.equals(this.highlightedFeature, ((UpgradeAction)o).highlightedFeature));
        }

        public int hashCode() {
            final String highlightedFeature = this.highlightedFeature;
            int hashCode = 0;
            // A null feature hashes to 0, so two null-feature actions have equal hashes, just as
            // equals treats them as equal.
            if (highlightedFeature == null) {
                hashCode = 0;
            } else {
                hashCode = highlightedFeature.hashCode();
            }
            return hashCode;
        }

        @Override
        public String toString() {
            final StringBuilder a = new StringBuilder("ActionOnboardingFragmentToUpgradeFragment(highlightedFeature=");
            a.append(this.highlightedFeature);
            a.append(')');
            return a.toString();
        }
    }

    /**
     * Empty companion holder; the marker argument is ignored and nothing is stored.
     */
    public static final class OnboardingNavDirectionsCompanion {
        public OnboardingNavDirectionsCompanion(final DefaultConstructorMarker marker) {
        }
    }
}
