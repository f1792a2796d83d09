/*
 * Pairs a person with a flag telling whether a score refers to them, for display in the search
 * results. Equality and hashing depend on both fields, so the same person with a different flag
 * counts as a different value.
 */
package app.adapter;

import com.pellavan.android.data.model.person.Person;

import java.util.Objects;

public final class SelectablePerson {

    public final Person person;

    public final boolean isSelected;

    public SelectablePerson(Person person, boolean isSelected) {
        this.person = person;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectablePerson)) {
            return false;
        } else {
            SelectablePerson object = (SelectablePerson)other;
            if (!Objects.equals(person, object.person)) {
                return false;
            } else {
                return isSelected == object.isSelected;
            }
        }
    }

    @Override
    public int hashCode() {
        // Requires a non-null person, since person.hashCode() is called directly. The flag then
        // adds 1 or 0 to the result times 31.
        int result = person.hashCode();
        result = result * 31 + (this.isSelected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectablePerson(person=" + person + ", isSelected=" + isSelected + ')';
    }
}
