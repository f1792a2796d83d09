/*
 * Navigation action from the sign-in screen to the reset-password screen. It carries the e-mail in
 * a Bundle under the key "email", and a receiver must read that same key. Two actions are equal
 * when their e-mails match, and the action id comes from the R resource class.
 */
package app.signin;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SignInFragmentDirections {

    public static final Companion Companion = new Companion(null);

    public static final class ActionToResetPassword implements NavDirections {
        public final String email;

        public ActionToResetPassword(String email) {
            this.email = email;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A new Bundle is built on each call, so changing it later does not affect this
            // action.
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_sign_in_fragment_to_reset_password_fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionToResetPassword)) {
                return false;
            }
            ActionToResetPassword other = (ActionToResetPassword) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return email.hashCode();
        }

        @Override
        public String toString() {
            // The label names the full navigation action, not the class name.
            return "ActionSignInFragmentToResetPasswordFragment(email=" + email + ')';
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {

        }
    }
}
