package app.sharecode;

import app.billing.ActionCallback;
import app.viewmodel.AuthActionClickListener;

import com.pellavan.android.data.model.course.TextAppender;
import com.pellavan.android.data.model.round.UuidHash;

import com.pellavan.android.data.model.course.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract base for item value types, each of which must supply a key through getKey. Four
 * subclasses form the key from a one-letter prefix plus their title, code or action text, while
 * EventHeaderItem always returns "e". Equality and hash cover all of a subclass's fields, so keys
 * can coincide where equality differs: two ActionItems with the same text but different listeners
 * are unequal yet share a key. Subclasses call the marker constructor with null, and both base
 * constructors are empty.
 */
public abstract class Notice {

    public static final class PinnedNotice extends Notice {
        public final String title;

        public PinnedNotice(String title) {
            super(null);
            this.title = title;
        }

        @Override
        public String getKey() {
            // stringPlus concatenates, so the title "News" gives "s_News" and a null title gives
            // "s_null".
            return Intrinsics.stringPlus("s_", this.title);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PinnedNotice)) {
                return false;
            }
            return Intrinsics.areEqual(this.title, ((PinnedNotice) obj).title);
        }

        @Override
        public int hashCode() {
            // Calls hashCode on title directly, which relies on a non-null title even though the
            // constructor does not check it.
            return this.title.hashCode();
        }

        @Override
        public String toString() {
            return TextAppender.appendAndGet(new StringBuilder("SectionHeaderItem(title="), this.title, ')');
        }
    }

    public static final class ArchivedNotice extends Notice {
        public final String title;

        public ArchivedNotice(String title) {
            super(null);
            this.title = title;
        }

        @Override
        public String getKey() {
            // The "f_" prefix keeps this key apart from a PinnedNotice with the same title: "News"
            // gives "f_News", not "s_News".
            return Intrinsics.stringPlus("f_", this.title);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ArchivedNotice)) {
                return false;
            }
            return Intrinsics.areEqual(this.title, ((ArchivedNotice) obj).title);
        }

        @Override
        public int hashCode() {
            return this.title.hashCode();
        }

        @Override
        public String toString() {
            return TextAppender.appendAndGet(new StringBuilder("SectionFooterItem(title="), this.title, ')');
        }
    }

    public static final class CodeItem extends Notice {
        public final String code;

        public CodeItem(String code) {
            super(null);
            this.code = code;
        }

        @Override
        public String getKey() {
            // For example, the code "AB12" gives the key "c_AB12".
            return Intrinsics.stringPlus("c_", this.code);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CodeItem)) {
                return false;
            }
            return Intrinsics.areEqual(this.code, ((CodeItem) obj).code);
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        @Override
        public String toString() {
            return TextAppender.appendAndGet(new StringBuilder("CodeItem(code="), this.code, ')');
        }
    }

    public static final class ActionItem extends Notice {
        public final String actionText;
        public final ActionCallback clickListener;
        public final boolean isLastItem;

        public ActionItem(String actionText, ActionCallback action, boolean isLastItem) {
            super(null);
            // Only the listener is null-checked, yet hashCode also calls actionText.hashCode.
            Intrinsics.checkNotNullParameter(action, "clickListener");
            this.actionText = actionText;
            this.clickListener = action;
            this.isLastItem = isLastItem;
        }

        @Override
        public String getKey() {
            // The key ignores the listener and isLastItem, so changing either alters equality but
            // not the key.
            return Intrinsics.stringPlus("a_", this.actionText);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionItem)) {
                return false;
            }
            ActionItem actionItem = (ActionItem) obj;
            return Intrinsics.areEqual(this.actionText, actionItem.actionText) && Intrinsics.areEqual(this.clickListener, actionItem.clickListener) && this.isLastItem == actionItem.isLastItem;
        }

        @Override
        public int hashCode() {
            // Computes (listener hash + text hash × 31) × 31 + (1 if last, else 0); with a text
            // hash of 2, a listener hash of 5 and last set, that is (5 + 62) × 31 + 1 = 2078.
            return ((this.clickListener.hashCode() + (this.actionText.hashCode() * 31)) * 31) + (this.isLastItem ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder a = new StringBuilder("ActionItem(actionText=");
            a.append(this.actionText);
            a.append(", clickListener=");
            a.append(this.clickListener);
            a.append(", isLastItem=");
            return a.append(this.isLastItem).append(')').toString();
        }
    }

    public static final class EventHeaderItem extends Notice {
        public final AuthActionClickListener clickListener;
        public final String dateText;
        public final UUID eventId;
        public final String location;
        public final int numberOfGroups;
        public final String numberOfGroupsText;
        public final String title;
        /**
         * Constant, so any two headers share the key "e" even when their eventId values differ.
         */
        public final String viewType = "e";

        /**
         * Only eventId, title and location are null-checked; the listener, dateText and
         * numberOfGroupsText may be null as far as the constructor is concerned.
         */
        public EventHeaderItem(AuthActionClickListener authActionClickListener, UUID uuid, String dateText, int numberOfGroups, String numberOfGroupsText, String title, String location) {
            super(null);
            Intrinsics.checkNotNullParameter(uuid, "eventId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(location, "location");
            this.clickListener = authActionClickListener;
            this.eventId = uuid;
            this.dateText = dateText;
            this.numberOfGroups = numberOfGroups;
            this.numberOfGroupsText = numberOfGroupsText;
            this.title = title;
            this.location = location;
        }

        @Override
        public String getKey() {
            return this.viewType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EventHeaderItem)) {
                return false;
            }
            EventHeaderItem eventHeaderItem = (EventHeaderItem) obj;
            // viewType is left out of the comparison because it is the same for every instance.
            return Intrinsics.areEqual(this.clickListener, eventHeaderItem.clickListener) && Intrinsics.areEqual(this.eventId, eventHeaderItem.eventId) && Intrinsics.areEqual(this.dateText, eventHeaderItem.dateText) && this.numberOfGroups == eventHeaderItem.numberOfGroups && Intrinsics.areEqual(this.numberOfGroupsText, eventHeaderItem.numberOfGroupsText) && Intrinsics.areEqual(this.title, eventHeaderItem.title) && Intrinsics.areEqual(this.location, eventHeaderItem.location);
        }

        @Override
        public int hashCode() {
            // Folds in the listener, eventId, dateText, numberOfGroups, numberOfGroupsText, title
            // and location in that order, scaling by 31 at each step. It calls hashCode on the
            // listener and on location directly.
            return this.location.hashCode() + HashCombiner.combine(this.title, HashCombiner.combine(this.numberOfGroupsText, (HashCombiner.combine(this.dateText, UuidHash.combine(this.eventId, this.clickListener.hashCode() * 31, 31), 31) + this.numberOfGroups) * 31, 31), 31);
        }

        @Override
        public String toString() {
            StringBuilder a = new StringBuilder("EventHeaderItem(clickListener=");
            a.append(this.clickListener);
            a.append(", eventId=");
            a.append(this.eventId);
            a.append(", dateText=");
            a.append(this.dateText);
            a.append(", numberOfGroups=");
            a.append(this.numberOfGroups);
            a.append(", numberOfGroupsText=");
            a.append(this.numberOfGroupsText);
            a.append(", title=");
            a.append(this.title);
            a.append(", location=");
            return TextAppender.appendAndGet(a, this.location, ')');
        }
    }

    public Notice() {
    }

    public Notice(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Each subclass returns a prefix plus its title, code or action text, or a fixed value.
     */
    public abstract String getKey();
}
