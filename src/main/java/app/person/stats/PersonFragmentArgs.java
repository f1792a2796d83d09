/*
 * Holds the two arguments the person screen is opened with, a Person and a title, and rebuilds
 * them from a Bundle. fromBundle checks each key in turn and throws on the first missing,
 * unsupported or null value. equals, hashCode and toString work by value over both fields.
 */
package app.person.stats;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PersonFragmentArgs implements NavArgs {
    public static final PersonFragmentArgs.Companion Companion = new PersonFragmentArgs.Companion();
    public final Person person;
    public final String title;

    public static final PersonFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader lets the bundle unmarshal the app's Person class when it is
        // read below.
        bundle.setClassLoader(PersonFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: person key, Person's type, person value, title key, title
        // value. For a bundle holding a valid person but no title key, the title-missing exception
        // is the one thrown.
        if (!bundle.containsKey("person")) {
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(Person.class) && !Serializable.class.isAssignableFrom(Person.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        } else {
            Person person = (Person) bundle.get("person");
            if (person == null) {
                throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("title")) {
                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            } else {
                String title = bundle.getString("title");
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                } else {
                    return new PersonFragmentArgs(person, title);
                }
            }
        }
    }

    /**
     * The constructor does no null checks; only fromBundle enforces non-null fields.
     */
    public PersonFragmentArgs(Person person, String title) {
        this.person = person;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PersonFragmentArgs)) {
            return false;
        } else {
            PersonFragmentArgs args = (PersonFragmentArgs) other;
            if (!Intrinsics.areEqual(this.person, args.person)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, args.title);
            }
        }
    }

    @Override
    public int hashCode() {
        // Dereferences both fields, so it throws NullPointerException if either one is null.
        return this.person.hashCode() * 31 + this.title.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PersonFragmentArgs(person=");
        builder.append(this.person);
        builder.append(", title=");
        return TextAppender.appendAndGet(builder, this.title, ')');
    }

    /**
     * Empty holder: the private constructor means the static Companion field is the only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
