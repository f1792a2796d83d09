/*
 * Defines the navigation actions that leave the person screen, each as an immutable NavDirections
 * value that names one action id and packs its fields into an argument Bundle. Person and
 * Discipline values go in with a Parcelable put if the class implements Parcelable, otherwise with
 * a Serializable put. If the class is neither, building the bundle throws
 * UnsupportedOperationException. Strings and booleans go in directly. equals and hashCode cover
 * all fields, so two actions built from equal values compare equal and hash alike.
 * PersonArgsObserver and PersonFragmentObserver construct these when their view-model events fire.
 */
package app.person.stats;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import app.text.StringAppender;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PersonFragmentDirections {
    /**
     * Same empty companion pattern: a private constructor and a single static instance.
     */
    public static final PersonFragmentDirections.Companion Companion = new PersonFragmentDirections.Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Opens the filter screen, passing only the person under the key "person".
     */
    public static final class ActionToFilterFragment implements NavDirections {
        public final Person person;

        public ActionToFilterFragment(Person person) {
            this.person = person;
        }

        /**
         * Equality depends on the person alone, using the null-safe Intrinsics.areEqual, so two
         * actions holding null persons are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PersonFragmentDirections.ActionToFilterFragment)) {
                return false;
            } else {
                PersonFragmentDirections.ActionToFilterFragment action = (PersonFragmentDirections.ActionToFilterFragment) other;
                return Intrinsics.areEqual(this.person, action.person);
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_person_fragment_to_filter_fragment;
        }

        /**
         * The receiving destination gets this bundle as its arguments, so the "person" key must
         * match the name it reads.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            Person person = this.person;
            // Person.class is fixed, so the same branch runs on every call; if Person implements
            // both interfaces, Parcelable is used.
            if (Parcelable.class.isAssignableFrom(Person.class)) {
                bundle.putParcelable("person", person);
            } else {
                if (!Serializable.class.isAssignableFrom(Person.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                // The cast through Object compiles whatever Person's declared type is; it runs
                // only after the check above confirms that Person is Serializable.
                bundle.putSerializable("person", (Serializable) (Object) person);
            }

            return bundle;
        }

        @Override
        public int hashCode() {
            // Unlike equals, this dereferences person and throws NullPointerException when it is
            // null.
            return this.person.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionPersonFragmentToFilterFragment(person=");
            builder.append(this.person);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Navigates by action_person_fragment_to_merge_people_fragment with the person under "person".
     * Its getArguments follows the same Parcelable-then-Serializable rule as the filter action.
     */
    public static final class ActionToTallaNixFragment implements NavDirections {
        public final Person person;

        public ActionToTallaNixFragment(Person person) {
            this.person = person;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PersonFragmentDirections.ActionToTallaNixFragment)) {
                return false;
            } else {
                PersonFragmentDirections.ActionToTallaNixFragment action = (PersonFragmentDirections.ActionToTallaNixFragment) other;
                return Intrinsics.areEqual(this.person, action.person);
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_person_fragment_to_merge_people_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            Person person = this.person;
            if (Parcelable.class.isAssignableFrom(Person.class)) {
                bundle.putParcelable("person", person);
            } else {
                if (!Serializable.class.isAssignableFrom(Person.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("person", (Serializable) (Object) person);
            }

            return bundle;
        }

        @Override
        public int hashCode() {
            return this.person.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionPersonFragmentToTallaNixFragment(person=");
            builder.append(this.person);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Opens the new-person screen with a person, a flag and a title. PersonFragmentObserver builds
     * it with isAddingToNewRound false and the edit_person string as the title.
     */
    public static final class ActionToNewPersonFragment implements NavDirections {
        public final Person person;
        public final boolean isAddingToNewRound;
        public final String title;

        public ActionToNewPersonFragment(Person person, boolean isAddingToNewRound, String title) {
            this.person = person;
            this.isAddingToNewRound = isAddingToNewRound;
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PersonFragmentDirections.ActionToNewPersonFragment)) {
                return false;
            } else {
                PersonFragmentDirections.ActionToNewPersonFragment action = (PersonFragmentDirections.ActionToNewPersonFragment) other;
                // Fields are compared in declaration order, and the comparison stops at the first
                // difference.
                if (!Intrinsics.areEqual(this.person, action.person)) {
                    return false;
                } else if (this.isAddingToNewRound != action.isAddingToNewRound) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.title, action.title);
                }
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_person_fragment_to_new_person_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            Person person = this.person;
            if (Parcelable.class.isAssignableFrom(Person.class)) {
                bundle.putParcelable("person", person);
            } else {
                if (!Serializable.class.isAssignableFrom(Person.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("person", (Serializable) (Object) person);
            }

            // The flag and title are always put, after the person; Bundle stores a null title as a
            // null string value.
            bundle.putBoolean("isAddingToNewRound", this.isAddingToNewRound);
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public int hashCode() {
            Person person = this.person;
            // Example: a null person with isAddingToNewRound true and title "A" gives (0*31 +
            // 1)*31 + 65 = 96. Only person is null-checked; a null title throws here.
            int result = (person == null ? 0 : person.hashCode()) * 31;
            int adding = this.isAddingToNewRound ? 1 : 0;
            result = (result + adding) * 31;
            return this.title.hashCode() + result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionPersonFragmentToNewPersonFragment(person=");
            builder.append(this.person);
            builder.append(", isAddingToNewRound=");
            builder.append(this.isAddingToNewRound);
            builder.append(", title=");
            return TextAppender.appendAndGet(builder, this.title, ')');
        }
    }

    /**
     * Opens the upgrade screen. highlightedFeature may be null, and equals, hashCode and
     * getArguments all accept that.
     */
    public static final class ActionToUpgradeFragment implements NavDirections {
        public final String highlightedFeature;

        public ActionToUpgradeFragment(String highlightedFeature) {
            this.highlightedFeature = highlightedFeature;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PersonFragmentDirections.ActionToUpgradeFragment)) {
                return false;
            } else {
                PersonFragmentDirections.ActionToUpgradeFragment action = (PersonFragmentDirections.ActionToUpgradeFragment) other;
                return Intrinsics.areEqual(this.highlightedFeature, action.highlightedFeature);
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_person_fragment_to_upgrade_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // When built by PersonFragmentObserver, this value is the VIEW_STATISTICS billing
            // feature's event name.
            bundle.putString("highlightedFeature", this.highlightedFeature);
            return bundle;
        }

        @Override
        public int hashCode() {
            String highlightedFeature = this.highlightedFeature;
            // A null feature hashes to 0, in line with the null-safe equals above.
            return highlightedFeature == null ? 0 : highlightedFeature.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionPersonFragmentToUpgradeFragment(highlightedFeature=");
            return StringAppender.appendText(builder, this.highlightedFeature, ')');
        }
    }

    /**
     * Opens the shots screen with a title, the discipline and the person; PersonArgsObserver
     * builds the title from the discipline's category.
     */
    public static final class ActionToShotsFragment implements NavDirections {
        public final String title;
        public final Discipline discipline;
        public final Person person;

        public ActionToShotsFragment(String title, Discipline discipline, Person person) {
            this.title = title;
            this.discipline = discipline;
            this.person = person;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PersonFragmentDirections.ActionToShotsFragment)) {
                return false;
            } else {
                PersonFragmentDirections.ActionToShotsFragment action = (PersonFragmentDirections.ActionToShotsFragment) other;
                if (!Intrinsics.areEqual(this.title, action.title)) {
                    return false;
                } else if (this.discipline != action.discipline) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.person, action.person);
                }
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_person_fragment_to_shotsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // Discipline goes through the same Parcelable-then-Serializable choice as Person,
            // under its own key "discipline", and is put before the person.
            if (Parcelable.class.isAssignableFrom(Discipline.class)) {
                bundle.putParcelable("discipline", this.discipline);
            } else {
                if (!Serializable.class.isAssignableFrom(Discipline.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Discipline.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("discipline", this.discipline);
            }

            if (Parcelable.class.isAssignableFrom(Person.class)) {
                bundle.putParcelable("person", this.person);
            } else {
                if (!Serializable.class.isAssignableFrom(Person.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(Person.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("person", (Serializable) (Object) this.person);
            }

            return bundle;
        }

        @Override
        public int hashCode() {
            // With title hash t, discipline hash d and person hash p, the result is (t*31 + d)*31
            // + p, in wrapping int arithmetic. A null in any field throws NullPointerException.
            int result = this.title.hashCode() * 31;
            result = (this.discipline.hashCode() + result) * 31;
            return this.person.hashCode() + result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ActionPersonFragmentToShotsFragment(title=");
            builder.append(this.title);
            builder.append(", discipline=");
            builder.append(this.discipline);
            builder.append(", person=");
            builder.append(this.person);
            builder.append(')');
            return builder.toString();
        }
    }
}
