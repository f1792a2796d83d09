/*
 * Describes the navigation action from the upgrade screen to the sign-in screen, with one email
 * string as its only argument. getArguments places that string in a fresh Bundle under "email",
 * and getActionId returns the sign-in action's resource id. Two actions are equal when their
 * emails are equal.
 */
package app.reviews;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public static final class ActionUpgradeFragmentToSignInFragment implements NavDirections {
        public final String email;

        public ActionUpgradeFragmentToSignInFragment(String str) {
            this.email = str;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so callers never share one instance.
            Bundle bundle = new Bundle();
            // putString stores the key even when email is null, so "email" is always present in
            // the result.
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_upgrade_fragment_to_sign_in_fragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionUpgradeFragmentToSignInFragment)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, ((ActionUpgradeFragmentToSignInFragment) obj).email);
        }

        @Override
        public int hashCode() {
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionUpgradeFragmentToSignInFragment(email=");
            // For example, an empty email gives "ActionUpgradeFragmentToSignInFragment(email=)".
            return builder.append(this.email).append(')').toString();
        }
    }
}
