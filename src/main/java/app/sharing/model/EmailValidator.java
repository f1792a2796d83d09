/*
 * Checks an email string against Android's Patterns.EMAIL_ADDRESS through a shared Companion
 * instance; null or empty input returns false before the pattern is tried.
 */
package app.sharing.model;

import android.util.Patterns;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmailValidator {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final boolean isValidEmail(String email) {
            return !(email == null || email.length() <= 0) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }
}
