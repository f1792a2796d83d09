/*
 * Describes the navigation action from the new-person screen to the person screen, carrying a
 * Person and a title. A caller builds ActionNewPersonFragmentToPersonFragment with both values.
 * Whatever consumes it as NavDirections reads getActionId for the action to run and getArguments
 * for a Bundle holding the values under the keys person and title. equals and hashCode compare and
 * combine the same two fields.
 */
package app.people.newperson;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.pellavan.android.R;
import com.pellavan.android.data.model.person.Person;

import java.io.Serializable;

public final class NewPersonFragmentDirections {

        public static final Companion Companion = new Companion();


        public static final class ActionNewPersonFragmentToPersonFragment implements NavDirections {
            public final Person person;
            public final String title;

            public ActionNewPersonFragmentToPersonFragment(Person person, String title) {
                this.person = person;
                this.title = title;
            }

            public boolean equals(Object object) {
                if (this == object)
                    return true;
                if (!(object instanceof ActionNewPersonFragmentToPersonFragment))
                    return false;
                ActionNewPersonFragmentToPersonFragment actionNewPersonFragmentToPersonFragment = (ActionNewPersonFragmentToPersonFragment) object;
                if (!Intrinsics.areEqual(person, actionNewPersonFragmentToPersonFragment.person))
                    return false;
                if (!Intrinsics.areEqual(title, actionNewPersonFragmentToPersonFragment.title))
                    return false;
                return true;
            }

            public int hashCode() {
                // Throws NullPointerException when person or title is null, although equals
                // accepts nulls; with non-null fields the result is personHash * 31 + titleHash.
                return ((person.hashCode() * 31) + title.hashCode());
            }

            public String toString() {
                StringBuilder builder = new StringBuilder("ActionNewPersonFragmentToPersonFragment(person=");
                builder.append(person);
                builder.append(", title=");
                builder.append(this.title);
                builder.append(')');
                return builder.toString();
            }

            public Bundle getArguments() {
                Bundle bundle;

                bundle = new Bundle();
                // Parcelable is tried before Serializable, so a Person implementing both is stored
                // with putParcelable; the test is on the class and picks the same branch on every
                // call.
                if (Parcelable.class.isAssignableFrom(Person.class)) {
                    bundle.putParcelable("person", (Parcelable) (Person) person);
                } else if (Serializable.class.isAssignableFrom(Person.class)) {
                    bundle.putSerializable("person", (Serializable) (Object) person);
                } else {
                    throw new UnsupportedOperationException(Person.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // The title is stored as given, so a null title becomes a null String entry.
                bundle.putString("title", title);
                return bundle;
            }

            /**
             * Names the action in the navigation graph that these directions trigger.
             */
            public int getActionId()  {
                return R.id.action_new_person_fragment_to_person_fragment;
            }
        }


        public static final class Companion {
            public Companion() {}
        }


}
