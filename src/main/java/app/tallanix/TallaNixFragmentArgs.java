/*
 * Rebuilds the merge screen's argument from a navigation Bundle and compares argument sets by the
 * person they carry. fromBundle checks, in order, that the key exists, that Person can be stored
 * in a Bundle and that the stored value is non-null, and each failure throws its own exception.
 */
package app.tallanix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.person.Person;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of the merge-people screen: the person the others are merged into,
 * required and non-null.
 */
public final class TallaNixFragmentArgs implements NavArgs {
    public final Person person;

    public TallaNixFragmentArgs(Person person) {
        this.person = person;
    }

    public static TallaNixFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Values read by bundle.get below are unmarshalled with this app's class loader rather
        // than the bundle's default one.
        bundle.setClassLoader(TallaNixFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("person")) {
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the interfaces Person declares, not on the bundle, so for a
        // given build it either always passes or always throws.
        if (!Parcelable.class.isAssignableFrom(Person.class) && !Serializable.class.isAssignableFrom(Person.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        Person person = (Person) bundle.get("person");
        if (person == null) {
            throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
        }
        return new TallaNixFragmentArgs(person);
    }

    public Person getPerson() {
        return person;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TallaNixFragmentArgs)) {
            return false;
        }
        // Intrinsics.areEqual treats two null persons as equal, which only the constructor can
        // produce, since fromBundle rejects null.
        return Intrinsics.areEqual(person, ((TallaNixFragmentArgs) other).person);
    }

    @Override
    public int hashCode() {
        return person.hashCode();
    }

    @Override
    public String toString() {
        return "TallaNixFragmentArgs(person=" + person + ')';
    }
}
