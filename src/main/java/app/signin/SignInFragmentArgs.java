/*
 * Navigation arguments for the sign-in screen, carrying one required e-mail string that must not
 * be null. fromBundle rebuilds them from a Bundle and throws IllegalArgumentException if the key
 * is missing or holds null. equals and hashCode look only at the e-mail, so two argument objects
 * with the same address are interchangeable.
 */
package app.signin;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class SignInFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);

    public final String email;

    public static final SignInFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
        boolean hasEmail = bundle.containsKey("email");
        if (!hasEmail) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        } else {
            // A key that is present but holds null still reaches this point, which is why a second
            // check follows.
            String emailValue = bundle.getString("email");
            if (emailValue == null) {
                throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
            } else {
                return new SignInFragmentArgs(emailValue);
            }
        }
    }

    public SignInFragmentArgs(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SignInFragmentArgs)) {
            return false;
        }
        SignInFragmentArgs other = (SignInFragmentArgs) o;
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only email.
        return email.hashCode();
    }

    @Override
    public String toString() {
        return "SignInFragmentArgs(email=" + email + ')';
    }

    /**
     * Empty holder; the marker argument is ignored, so null is enough.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {

        }
    }
}
