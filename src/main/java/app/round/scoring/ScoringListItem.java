/*
 * Models the rows of a scoring list as a sealed type with two immutable variants, a header row for
 * one score and a shot row for one shot. Each variant derives a string key in its constructor and
 * returns it from getKey. Each also gives value equality, hashing and a readable toString over all
 * its constructor fields. The key depends only on scoreId or index, so two items can share a key
 * yet differ under equals.
 */
package app.round.scoring;

import android.content.Context;

import app.billing.ActionCallback;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.target_direction.TargetDirection;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

/**
 * Sealed so that only HeaderItem and ShotItem can extend it, which lets code handling items cover
 * exactly these two cases.
 */
public abstract sealed class ScoringListItem permits ScoringListItem.HeaderItem, ScoringListItem.ShotItem {
    public ScoringListItem(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public ScoringListItem() {
    }

    /**
     * Row key: the header's score UUID as text, or "shot_" followed by the shot index.
     */
    public abstract String getKey();

    /**
     * Header row for one score, carrying the person's name, the club membership flag and the
     * total.
     */
    public static final class HeaderItem extends ScoringListItem {
        public final UUID scoreId;
        public final String personName;
        public final boolean isClubMember;
        public final int total;
        public final String key;

        /**
         * A null scoreID or personName is rejected before any field is set. The key is
         * scoreID.toString(), so two headers for the same score share a key even if their totals
         * differ.
         */
        public HeaderItem(UUID scoreID, String personName, boolean isClubMember, int total) {
            super(null);
            Intrinsics.checkNotNullParameter(scoreID, "scoreID");
            Intrinsics.checkNotNullParameter(personName, "personName");
            this.scoreId = scoreID;
            this.personName = personName;
            this.isClubMember = isClubMember;
            this.total = total;
            String uuid = scoreID.toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "scoreID.toString()");
            this.key = uuid;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        /**
         * Value equality over scoreId, personName, isClubMember and total. The derived key is left
         * out because it follows from scoreId.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof HeaderItem)) return false;
            HeaderItem headerItem = (HeaderItem) other;
            if (!Intrinsics.areEqual(scoreId, headerItem.scoreId)) return false;
            if (!Intrinsics.areEqual(personName, headerItem.personName)) return false;
            if (isClubMember != headerItem.isClubMember) return false;
            if (total != headerItem.total) return false;
            return true;
        }

        /**
         * Combines the same four fields as equals with the multiply-by-31 scheme, so equal headers
         * hash alike.
         */
        @Override
        public int hashCode() {
            int result = scoreId.hashCode();
            result = 31 * result + personName.hashCode();
            result = 31 * result + (isClubMember ? 1 : 0);
            result = 31 * result + total;
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("HeaderItem(scoreID=");
            sb.append(scoreId);
            sb.append(", personName=");
            sb.append(personName);
            sb.append(", isClubMember=");
            sb.append(isClubMember);
            sb.append(", total=");
            sb.append(total);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Shot row holding the shot index, its result, an optional target direction, the discipline, a
     * cursor flag, a click callback and a Context.
     */
    public static final class ShotItem extends ScoringListItem {
        public final Context context;
        public final int index;
        public final ShotResult shotResult;
        public final TargetDirection targetDirection;
        public final Discipline discipline;
        public final boolean isWithCursor;
        public final ActionCallback clickListener;
        public final String key;

        /**
         * context, shotResult and discipline must be non-null, while targetDirection and
         * clickListener are not checked. The key is "shot_" plus index; for example, index 7 gives
         * "shot_7". Keys are therefore distinct only among shots with distinct indexes.
         */
        public ShotItem(Context context, int index, ShotResult shotResult, TargetDirection targetDirection, Discipline discipline, boolean isWithCursor, ActionCallback clickListener) {
            super(null);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(shotResult, "shotResult");
            Intrinsics.checkNotNullParameter(discipline, "discipline");
            this.context = context;
            this.index = index;
            this.shotResult = shotResult;
            this.targetDirection = targetDirection;
            this.discipline = discipline;
            this.isWithCursor = isWithCursor;
            this.clickListener = clickListener;
            this.key = Intrinsics.stringPlus("shot_", index);
        }

        @Override
        public String getKey() {
            return this.key;
        }

        /**
         * shotResult, targetDirection and discipline are compared by reference with !=. context
         * and clickListener go through the null-safe Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShotItem)) return false;
            ShotItem shotItem = (ShotItem) other;
            if (!Intrinsics.areEqual(context, shotItem.context)) return false;
            if (index != shotItem.index) return false;
            if (shotResult != shotItem.shotResult) return false;
            if (targetDirection != shotItem.targetDirection) return false;
            if (discipline != shotItem.discipline) return false;
            if (isWithCursor != shotItem.isWithCursor) return false;
            if (!Intrinsics.areEqual(clickListener, shotItem.clickListener)) return false;
            return true;
        }

        /**
         * Mixes all seven fields with the 31 multiplier, in the same order as equals; a null
         * targetDirection contributes 0.
         */
        @Override
        public int hashCode() {
            int result = context.hashCode();
            result = 31 * result + index;
            result = 31 * result + shotResult.hashCode();
            result = 31 * result + (targetDirection == null ? 0 : targetDirection.hashCode());
            result = 31 * result + discipline.hashCode();
            result = 31 * result + (isWithCursor ? 1 : 0);
            result = 31 * result + clickListener.hashCode();
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ShotItem(context=");
            sb.append(context);
            sb.append(", index=");
            sb.append(index);
            sb.append(", shotResult=");
            sb.append(shotResult);
            sb.append(", targetDirection=");
            sb.append(targetDirection);
            sb.append(", discipline=");
            sb.append(discipline);
            sb.append(", isWithCursor=");
            sb.append(isWithCursor);
            sb.append(", clickListener=");
            sb.append(clickListener);
            sb.append(')');
            return sb.toString();
        }
    }
}
