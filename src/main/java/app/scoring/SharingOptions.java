/*
 * An immutable value holding the sharing choices: an optional list of person ids and flags for
 * individual style, several groups per page and totals. Equality, hashing and text cover all four
 * fields, and createDefault gives the starting choices.
 */
package app.scoring;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharingOptions {
    public static final SharingOptionsCompanion Companion = new SharingOptionsCompanion(null);
    public final boolean individualStyleEnabled;
    public final boolean multipleGroupsEnabled;
    /**
     * May be null; equals and hashCode treat null as a distinct value rather than failing.
     */
    public final List<UUID> personIds;
    public final boolean totalsEnabled;

    public SharingOptions(List<UUID> personIds, boolean isIndividualStyleEnabled, boolean isMultipleGroupsPerPageEnabled, boolean isTotalsEnabled) {
        this.personIds = personIds;
        this.individualStyleEnabled = isIndividualStyleEnabled;
        this.multipleGroupsEnabled = isMultipleGroupsPerPageEnabled;
        this.totalsEnabled = isTotalsEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SharingOptions)) {
            return false;
        } else {
            SharingOptions options = (SharingOptions) other;
            // The id lists are compared by content and order through null-safe equals, so equal
            // ids in a different order make two options unequal.
            if (!Intrinsics.areEqual(this.personIds, options.personIds)) {
                return false;
            } else if (this.individualStyleEnabled != options.individualStyleEnabled) {
                return false;
            } else if (this.multipleGroupsEnabled != options.multipleGroupsEnabled) {
                return false;
            } else {
                return this.totalsEnabled == options.totalsEnabled;
            }
        }
    }

    @Override
    public int hashCode() {
        List<UUID> ids = this.personIds;
        int result = (ids == null ? 0 : ids.hashCode()) * 31;
        // Each flag adds 1 when set and 0 otherwise before the next multiply by 31; for example,
        // null ids with only totals set hash to 1.
        result = (result + (this.individualStyleEnabled ? 1 : 0)) * 31;
        result = (result + (this.multipleGroupsEnabled ? 1 : 0)) * 31;
        return result + (this.totalsEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SharingOptions(personIds=");
        builder.append(this.personIds);
        builder.append(", isIndividualStyleEnabled=");
        builder.append(this.individualStyleEnabled);
        builder.append(", isMultipleGroupsPerPageEnabled=");
        builder.append(this.multipleGroupsEnabled);
        builder.append(", isTotalsEnabled=");
        builder.append(this.totalsEnabled);
        builder.append(')');
        return builder.toString();
    }

    public static final class SharingOptionsCompanion {
        public SharingOptionsCompanion(DefaultConstructorMarker constructorMarker) {
        }

        public final SharingOptions createDefault() {
            // No person list and every flag off; a null list is what RoundFilter and ScoreFilter
            // treat as no person restriction.
            return new SharingOptions(null, false, false, false);
        }
    }
}
