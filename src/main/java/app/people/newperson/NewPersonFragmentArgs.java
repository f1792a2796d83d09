/*
 * Reads and holds the three navigation arguments for the new-person screen: a Person, a flag for
 * adding to a new round, and a title. fromBundle pulls each value out of a Bundle by key and
 * builds an instance through the constructor. It throws IllegalArgumentException when a key is
 * absent or the title is null. equals, hashCode and toString compare, hash and print the three
 * fields together, so two instances built from the same values behave as one.
 */
package app.people.newperson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import com.pellavan.android.data.model.person.Person;

import java.io.Serializable;

public final class NewPersonFragmentArgs implements NavArgs {

    /**
     * Shared instance of the Companion class below, which has only a constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * May be null, because fromBundle stores whatever the Bundle holds under the person key
     * without checking it; equals and hashCode both allow for a null person.
     */
    public final Person person;
    public final boolean isAddingToNewRound;
    /**
     * Non-null when built by fromBundle, which rejects a null title; hashCode calls
     * title.hashCode() directly and relies on this.
     */
    public final String title;

    public static final NewPersonFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");

        // Gives the Bundle the app's class loader so it can rebuild the Person object when reading
        // it back.
        bundle.setClassLoader(NewPersonFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("person")) {
            Person person;
            boolean isAddingToNewRound;
            String title;

            // Person must be Parcelable or Serializable to be stored in a Bundle; the test is on
            // the class, not the value, so it takes the same branch on every call.
            if (Parcelable.class.isAssignableFrom(Person.class) || Serializable.class.isAssignableFrom(Person.class)) {
                person = (Person) bundle.get("person");
            } else {
                throw new UnsupportedOperationException((Person.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum."));
            }

            /* Parse isAddingToNewRound */
            if (bundle.containsKey("isAddingToNewRound")) {
                isAddingToNewRound = bundle.getBoolean("isAddingToNewRound");
            } else {
                throw new IllegalArgumentException("Required argument \"isAddingToNewRound\" is missing and does not have an android:defaultValue");
            }

            /* Parse title */
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
                if (title == null)
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }

            return new NewPersonFragmentArgs(person, isAddingToNewRound, title);
        } else {
            // The person key is checked first, so a Bundle missing all three keys reports person
            // as the missing argument.
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        }
    }

    public NewPersonFragmentArgs(Person person, boolean isAddingToNewRound, String title) {
        this.person = person;
        this.isAddingToNewRound = isAddingToNewRound;
        this.title = title;
    }

    /**
     * Compares field by field; Intrinsics.areEqual treats two nulls as equal, so two instances
     * with null persons and the same flag and title are equal.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof NewPersonFragmentArgs))
            return false;
        NewPersonFragmentArgs newPersonFragmentArgs = (NewPersonFragmentArgs) object;
        if (!Intrinsics.areEqual(person, newPersonFragmentArgs.person))
            return false;
        if (isAddingToNewRound != newPersonFragmentArgs.isAddingToNewRound)
            return false;
        if (!Intrinsics.areEqual(title, newPersonFragmentArgs.title))
            return false;
        return true;
    }

    /**
     * Combines the fields as ((personHash * 31) + flag) * 31 + titleHash, using 0 for a null
     * person and 1 or 0 for the flag; for example, a null person, flag true and title "A" give ((0
     * * 31) + 1) * 31 + 65 = 96.
     */
    public int hashCode() {
        Person person;
        int hashValue;
        boolean isAddingToNewRound;

        person = this.person;
        hashValue = (person == null) ? 0 : person.hashCode();
        hashValue = hashValue * 31;
        isAddingToNewRound = this.isAddingToNewRound;
        if (this.isAddingToNewRound) isAddingToNewRound = true;

        return (((hashValue + (isAddingToNewRound ? 1 : 0)) * 31) + title.hashCode());
    }

    /**
     * Prints all three fields in declaration order; a null person appears as the text null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("NewPersonFragmentArgs(person=");
        builder.append(person);
        builder.append(", isAddingToNewRound=");
        builder.append(isAddingToNewRound);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(')');
        return builder.toString();
    }


    public static final class Companion {

        public Companion() {}
    }
}
