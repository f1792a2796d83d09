/*
 * Carries the one required "email" navigation argument for the email-sent screen. fromBundle
 * rejects a missing key or a null value with IllegalArgumentException, so an instance built that
 * way always holds a non-null email. Equality, hash and string form depend on the email alone.
 */
package app.emailsent;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.TextAppender;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmailSentArgs implements NavArgs {
    /**
     * A member-less FragmentArgsBuilder instance; it holds no state and fromBundle does not use
     * it.
     */
    public static final FragmentArgsBuilder Companion = new FragmentArgsBuilder(null);
    public final String email;

    public static final EmailSentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Points the bundle at this class's loader before any value is read from it.
        bundle.setClassLoader(EmailSentArgs.class.getClassLoader());
        // Checking the key first separates an absent argument from one stored as null; both throw,
        // but with different messages.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        return new EmailSentArgs(email);
    }

    public static final class FragmentArgsBuilder {
        public FragmentArgsBuilder(DefaultConstructorMarker marker) {
        }
    }

    public EmailSentArgs(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailSentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.email, ((EmailSentArgs) obj).email);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on email directly, so it relies on the non-null value that fromBundle
        // guarantees.
        return this.email.hashCode();
    }

    @Override
    public String toString() {
        return TextAppender.appendAndGet(new StringBuilder("EmailSentFragmentArgs(email="), this.email, ')');
    }

}
