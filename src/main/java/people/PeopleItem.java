/*
 * Models the rows of the people list. A row is an abstract item exposing an id and a person. Its
 * only shown subtype, PersonItem, wraps one Person and takes its id from that person's id as a
 * string. Equality and hashing of a PersonItem depend only on the wrapped person.
 */
package people;

import com.pellavan.android.data.model.person.Person;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PeopleItem {

    public PeopleItem() {
    }

    public abstract String getId();

    public abstract Person getPerson();

    /**
     * PersonItem calls this constructor with super(null); it only delegates to the no-argument
     * constructor.
     */
    public PeopleItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class PersonItem extends PeopleItem {

        public final String id;

        public final Person person;

        public PersonItem(Person person2) {
            super(null);
            Intrinsics.checkNotNullParameter(person2, "person");
            this.person = person2;
            // The id is computed once, at construction. It does not follow later changes to the
            // person's id.
            String uuid = person2.getId().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "person.id.toString()");
            this.id = uuid;
        }

        @Override // people.PeopleItem
        public String getId() {
            return this.id;
        }

        @Override // people.PeopleItem
        public Person getPerson() {
            return this.person;
        }

        @Override // java.lang.Object
        public boolean equals(Object another) {
            if (this == another) {
                return true;
            }
            if (!(another instanceof PersonItem)) {
                return false;
            }
            // Only the person is compared; the cached id is not, so it follows from the person.
            return Intrinsics.areEqual(this.person, ((PersonItem) another).person);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.person.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return new StringBuilder("PersonItem(person=").append(this.person).append(')').toString();
        }
    }
}
