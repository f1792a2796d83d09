/*
 * Defines list entries that each expose a stable string id, with PersonItem wrapping a Person, its
 * click listener and a selection flag. PersonItem derives its id once from the person's id, and it
 * compares, hashes and prints all three fields, so two items are equal only when listener, person
 * and selection all match.
 */
package app.adapter;

import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {
    public abstract String getStableId();

    public ListItem() {
    }

    /**
     * The marker is ignored; this overload only lets subclasses call super with a null marker, as
     * PersonItem does.
     */
    public ListItem(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    public static final class PersonItem extends ListItem {
        public final AuthActionClickListener clickListener;

        public final Person person;

        public final boolean isSelected;

        public final String stableId;

        public PersonItem(AuthActionClickListener personListener, Person person, boolean isSelected) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            // A null listener or person fails here, before any field is set.
            Intrinsics.checkNotNullParameter(personListener, "clickListener");
            Intrinsics.checkNotNullParameter(person, "person");
            this.clickListener = personListener;
            this.person = person;
            this.isSelected = isSelected;
            // The id string is stored once at construction, so getStableId never recomputes it
            // from the person.
            String id = person.getId().toString();
            Intrinsics.checkNotNullExpressionValue(id, "person.id.toString()");
            this.stableId = id;
        }


        @Override
        public String getStableId() {
            return this.stableId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonItem)) {
                return false;
            }
            PersonItem personItem = (PersonItem) obj;
            if (!Intrinsics.areEqual(this.clickListener, personItem.clickListener)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.person, personItem.person)) {
                return false;
            }
            if (this.isSelected != personItem.isSelected) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines as ((listener * 31) + person) * 31 + flag, where flag is 1 when selected
            // and 0 otherwise; for hashes 2 and 5 with the item selected, that gives (62 + 5) * 31
            // + 1 = 2078.
            int a = this.clickListener.hashCode() * 31;
            int hashCode = this.person.hashCode();
            boolean z = this.isSelected;
            int i = 1;
            if (!z) {
                i = z ? 1 : 0;
            }
            return ((a + hashCode) * 31) + i;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PersonItem(clickListener=");
            sb.append(this.clickListener);
            sb.append(", person=");
            sb.append(this.person);
            sb.append(", isSelected=");
            sb.append(this.isSelected);
            sb.append(')');
            return sb.toString();
        }
    }

}
