/*
 * Describes the one navigation move out of the email-sent screen. ActionEmailSentToSignIn holds
 * the email, packs it under the "email" key of a Bundle and reports the sign-in action id, and a
 * NavController uses both to perform the move. The Companion instance holds nothing.
 */
package app.emailsent;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmailSentFragmentDirections {
    public static final DirectionsBuilder Companion = new DirectionsBuilder(null);

    public static final class DirectionsBuilder {
        public DirectionsBuilder(DefaultConstructorMarker marker) {
        }
    }

    public static final class ActionEmailSentToSignIn implements NavDirections {
        public final String email;

        public ActionEmailSentToSignIn(String email) {
            this.email = email;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle, so changes a caller makes to it never reach this
            // object.
            Bundle bundle = new Bundle();
            // The key must match the name the receiving destination reads its argument under.
            bundle.putString("email", this.email);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_email_sent_fragment_to_sign_in_fragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionEmailSentToSignIn)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, ((ActionEmailSentToSignIn) obj).email);
        }

        @Override
        public int hashCode() {
            // Equality and hash use only the email, so two actions carrying the same email are
            // interchangeable.
            return this.email.hashCode();
        }

        @Override
        public String toString() {
            return TextAppender.appendAndGet(new StringBuilder("ActionEmailSentFragmentToSignInFragment(email="), this.email, ')');
        }
    }
}
