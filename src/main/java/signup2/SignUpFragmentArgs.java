/*
 * Holds the single required boolean argument of the sign-up screen. fromBundle reads that argument
 * from a Bundle and fails if it is absent. Equality and hashCode depend only on that flag.
 */
package signup2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/*
 * Usage example:
 * SignUpFragmentArgs args = SignUpFragmentArgs.fromBundle(bundle);
 */
public final class SignUpFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);

    public final boolean isOnboarding;

    public SignUpFragmentArgs(boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
    }

    /**
     * Throws if bundle is null, or IllegalArgumentException if the "isOnboarding" key is absent,
     * because no default value exists.
     */
    public static final SignUpFragmentArgs fromBundle(Bundle bundle) {
        Companion obj = Companion;
        Objects.requireNonNull(obj);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(SignUpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isOnboarding")) {
            boolean valueOf = bundle.getBoolean("isOnboarding");
            return new SignUpFragmentArgs(valueOf);
        } else {
            throw new IllegalArgumentException("Required argument \"isOnboarding\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpFragmentArgs)) {
            return false;
        }
        SignUpFragmentArgs signUpFragmentArgs = (SignUpFragmentArgs) obj;
        return isOnboarding == signUpFragmentArgs.isOnboarding;
    }

    @Override
    public int hashCode() {
        // Both branches reduce to 1 for true and 0 for false.
        boolean z = isOnboarding;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SignUpFragmentArgs(isOnboarding=");
        sb.append(isOnboarding);
        sb.append(')');
        return sb.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
