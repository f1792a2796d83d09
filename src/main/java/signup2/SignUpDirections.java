/*
 * Builds the navigation action from sign-up to the upgrade screen. The action carries a single
 * nullable string, highlightedFeature, and puts it into the argument Bundle. Equality, hashCode
 * and toString all depend on that string alone.
 */
package signup2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.text.StringAppender;

import com.pellavan.android.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SignUpDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Navigation action to the upgrade destination, carrying one optional string.
     */
    public static final class ActionSignUpFragmentToUpgradeFragment implements NavDirections {
        public final String highlightedFeature;

        public ActionSignUpFragmentToUpgradeFragment(String str) {
            this.highlightedFeature = str;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null feature is stored under the key as null rather than omitted.
            bundle.putString("highlightedFeature", this.highlightedFeature);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_sign_up_fragment_to_upgrade_fragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionSignUpFragmentToUpgradeFragment)) {
                return false;
            }
            // Intrinsics.areEqual compares with null safety, so two actions whose features are
            // both null are equal.
            return Intrinsics.areEqual(this.highlightedFeature, ((ActionSignUpFragmentToUpgradeFragment) obj).highlightedFeature);
        }

        @Override
        public int hashCode() {
            // A null feature hashes to 0, which matches the null-equal case in equals.
            String str = this.highlightedFeature;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionSignUpFragmentToUpgradeFragment(highlightedFeature=");
            return StringAppender.appendText(sb, this.highlightedFeature, ')');
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
