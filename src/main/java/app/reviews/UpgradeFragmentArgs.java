/*
 * Carries the upgrade screen's single navigation argument, a feature string that may be null, and
 * rebuilds it from a Bundle. fromBundle requires the key to be present but accepts a null value
 * under it. Equality, hashing and toString all depend only on that one field, so two instances
 * holding the same string, or both holding null, are equal.
 */
package app.reviews;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class UpgradeFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final String highlightedFeature;

    public UpgradeFragmentArgs(String str) {
        this.highlightedFeature = str;
    }

    public static final UpgradeFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so values in the bundle are
        // unparcelled with this class's loader.
        bundle.setClassLoader(UpgradeFragmentArgs.class.getClassLoader());
        // containsKey separates an absent key from a null value: a bundle holding
        // highlightedFeature=null still yields args with a null field, while a bundle without the
        // key throws.
        if (bundle.containsKey("highlightedFeature")) {
            return new UpgradeFragmentArgs(bundle.getString("highlightedFeature"));
        }
        throw new IllegalArgumentException("Required argument \"highlightedFeature\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.highlightedFeature, ((UpgradeFragmentArgs) obj).highlightedFeature);
    }

    @Override
    public int hashCode() {
        String str = this.highlightedFeature;
        // A null field hashes to 0, which matches equals treating two nulls as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UpgradeFragmentArgs(highlightedFeature=");
        builder.append(this.highlightedFeature);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Companion holds no state; fromBundle only checks that the static instance is non-null.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
