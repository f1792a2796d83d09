/*
 * Defines the navigation actions that leave the people screen. Each action is a NavDirections that
 * pairs a fixed action id with a Bundle of its arguments. ToNewPersonAction carries an optional
 * person, an isAddingToNewRound flag and a title. ToPersonAction carries a person and a title, and
 * ToUpgradeAction carries the name of a highlighted feature. Every action is a value object:
 * equals, hashCode and toString all derive from its fields, so two actions built from equal
 * arguments compare equal. PeopleObserver builds these actions and passes them to
 * NavigationUtil.navigate.
 */
package people;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.person.Person;

import app.text.StringAppender;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PeopleFragmentDirections {

    public static final ConstructorMarker Companion = new ConstructorMarker(null);

    public static final class ConstructorMarker {

        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class ToNewPersonAction implements NavDirections {

        public final boolean isAddingToNewRound;

        /**
         * May be null; PeopleObserver passes null when it opens the screen for a brand-new person.
         */
        public final Person person;

        public final String title;

        public ToNewPersonAction(Person person2, boolean isAddingToNewRound2, String title2) {
            this.person = person2;
            this.isAddingToNewRound = isAddingToNewRound2;
            this.title = title2;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Person's class is fixed, so each call takes the same branch. Parcelable is tested
            // first, so a class that implements both interfaces is stored as a Parcelable. The
            // exception is thrown only if Person implements neither.
            if (Parcelable.class.isAssignableFrom(Person.class)) {
                result.putParcelable("person", this.person);
            } else if (Serializable.class.isAssignableFrom(Person.class)) {
                result.putSerializable("person", (Serializable) (Object) this.person);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // The string keys are the argument names the destination looks up; a value put under a
            // different key is not found.
            result.putBoolean("isAddingToNewRound", this.isAddingToNewRound);
            result.putString("title", this.title);
            return result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_people_fragment_to_new_person_fragment;
        }

        @Override // java.lang.Object
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            if (!(another instanceof ToNewPersonAction)) {
                return false;
            }
            ToNewPersonAction that = (ToNewPersonAction) another;
            // Intrinsics.areEqual treats two nulls as equal, so actions with a null person still
            // compare by their other fields.
            if (!Intrinsics.areEqual(this.person, that.person)) {
                return false;
            }
            if (this.isAddingToNewRound != that.isAddingToNewRound) {
                return false;
            }
            return Intrinsics.areEqual(this.title, that.title);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // A null person contributes 0. For example, with a null person, the flag true and the
            // title "T", the result is ((0*31)+1)*31 + 84 = 115.
            int result = this.person == null ? 0 : this.person.hashCode();
            int i = ((result * 31) + (this.isAddingToNewRound ? 1 : 0)) * 31;
            // The title is dereferenced directly, so it must be non-null or hashCode throws
            // NullPointerException.
            return i + this.title.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            // This produces, for example, "ActionPeopleFragmentToNewPersonFragment(person=null,
            // isAddingToNewRound=false, title=New)".
            return TextAppender.appendAndGet(new StringBuilder("ActionPeopleFragmentToNewPersonFragment(person=").append(this.person).append(", isAddingToNewRound=").append(this.isAddingToNewRound).append(", title="), this.title, ')');
        }
    }

    public static final class ToPersonAction implements NavDirections {

        public final Person person;

        public final String title;

        public ToPersonAction(Person person2, String title2) {
            this.person = person2;
            this.title = title2;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (Parcelable.class.isAssignableFrom(Person.class)) {
                // Uses the same Parcelable-then-Serializable choice as ToNewPersonAction, so the
                // destination receives the person in the same form.
                result.putParcelable("person", this.person);
            } else if (Serializable.class.isAssignableFrom(Person.class)) {
                result.putSerializable("person", (Serializable) (Object) this.person);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            result.putString("title", this.title);
            return result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_people_fragment_to_person_fragment;
        }

        @Override // java.lang.Object
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            if (!(another instanceof ToPersonAction)) {
                return false;
            }
            ToPersonAction that = (ToPersonAction) another;
            if (!Intrinsics.areEqual(this.person, that.person)) {
                return false;
            }
            return Intrinsics.areEqual(this.title, that.title);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Unlike ToNewPersonAction, this dereferences person, so both person and title must be
            // non-null here.
            int result = this.person.hashCode();
            return (result * 31) + this.title.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return TextAppender.appendAndGet(new StringBuilder("ActionPeopleFragmentToPersonFragment(person=").append(this.person).append(", title="), this.title, ')');
        }
    }

    public static final class ToUpgradeAction implements NavDirections {

        public final String highlightedFeature;

        public ToUpgradeAction(String highlightedFeature2) {
            this.highlightedFeature = highlightedFeature2;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // A null feature name is stored as a null string under the key, not left out.
            result.putString("highlightedFeature", this.highlightedFeature);
            return result;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_people_fragment_to_upgrade_fragment;
        }

        @Override // java.lang.Object
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            if (!(another instanceof ToUpgradeAction)) {
                return false;
            }
            ToUpgradeAction that = (ToUpgradeAction) another;
            return Intrinsics.areEqual(this.highlightedFeature, that.highlightedFeature);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // A null feature hashes to 0, which matches equals treating two null features as
            // equal.
            return this.highlightedFeature == null ? 0 : this.highlightedFeature.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return StringAppender.appendText(new StringBuilder("ActionPeopleFragmentToUpgradeFragment(highlightedFeature="), this.highlightedFeature, ')');
        }
    }
}
