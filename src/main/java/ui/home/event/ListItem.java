/*
 * Defines the closed set of row models on the event screen: an event header, a header and person
 * rows for each sheet, a totals header with one totals row per person, and a trailing spacer. Each
 * row carries its display data plus a string from getItemKey that names the row independently of
 * its content. equals and hashCode compare content field by field, so a changed row keeps its key
 * but stops being equal. Single rows are keyed by their EventListRow ordinal, and sheet and person
 * rows by their UUIDs, so the keys of different row kinds never coincide.
 */
package ui.home.event;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import app.billing.ActionCallback;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.course.HashCombiner;
import com.pellavan.android.data.model.round.UuidHash;
import com.pellavan.android.ui.home.event.EventListRow;


import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Sealed, so the permits list gives the full set of row kinds, and code that branches on ListItem
 * can rely on exactly these six subclasses.
 */
public abstract sealed class ListItem permits ListItem.HeaderItem, ListItem.SheetHeaderItem, ListItem.TotalsHeaderItem, ListItem.TotalsRowItem, ListItem.SheetRowItem, ListItem.FabSpacerItem {
    /**
     * Every subclass computes its key once in its constructor and returns the stored string here.
     */
    public abstract String getItemKey();

    /**
     * Top row describing the event. eventId, title and location are checked for null on
     * construction, but clickListener is not; hashCode dereferences clickListener, so it must be
     * non-null before hashing.
     */
    public static final class HeaderItem extends ListItem {
        public final AuthActionClickListener clickListener;
        public final UUID eventId;
        public final String dateText;
        public final int numberOfGroups;
        public final String numberOfGroupsText;
        public final String title;
        public final String location;
        public final boolean isShared;
        public final String itemKey;

        public HeaderItem(AuthActionClickListener clickListener, UUID eventId, String dateText, int numberOfGroups, String numberOfGroupsText, String title, String location, boolean isShared) {
            super(null);
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(location, "location");
            this.clickListener = clickListener;
            this.eventId = eventId;
            this.dateText = dateText;
            this.numberOfGroups = numberOfGroups;
            this.numberOfGroupsText = numberOfGroupsText;
            this.title = title;
            this.location = location;
            this.isShared = isShared;
            // The key is only the Header ordinal with no event id, so two header rows in one list
            // would share a key.
            this.itemKey = String.valueOf(EventListRow.Header.ordinal());
        }

        @Override
        public String getItemKey() {
            return this.itemKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HeaderItem)) {
                return false;
            }
            HeaderItem headerItem = (HeaderItem) obj;
            // Every field takes part, including the listener and the display strings, so a new
            // listener instance or a reworded date makes two headers unequal even though their
            // keys match.
            if (!Intrinsics.areEqual(this.clickListener, headerItem.clickListener) || !Intrinsics.areEqual(this.eventId, headerItem.eventId) || !Intrinsics.areEqual(this.dateText, headerItem.dateText) || this.numberOfGroups != headerItem.numberOfGroups || !Intrinsics.areEqual(this.numberOfGroupsText, headerItem.numberOfGroupsText) || !Intrinsics.areEqual(this.title, headerItem.title) || !Intrinsics.areEqual(this.location, headerItem.location) || this.isShared != headerItem.isShared) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields from left to right with multiplier 31 through UuidHash.combine and
            // HashCombiner.combine; numberOfGroups is added as a plain int before the next
            // multiply.
            int result = this.clickListener.hashCode() * 31;
            int withEventId = UuidHash.combine(this.eventId, result, 31);
            int withGroups = (HashCombiner.combine(this.dateText, withEventId, 31) + this.numberOfGroups) * 31;
            int withGroupsText = HashCombiner.combine(this.numberOfGroupsText, withGroups, 31);
            int withTitle = HashCombiner.combine(this.title, withGroupsText, 31);
            int withLocation = HashCombiner.combine(this.location, withTitle, 31);
            int shared = this.isShared ? 1 : 0;
            // isShared is added last with no further multiply: a running value of 100 becomes 101
            // when shared and stays 100 otherwise.
            return withLocation + (shared != 0 ? 1 : shared);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("HeaderItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", eventId=");
            builder.append(this.eventId);
            builder.append(", dateText=");
            builder.append(this.dateText);
            builder.append(", numberOfGroups=");
            builder.append(this.numberOfGroups);
            builder.append(", numberOfGroupsText=");
            builder.append(this.numberOfGroupsText);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", location=");
            builder.append(this.location);
            builder.append(", isShared=");
            builder.append(this.isShared);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Header row for one sheet. context, clickListener and sheetId are checked for null;
     * columnHeaders is not, yet hashCode calls its hashCode, so it must be non-null before
     * hashing.
     */
    public static final class SheetHeaderItem extends ListItem {
        public final Context context;
        public final AuthActionClickListener clickListener;
        public final boolean isClickable;
        public final UUID sheetId;
        public final int sheetIndex;
        public final List<String> columnHeaders;
        public final String itemKey;

