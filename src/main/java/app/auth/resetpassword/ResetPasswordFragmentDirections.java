/*
 * Describes the single navigation step from the reset-password screen to the email-sent screen,
 * pairing an action resource id with a Bundle that carries the email under the key "email". A
 * navigation controller reads getActionId and getArguments from the instance; equality and hashing
 * use the email only.
 */
package app.auth.resetpassword;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordFragmentDirections {

    public static final DirectionsMarker Companion = new DirectionsMarker((DefaultConstructorMarker) null);

    public static final class ActionToEmailSentFragment implements NavDirections {

        public final String email;

        public ActionToEmailSentFragment(String str) {
            this.email = str;
        }

        @Override
        public int getActionId() {
            return R.id.action_reset_password_fragment_to_email_sent_fragment;
        }

        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on every call, so changes a caller makes to the returned
            // Bundle never reach this object.
            Bundle bundle = new Bundle();
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionToEmailSentFragment)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.email, (Object) ((ActionToEmailSentFragment) obj).email);
        }

        @Override
        public int hashCode() {
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            // The printed label is ActionResetPasswordFragmentToEmailSentFragment, longer than the
            // class name, which matters when searching logs.
            return TextAppender.appendAndGet(new StringBuilder("ActionResetPasswordFragmentToEmailSentFragment(email="), this.email, ')');
        }
    }

    public static final class DirectionsMarker {
        public DirectionsMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
