/*
 * Carries the Person that a navigation destination needs, read out of the arguments Bundle by
 * fromBundle and compared by value through that person. The Companion holds no state, and
 * fromBundle touches it only through getClass.
 */
package zenlaLin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);

    public final Person person;

    public static final FilterFragmentArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle unmarshal the app's Person class as a
        // Parcelable or Serializable.
        bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
        // The argument is required. A missing key throws IllegalArgumentException, and so does a
        // key that is present but holds null. A Person type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (!bundle.containsKey("person")) {
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Person.class) || Serializable.class.isAssignableFrom(Person.class)) {
            Person person = (Person) bundle.get("person");
            if (person != null) {
                return new FilterFragmentArgs(person);
            }
            throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public FilterFragmentArgs(Person person) {
        this.person = person;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.person, ((FilterFragmentArgs) obj).person);
    }

    @Override
    public final int hashCode() {
        // Delegates to person, so a null person passed to the constructor throws here; fromBundle
        // never builds such an instance.
        return this.person.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FilterFragmentArgs(person=");
        builder.append(this.person);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
