/*
 * Holds the one required navigation argument of the reset-password screen, a non-null email
 * string, and rebuilds it from an argument Bundle through fromBundle. Equality, hashing and the
 * printed form depend on the email alone, so two instances with the same address compare equal and
 * hash alike.
 */
package app.auth.resetpassword;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.TextAppender;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordFragmentArgs implements NavArgs {

    public static final ArgsMarker Companion = new ArgsMarker((DefaultConstructorMarker) null);

    public final String email;

    public ResetPasswordFragmentArgs(String str) {
        this.email = str;
    }

    public static final ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read so the Bundle can unpack its contents with this
        // app's classes.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail with different messages; for example a
        // Bundle holding email = null passes this check but throws below.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("email");
        if (string != null) {
            return new ResetPasswordFragmentArgs(string);
        } else {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.email, (Object) ((ResetPasswordFragmentArgs) obj).email);
    }

    @Override
    public int hashCode() {
        // Dereferences email, so an instance built directly through the constructor needs a
        // non-null address, as fromBundle guarantees.
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return TextAppender.appendAndGet(new StringBuilder("ResetPasswordFragmentArgs(email="), this.email, ')');
    }

    public static final class ArgsMarker {
        public ArgsMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
