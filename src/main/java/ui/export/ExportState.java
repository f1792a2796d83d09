/*
 * Holds the export list's data, the person rows and three nullable option flags, and compares it
 * by value. equals and hashCode cover all four fields, so two states built from equal lists and
 * equal flags are equal, and toString prints every field.
 */
package ui.export;

import java.util.List;
import java.util.Objects;

/**
 * What the export list shows: the person rows and the three option switches. A null option is
 * not offered for this export and gets no switch.
 */
public final class ExportState {
    public final List<PersonRow> people;
    public final Boolean totals;
    public final Boolean fewerPages;
    public final Boolean individualStyle;

    public ExportState(List<PersonRow> people, Boolean totals, Boolean fewerPages, Boolean individualStyle) {
        this.people = people;
        this.totals = totals;
        this.fewerPages = fewerPages;
        this.individualStyle = individualStyle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExportState)) {
            return false;
        }
        ExportState state = (ExportState) other;
        // Objects.equals treats two nulls as equal, so two states that both leave an option
        // unoffered match; the people lists compare element by element through List.equals and
        // PersonRow.equals.
        return Objects.equals(people, state.people) && Objects.equals(totals, state.totals)
                && Objects.equals(fewerPages, state.fewerPages) && Objects.equals(individualStyle, state.individualStyle);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null options and hashes the same fields equals compares,
        // keeping the two consistent.
        return Objects.hash(people, totals, fewerPages, individualStyle);
    }

    @Override
    public String toString() {
        return "ExportState(people=" + people + ", totals=" + totals + ", fewerPages=" + fewerPages
                + ", individualStyle=" + individualStyle + ')';
    }
}
