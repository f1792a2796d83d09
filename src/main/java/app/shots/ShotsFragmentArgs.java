/*
 * Carries three navigation arguments, a title, a discipline and a person, and rebuilds them from a
 * Bundle. fromBundle reads the keys in the order title, discipline, person. The first key that is
 * missing or maps to null throws IllegalArgumentException. A model type that is neither Parcelable
 * nor Serializable throws UnsupportedOperationException. equals, hashCode and toString cover all
 * three fields.
 */
package app.shots;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShotsFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);
    public final String title;
    public final Discipline discipline;
    public final Person person;

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final ShotsFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader so the Bundle can unmarshal the app's own Parcelable or
        // Serializable classes stored under discipline and person.
        bundle.setClassLoader(ShotsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        // containsKey is checked first, so an absent key and a key stored with a null value fail
        // with different messages.
        String string = bundle.getString("title");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("discipline")) {
            throw new IllegalArgumentException("Required argument \"discipline\" is missing and does not have an android:defaultValue");
        }
        // The test is on the Discipline class itself, not on the stored value, so it gives the
        // same result on every call.
        if (!Parcelable.class.isAssignableFrom(Discipline.class) && !Serializable.class.isAssignableFrom(Discipline.class)) {
            throw new UnsupportedOperationException(Discipline.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object. A stored value of another type fails this cast with
        // ClassCastException.
        Discipline discipline = (Discipline) bundle.get("discipline");
        if (discipline == null) {
            throw new IllegalArgumentException("Argument \"discipline\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("person")) {
            throw new IllegalArgumentException("Required argument \"person\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(Person.class) && !Serializable.class.isAssignableFrom(Person.class)) {
            throw new UnsupportedOperationException(Person.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Person person = (Person) bundle.get("person");
        if (person != null) {
            return new ShotsFragmentArgs(string, discipline, person);
        }
        throw new IllegalArgumentException("Argument \"person\" is marked as non-null but was passed a null value.");
    }

    /**
     * Performs no null checks. Only fromBundle rejects null arguments.
     */
    public ShotsFragmentArgs(String str, Discipline discipline, Person person) {
        this.title = str;
        this.discipline = discipline;
        this.person = person;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShotsFragmentArgs)) {
            return false;
        }
        ShotsFragmentArgs shotsFragmentArgs = (ShotsFragmentArgs) obj;
        // discipline is compared by reference. title and person go through areEqual, which also
        // accepts two nulls.
        return Intrinsics.areEqual(this.title, shotsFragmentArgs.title) && this.discipline == shotsFragmentArgs.discipline && Intrinsics.areEqual(this.person, shotsFragmentArgs.person);
    }

    public int hashCode() {
        // Combines the fields as (title * 31 + discipline) * 31 + person. An instance built
        // directly with a null field throws NullPointerException here.
        return this.person.hashCode() + ((this.discipline.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShotsFragmentArgs(title=");
        sb.append(this.title);
        sb.append(", discipline=");
        sb.append(this.discipline);
        sb.append(", person=");
        sb.append(this.person);
        sb.append(')');
        return sb.toString();
    }
}