        public SheetHeaderItem(Context context, AuthActionClickListener clickListener, boolean isClickable, UUID sheetId, int sheetIndex, List<String> columnHeaders) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            this.context = context;
            this.clickListener = clickListener;
            this.isClickable = isClickable;
            this.sheetId = sheetId;
            this.sheetIndex = sheetIndex;
            this.columnHeaders = columnHeaders;
            // Keyed by the sheet id alone, a 36-character UUID string. That is shorter than this
            // sheet's person-row keys, which append a person id.
            String key = sheetId.toString();
            Intrinsics.checkNotNullExpressionValue(key, "sheetId.toString()");
            this.itemKey = key;
        }

        @Override
        public String getItemKey() {
            return this.itemKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SheetHeaderItem)) {
                return false;
            }
            SheetHeaderItem sheetHeaderItem = (SheetHeaderItem) obj;
            // The Context takes part in equality, so the same sheet header built with a different
            // Context is compared through that Context's equals.
            if (!Intrinsics.areEqual(this.context, sheetHeaderItem.context) || !Intrinsics.areEqual(this.clickListener, sheetHeaderItem.clickListener) || this.isClickable != sheetHeaderItem.isClickable || !Intrinsics.areEqual(this.sheetId, sheetHeaderItem.sheetId) || this.sheetIndex != sheetHeaderItem.sheetIndex || !Intrinsics.areEqual(this.columnHeaders, sheetHeaderItem.columnHeaders)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.context.hashCode() * 31;
            int withListener = (this.clickListener.hashCode() + result) * 31;
            int clickable = this.isClickable ? 1 : 0;
            int withClickable = (withListener + (clickable != 0 ? 1 : clickable)) * 31;
            // sheetIndex is added before the final multiply: if the value after sheetId is 10 and
            // the index is 2, this step gives (10 + 2) * 31 = 372, and then columnHeaders' hash is
            // added.
            int withIndex = (UuidHash.combine(this.sheetId, withClickable, 31) + this.sheetIndex) * 31;
            return this.columnHeaders.hashCode() + withIndex;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("SheetHeaderItem(context=");
            builder.append(this.context);
            builder.append(", clickListener=");
            builder.append(this.clickListener);
            builder.append(", isClickable=");
            builder.append(this.isClickable);
            builder.append(", sheetId=");
            builder.append(this.sheetId);
            builder.append(", sheetIndex=");
            builder.append(this.sheetIndex);
            builder.append(", columnHeaders=");
            builder.append(this.columnHeaders);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Header of the totals section; its only content is columnHeaders, and every instance shares
     * the TotalsHeader ordinal as its key.
     */
    public static final class TotalsHeaderItem extends ListItem {
        public final List<String> columnHeaders;
        public final String itemKey;

        public TotalsHeaderItem(List<String> columnHeaders) {
            super(null);
            this.columnHeaders = columnHeaders;
            this.itemKey = String.valueOf(EventListRow.TotalsHeader.ordinal());
        }

        @Override
        public String getItemKey() {
            return this.itemKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // The identity test is inverted here: a different object is equal only if it is a
                // TotalsHeaderItem with equal column headers.
                return (obj instanceof TotalsHeaderItem) && Intrinsics.areEqual(this.columnHeaders, ((TotalsHeaderItem) obj).columnHeaders);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // List.hashCode depends on element order, so reordering the headers changes equality
            // and hash together; columnHeaders must be non-null when hashed.
            return this.columnHeaders.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("TotalsHeaderItem(columnHeaders=");
            builder.append(this.columnHeaders);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * One person's row in the totals section. personId and personName are checked for null;
     * clickListener, an ActionCallback here, is not, but hashCode dereferences it.
     */
    public static final class TotalsRowItem extends ListItem {
        public final ActionCallback clickListener;
        public final UUID personId;
        public final String personName;
        public final boolean isClubMember;
        public final List<String> columnValues;
        public final boolean isLastPerson;
        public final String itemKey;

        public TotalsRowItem(ActionCallback clickListener, UUID personId, String personName, boolean isClubMember, List<String> columnValues, boolean isLastPerson) {
            super(null);
            Intrinsics.checkNotNullParameter(personId, "personId");
            Intrinsics.checkNotNullParameter(personName, "personName");
            this.clickListener = clickListener;
            this.personId = personId;
            this.personName = personName;
            this.isClubMember = isClubMember;
            this.columnValues = columnValues;
            this.isLastPerson = isLastPerson;
            // The key is the person's 36-character UUID text followed by the digits of the
            // TotalsRow ordinal. Its length is therefore at least 37 and never 72, so it cannot
            // match a sheet-header key (36) or a sheet-row key (72).
            this.itemKey = Intrinsics.stringPlus(personId.toString(), Integer.valueOf(EventListRow.TotalsRow.ordinal()));
        }

        @Override
        public String getItemKey() {
            return this.itemKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TotalsRowItem)) {
                return false;
            }
            TotalsRowItem totalsRowItem = (TotalsRowItem) obj;
            // isLastPerson takes part, so moving a person into or out of the last position breaks
            // equality while the key stays the same.
            if (!Intrinsics.areEqual(this.clickListener, totalsRowItem.clickListener) || !Intrinsics.areEqual(this.personId, totalsRowItem.personId) || !Intrinsics.areEqual(this.personName, totalsRowItem.personName) || this.isClubMember != totalsRowItem.isClubMember || !Intrinsics.areEqual(this.columnValues, totalsRowItem.columnValues) || this.isLastPerson != totalsRowItem.isLastPerson) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.clickListener.hashCode() * 31;
            int withPersonId = UuidHash.combine(this.personId, result, 31);
            int withName = HashCombiner.combine(this.personName, withPersonId, 31);
            int clubMember = this.isClubMember ? 1 : 0;
            int withClubMember = (withName + (clubMember != 0 ? 1 : clubMember)) * 31;
            int withValues = HashCombiner.combineHash(this.columnValues, withClubMember, 31);
            int lastPerson = this.isLastPerson ? 1 : 0;
            // The ternary is written the other way round from the isClubMember one but has the
            // same effect: it adds 1 for true and 0 for false.
            return withValues + (lastPerson == 0 ? lastPerson : 1);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("TotalsRowItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", personId=");
            builder.append(this.personId);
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
     * One person's row inside one sheet. clickListener, sheetId, personId and personName are
     * checked for null; columnValues is not.
     */
    public static final class SheetRowItem extends ListItem {
        public final AuthActionClickListener clickListener;
        public final boolean isClickable;
        public final UUID sheetId;
        public final UUID personId;
        public final String personName;
        public final boolean isClubMember;
        public final List<String> columnValues;
        public final boolean isLastPerson;
        public final String itemKey;

        public SheetRowItem(AuthActionClickListener clickListener, boolean isClickable, UUID sheetId, UUID personId, String personName, boolean isClubMember, List<String> columnValues, boolean isLastPerson) {
            super(null);
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");
            Intrinsics.checkNotNullParameter(sheetId, "sheetId");
            Intrinsics.checkNotNullParameter(personId, "personId");
            Intrinsics.checkNotNullParameter(personName, "personName");
            this.clickListener = clickListener;
            this.isClickable = isClickable;
            this.sheetId = sheetId;
            this.personId = personId;
            this.personName = personName;
            this.isClubMember = isClubMember;
            this.columnValues = columnValues;
            this.isLastPerson = isLastPerson;
            // stringPlus appends personId's text to sheetId's, giving a 72-character key made of
            // two 36-character UUIDs, so each sheet and person pair gets its own key.
            this.itemKey = Intrinsics.stringPlus(sheetId.toString(), personId);
        }

        @Override
        public String getItemKey() {
            return this.itemKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SheetRowItem)) {
                return false;
            }
            SheetRowItem sheetRowItem = (SheetRowItem) obj;
            if (!Intrinsics.areEqual(this.clickListener, sheetRowItem.clickListener) || this.isClickable != sheetRowItem.isClickable || !Intrinsics.areEqual(this.sheetId, sheetRowItem.sheetId) || !Intrinsics.areEqual(this.personId, sheetRowItem.personId) || !Intrinsics.areEqual(this.personName, sheetRowItem.personName) || this.isClubMember != sheetRowItem.isClubMember || !Intrinsics.areEqual(this.columnValues, sheetRowItem.columnValues) || this.isLastPerson != sheetRowItem.isLastPerson) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same fold as TotalsRowItem, with isClickable and sheetId mixed in ahead of personId;
            // because each step multiplies by 31, the result depends on field order.
            int result = this.clickListener.hashCode() * 31;
            int clickable = this.isClickable ? 1 : 0;
            int withClickable = (result + (clickable != 0 ? 1 : clickable)) * 31;
            int withSheetId = UuidHash.combine(this.sheetId, withClickable, 31);
            int withPersonId = UuidHash.combine(this.personId, withSheetId, 31);
            int withName = HashCombiner.combine(this.personName, withPersonId, 31);
            int clubMember = this.isClubMember ? 1 : 0;
            int withClubMember = (withName + (clubMember != 0 ? 1 : clubMember)) * 31;
            int withValues = HashCombiner.combineHash(this.columnValues, withClubMember, 31);
            int lastPerson = this.isLastPerson ? 1 : 0;
            return withValues + (lastPerson == 0 ? lastPerson : 1);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("SheetRowItem(clickListener=");
            builder.append(this.clickListener);
            builder.append(", isClickable=");
            builder.append(this.isClickable);
            builder.append(", sheetId=");
            builder.append(this.sheetId);
            builder.append(", personId=");
            builder.append(this.personId);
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
     * Trailing empty row. It overrides neither equals nor hashCode, so two spacers are equal only
     * when they are the same object, even though every spacer has the same key.
     */
    public static final class FabSpacerItem extends ListItem {
        public final String itemKey;

        public FabSpacerItem() {
            super(null);
            this.itemKey = String.valueOf(EventListRow.FabSpacer.ordinal());
        }

        @Override
        public String getItemKey() {
            return this.itemKey;
        }
    }

    /**
     * Every subclass calls super(null), which picks this overload because the other one takes no
     * argument; the marker is ignored.
     */
    public ListItem(DefaultConstructorMarker marker) {
    }

    /**
     * No-argument constructor; none of the subclasses shown calls it.
     */
    public ListItem() {
    }
}
