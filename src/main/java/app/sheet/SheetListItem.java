/*
 * Models the rows of a sheet screen as one sealed family of six item types, each giving a string
 * stable id through getStableId(). Single rows (header, totals header, new-round button) derive
 * the id from the ordinal of a SheetRowType constant. Per-person and per-round rows derive it from
 * UUID strings, so their ids stay fixed when the values shown change. The data-bearing items
 * define value equality over all their fields, with a matching hashCode and a bracketed toString,
 * so two items with the same id but changed content compare unequal.
 */
package app.sheet;

import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.ui.home.sheet.SheetRowType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.UUID;

/**
 * The permits clause closes the family, so a switch or instanceof chain over these six subclasses
 * covers every item.
 */
public abstract sealed class SheetListItem permits SheetListItem.HeaderItem, SheetListItem.TotalsHeaderItem, SheetListItem.TotalsRowItem, SheetListItem.RoundHeaderItem, SheetListItem.RoundRowItem, SheetListItem.NewRoundButtonItem {
    /**
     * Identity of the row independent of its content; each subclass builds it once in a field
     * initializer or constructor and returns it unchanged.
     */
    public abstract String getStableId();

    public SheetListItem() {
    }

    /**
     * Top row of the sheet, holding its id, date text, round count and its text, title, location
     * and a click listener.
     */
    public static final class HeaderItem extends SheetListItem {
        public final AuthActionClickListener clickListener;
        public final UUID sheetId;
        public final String dateText;
        public final int numberOfRounds;
        public final String numberOfRoundsText;
        public final String title;
        public final String location;
        /**
         * Uses the Header constant's ordinal as a decimal string; for example, an ordinal of 0
         * gives "0". Every HeaderItem therefore shares one id, so two of them can never be told
         * apart by id.
         */
        public final String stableId = String.valueOf(SheetRowType.Header.ordinal());

