/*
 * Pairs a PersonInfo with the selected flag inherited from ExportRow; equality and hash use both,
 * so toggling selection makes a row unequal to its earlier state.
 */
package ui.export;

import java.util.Objects;

/**
 * A person of the export list with whether they are selected for the export.
 */
public final class PersonRow extends ExportRow {
    public final PersonInfo person;

    public PersonRow(PersonInfo person, boolean selected) {
        super(selected);
        this.person = person;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PersonRow)) {
            return false;
        }
        PersonRow row = (PersonRow) other;
        // The instanceof check keeps any other ExportRow subclass unequal even when its selected
        // flag matches.
        return Objects.equals(person, row.person) && selected == row.selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(person, selected);
    }

    @Override
    public String toString() {
        return "PersonRow(person=" + person + ", selected=" + selected + ')';
    }
}
