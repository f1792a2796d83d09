/*
 * Typed navigation directions from the account screen to the sign-in, sign-up and upgrade
 * destinations. Each class pairs a fixed action id with one argument and puts that argument into a
 * Bundle under a fixed key when asked. Equality and hashing use only that argument, so two
 * directions with equal arguments are interchangeable. The Companion holds no members.
 */
package app.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionAccountFragmentToSignInFragment
    implements NavDirections {
        /**
         * Stored under the key "email"; equals uses Objects.equals, so two null emails count as
         * equal.
         */
        public final String email;

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionAccountFragmentToSignInFragment)) {
                return false;
            }
            ActionAccountFragmentToSignInFragment other = (ActionAccountFragmentToSignInFragment) object;
            // Only the email is compared; the action id is fixed per class and needs no
            // comparison.
            return Objects.equals(this.email, other.email);
        }

        @Override
        public int getActionId() {
            return R.id.action_account_fragment_to_sign_in_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key string is the name the receiving destination must read; each call builds a
            // new Bundle, so a caller may change it without affecting this object.
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override
        public int hashCode() {
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            return "ActionAccountFragmentToSignInFragment(email=" + this.email + ')';
        }

        public ActionAccountFragmentToSignInFragment(String email) {
            this.email = email;
        }
    }

    public static final class ActionAccountFragmentToSignUpFragment
    implements NavDirections {
        public final boolean isOnboarding;

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionAccountFragmentToSignUpFragment)) {
                return false;
            }
            ActionAccountFragmentToSignUpFragment other = (ActionAccountFragmentToSignUpFragment) object;
            return this.isOnboarding == other.isOnboarding;
        }

        @Override
        public int getActionId() {
            return R.id.action_account_fragment_to_sign_up_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isOnboarding", this.isOnboarding);
            return bundle;
        }

        @Override
        public int hashCode() {
            // Hash is 1 for true and 0 for false, which matches equals, since equals compares only
            // this flag.
            return this.isOnboarding ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionAccountFragmentToSignUpFragment(isOnboarding=" + this.isOnboarding + ')';
        }

        public ActionAccountFragmentToSignUpFragment(boolean isOnboarding) {
            this.isOnboarding = isOnboarding;
        }
    }

    public static final class ActionAccountFragmentToUpgradeFragment
    implements NavDirections {
        /**
         * May be null; hashCode maps null to 0 and equals uses Objects.equals, so two null
         * features are equal.
         */
        public final String highlightedFeature;

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionAccountFragmentToUpgradeFragment)) {
                return false;
            }
            ActionAccountFragmentToUpgradeFragment other = (ActionAccountFragmentToUpgradeFragment) object;
            return Objects.equals(this.highlightedFeature, other.highlightedFeature);
        }

        @Override
        public int getActionId() {
            return R.id.action_account_fragment_to_upgrade_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // putString accepts null, so a null feature is stored as an explicit null under the
            // key.
            bundle.putString("highlightedFeature", this.highlightedFeature);
            return bundle;
        }

        @Override
        public int hashCode() {
            return this.highlightedFeature == null ? 0 : this.highlightedFeature.hashCode();
        }

        @Override
        public String toString() {
            return "ActionAccountFragmentToUpgradeFragment(highlightedFeature=" + this.highlightedFeature + ')';
        }

        public ActionAccountFragmentToUpgradeFragment(String highlightedFeature) {
            this.highlightedFeature = highlightedFeature;
        }
    }

    public static final class Companion {
        /**
         * The marker parameter is not read; the constructor exists only so the static Companion
         * field can be created.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