        /**
         * Only sheetId, title and location are checked for null; clickListener, dateText and
         * numberOfRoundsText may be null here.
         */
        public HeaderItem(AuthActionClickListener clickListener, UUID sheetId, String dateText, int numberOfRounds, String numberOfRoundsText, String title, String location) {
            super();
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(location, "location");
            this.clickListener = clickListener;
            this.sheetId = sheetId;
            this.dateText = dateText;
            this.numberOfRounds = numberOfRounds;
            this.numberOfRoundsText = numberOfRoundsText;
            this.title = title;
            this.location = location;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof SheetListItem.HeaderItem)) {
                    return false;
                } else {
                    SheetListItem.HeaderItem other = (SheetListItem.HeaderItem) object;
                    if (!Intrinsics.areEqual(this.clickListener, other.clickListener)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.sheetId, other.sheetId)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.dateText, other.dateText)) {
                        return false;
                    } else if (this.numberOfRounds != other.numberOfRounds) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.numberOfRoundsText, other.numberOfRoundsText)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.title, other.title)) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.location, other.location);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Folds the same seven fields as equals with multiplier 31, so equal items hash alike,
            // and overflow wraps silently. Each reference field is dereferenced directly, so
            // hashing needs clickListener, dateText and numberOfRoundsText to be non-null even
            // though the constructor allows null.
            int result = this.clickListener.hashCode();
            result = (result * 31 + this.sheetId.hashCode()) * 31 + this.dateText.hashCode();
            return (((result * 31 + this.numberOfRounds) * 31 + this.numberOfRoundsText.hashCode()) * 31 + this.title.hashCode()) * 31 + this.location.hashCode();
        }

        @Override
        public String toString() {
            // Renders every field in the form HeaderItem(clickListener=..., sheetId=..., ...),
            // with null fields printed as null by StringBuilder.
            StringBuilder builder = new StringBuilder();
            builder.append("HeaderItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", sheetId=");
            builder.append(this.sheetId);
            builder.append(", dateText=");
            builder.append(this.dateText);
            builder.append(", numberOfRounds=");
            builder.append(this.numberOfRounds);
            builder.append(", numberOfRoundsText=");
            builder.append(this.numberOfRoundsText);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", location=");
            builder.append(this.location);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Row holding the totals column headers; the list is its only content and is not null-checked.
     */
    public static final class TotalsHeaderItem extends SheetListItem {
        public final List<String> columnHeaders;
        /**
         * Ordinal-based like the header id, so every TotalsHeaderItem shares one id.
         */
        public final String stableId = String.valueOf(SheetRowType.TotalsHeader.ordinal());

        public TotalsHeaderItem(List<String> columnHeaders) {
            super();
            this.columnHeaders = columnHeaders;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof SheetListItem.TotalsHeaderItem)) {
                return false;
            } else {
                // Equality delegates to the lists' own equals, which under the List contract means
                // the same size and pairwise equal elements in order.
                return Intrinsics.areEqual(this.columnHeaders, ((SheetListItem.TotalsHeaderItem) object).columnHeaders);
            }
        }

        @Override
        public int hashCode() {
            // Dereferences columnHeaders, so hashing needs a non-null list even though equals
            // accepts two null lists as equal.
            return this.columnHeaders.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("TotalsHeaderItem(columnHeaders=");
            builder.append(this.columnHeaders);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * One person's totals row, keyed by person. isLastPerson is part of equality, so moving a
     * person to or from the end changes the item without changing its id.
     */
    public static final class TotalsRowItem extends SheetListItem {
        public final UUID personID;
        public final String personName;
        public final boolean isClubMember;
        public final List<String> columnValues;
        public final boolean isLastPerson;
        public final String stableId;

        public TotalsRowItem(UUID personID, String personName, boolean isClubMember, List<String> columnValues, boolean isLastPerson) {
            super();
            Intrinsics.checkNotNullParameter(personID, "personID");
            Intrinsics.checkNotNullParameter(personName, "personName");
            this.personID = personID;
            this.personName = personName;
            this.isClubMember = isClubMember;
            this.columnValues = columnValues;
            this.isLastPerson = isLastPerson;
            // The UUID's 36-character text becomes the id, so the same person keeps one id across
            // rebuilds.
            String id = personID.toString();
            Intrinsics.checkNotNullExpressionValue(id, "personID.toString()");
            this.stableId = id;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof SheetListItem.TotalsRowItem)) {
                    return false;
                } else {
                    // Both booleans are compared with plain ==. References use areEqual, so a null
                    // columnValues equals only another null.
                    SheetListItem.TotalsRowItem other = (SheetListItem.TotalsRowItem) object;
                    if (!Intrinsics.areEqual(this.personID, other.personID)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.personName, other.personName)) {
                        return false;
                    } else if (this.isClubMember != other.isClubMember) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.columnValues, other.columnValues)) {
                        return false;
                    } else {
                        return this.isLastPerson == other.isLastPerson;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines the five fields in the order equals checks them, with multiplier 31. For
            // example, with result r from the id and name, isClubMember true, list hash h and
            // isLastPerson false, the value is ((r*31 + 1)*31 + h)*31 + 0. columnValues is
            // dereferenced, so it must be non-null to hash.
            int result = this.personID.hashCode() * 31 + this.personName.hashCode();
            // Booleans count as 1 or 0
            int clubMember = this.isClubMember ? 1 : 0;
            int lastPerson = this.isLastPerson ? 1 : 0;

            return ((result * 31 + clubMember) * 31 + this.columnValues.hashCode()) * 31 + lastPerson;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("TotalsRowItem(personID=");
            builder.append(this.personID);
            builder.append(", personName=");
            builder.append(this.personName);
            builder.append(", isClubMember=");
            builder.append(this.isClubMember);
            builder.append(", columnValues=");
            builder.append(this.columnValues);
            builder.append(", isLastPerson=");
            builder.append(this.isLastPerson);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Heading row for one round. All four constructor arguments are required to be non-null, so
     * unlike HeaderItem its hashCode cannot meet a null field.
     */
    public static final class RoundHeaderItem extends SheetListItem {
        public final AuthActionClickListener clickListener;
        public final UUID roundId;
        public final int roundNumber;
        public final String disciplineText;
        public final String stableId;

        public RoundHeaderItem(AuthActionClickListener clickListener, UUID roundId, int roundNumber, String disciplineText) {
            super();
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            Intrinsics.checkNotNullParameter(roundId, "roundId");
            Intrinsics.checkNotNullParameter(disciplineText, "disciplineText");
            this.clickListener = clickListener;
            this.roundId = roundId;
            this.roundNumber = roundNumber;
            this.disciplineText = disciplineText;
            // Keyed by the round's UUID text alone, so the heading keeps its id when roundNumber
            // or disciplineText change.
            String id = roundId.toString();
            Intrinsics.checkNotNullExpressionValue(id, "roundId.toString()");
            this.stableId = id;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof SheetListItem.RoundHeaderItem)) {
                    return false;
                } else {
                    SheetListItem.RoundHeaderItem other = (SheetListItem.RoundHeaderItem) object;
                    if (!Intrinsics.areEqual(this.clickListener, other.clickListener)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.roundId, other.roundId)) {
                        return false;
                    } else if (this.roundNumber != other.roundNumber) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.disciplineText, other.disciplineText);
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Applies the same 31-multiplier fold over the four fields that equals compares, with
            // roundNumber added as its raw int value.
            int result = this.clickListener.hashCode();
            return ((result * 31 + this.roundId.hashCode()) * 31 + this.roundNumber) * 31 + this.disciplineText.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RoundHeaderItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", roundId=");
            builder.append(this.roundId);
            builder.append(", roundNumber=");
            builder.append(this.roundNumber);
            builder.append(", disciplineText=");
            builder.append(this.disciplineText);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * One person's entry within a round. Every reference field is null-checked, and equality
     * covers all seven fields, including the listener, total and isLastPerson.
     */
    public static final class RoundRowItem extends SheetListItem {
        public final AuthActionClickListener clickListener;
        public final UUID roundId;
        public final UUID personId;
        public final String personName;
        public final boolean isClubMember;
        public final int total;
        public final boolean isLastPerson;
        /**
         * Built from the two UUID strings back to back, giving 72 characters, so it cannot equal
         * the 36-character ids of the totals and round-heading rows or the short ordinal-based
         * ids.
         */
        public final String stableId;

        public RoundRowItem(AuthActionClickListener clickListener, UUID roundId, UUID personId, String personName, boolean isClubMember, int total, boolean isLastPerson) {
            super();
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            Intrinsics.checkNotNullParameter(roundId, "roundId");
            Intrinsics.checkNotNullParameter(personId, "personId");
            Intrinsics.checkNotNullParameter(personName, "personName");
            this.clickListener = clickListener;
            this.roundId = roundId;
            this.personId = personId;
            this.personName = personName;
            this.isClubMember = isClubMember;
            this.total = total;
            this.isLastPerson = isLastPerson;
            // Unique per round and person
            this.stableId = roundId.toString() + personId;
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                if (!(object instanceof SheetListItem.RoundRowItem)) {
                    return false;
                } else {
                    SheetListItem.RoundRowItem other = (SheetListItem.RoundRowItem) object;
                    if (!Intrinsics.areEqual(this.clickListener, other.clickListener)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.roundId, other.roundId)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.personId, other.personId)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.personName, other.personName)) {
                        return false;
                    } else if (this.isClubMember != other.isClubMember) {
                        return false;
                    } else if (this.total != other.total) {
                        return false;
                    } else {
                        return this.isLastPerson == other.isLastPerson;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            // Hashes the listener, both UUIDs, the name, the club flag, the total and the last
            // flag in that order. Booleans enter as 1 or 0 and total as its raw value, matching
            // the order that equals checks.
            int result = this.clickListener.hashCode();
            int clubMember = this.isClubMember ? 1 : 0;
            result = (((result * 31 + this.roundId.hashCode()) * 31 + this.personId.hashCode()) * 31 + this.personName.hashCode()) * 31 + clubMember;
            int lastPerson = this.isLastPerson ? 1 : 0;
            return ((result * 31 + this.total) * 31 + lastPerson);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RoundRowItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", roundId=");
            builder.append(this.roundId);
            builder.append(", personId=");
            builder.append(this.personId);
            builder.append(", personName=");
            builder.append(this.personName);
            builder.append(", isClubMember=");
            builder.append(this.isClubMember);
            builder.append(", total=");
            builder.append(this.total);
            builder.append(", isLastPerson=");
            builder.append(this.isLastPerson);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Action row with no data. It overrides neither equals nor hashCode, so two instances compare
     * by identity even though they share one id.
     */
    public static final class NewRoundButtonItem extends SheetListItem {
        /**
         * Ordinal-based like the other single rows, so the id is identical for every instance.
         */
        public final String stableId = String.valueOf(SheetRowType.NewRoundButton.ordinal());

        public NewRoundButtonItem() {
            super();
        }

        @Override
        public String getStableId() {
            return this.stableId;
        }
    }

}
