/*
 * Defines the closed set of rows a new-round summary list can show, each with a string itemId.
 * Course, discipline-variant and discipline-category rows take their id from the ordinal of a
 * SummarySection constant, so each of those kinds has one fixed id. Score rows use the score's
 * UUID, so many can coexist. Every subclass hand-writes equals, hashCode and toString over all of
 * its constructor properties, the way a data class would.
 */
package newround.summary;

import android.content.Context;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.new_round.summary.SummarySection;

import app.filter.StatsViewModel.StatsItem.Totals;
import app.billing.ActionCallback;
import app.viewmodel.AuthActionClickListener;

import java.util.UUID;

sealed class SummaryItem {

    abstract val itemId: String

    class CourseItem(
        val courseId: UUID?,
        val titleText: String,
        val subtitleText: String,
        val clickListener: ActionCallback
    ) : SummaryItem() {

        /**
         * The id depends on the constant's position in SummarySection, so reordering that enum
         * changes it; every CourseItem gets the same id whatever its courseId.
         */
        override val itemId = SummarySection.COURSE.ordinal.toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CourseItem) return false
            if (courseId != other.courseId) return false
            if (titleText != other.titleText) return false
            if (subtitleText != other.subtitleText) return false
            // Listeners are compared with their own equals, so an item rebuilt with a new listener
            // instance that does not override equals is not equal to the old one.
            if (clickListener != other.clickListener) return false
            return true
        }

        override fun hashCode(): Int {
            // courseId is nullable; Kotlin's hashCode on a null receiver returns 0, so a missing
            // course still hashes.
            var hash = courseId.hashCode()
            // Each step multiplies by 31 and adds the next hash: with property hashes 1, 2, 3 and
            // 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
            hash = 31 * hash + titleText.hashCode()
            hash = 31 * hash + subtitleText.hashCode()
            hash = 31 * hash + clickListener.hashCode()
            return hash
        }

        override fun toString(): String {
            return ("CourseItem(" +
                    "courseId=$courseId, " +
                    "titleText=$titleText, " +
                    "subtitleText=$subtitleText, " +
                    "clickListener=$clickListener" +
                    ")")
        }
    }

    class DisciplineVariantItem(
        val context: Context,
        val clickListener: AuthActionClickListener,
        val discipline: Discipline
    ) : SummaryItem() {

        override val itemId = SummarySection.DISCIPLINE_VARIANT.ordinal.toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisciplineVariantItem) return false
            // The Context takes part in equality, so the same discipline shown with a different
            // Context counts as a different item.
            if (context != other.context) return false
            if (clickListener != other.clickListener) return false
            if (discipline != other.discipline) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = context.hashCode()
            hash = 31 * hash + clickListener.hashCode()
            hash = 31 * hash + discipline.hashCode()
            return hash
        }

        override fun toString(): String {
            return ("DisciplineVariantItem(" +
                    "context=$context, " +
                    "clickListener=$clickListener, " +
                    "discipline=$discipline" +
                    ")")
        }
    }

    class DisciplineCategoryItem(
        val clickListener: AuthActionClickListener,
        val disciplineCategory: Discipline.Category
    ) : SummaryItem() {

        /**
         * Fixed per kind like CourseItem's id, taken from the DISCIPLINE_CATEGORY ordinal.
         */
        override val itemId = SummarySection.DISCIPLINE_CATEGORY.ordinal.toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisciplineCategoryItem) return false
            if (clickListener != other.clickListener) return false
            if (disciplineCategory != other.disciplineCategory) return false
            return true
        }

        /**
         * Same 31-based combination as the other items, over only the listener and the category.
         */
        override fun hashCode(): Int {
            var hash = clickListener.hashCode()
            hash = 31 * hash + disciplineCategory.hashCode()
            return hash
        }

        override fun toString(): String {
            return ("DisciplineCategoryItem(" +
                    "clickListener=$clickListener, " +
                    "disciplineCategory=$disciplineCategory" +
                    ")")
        }
    }

    class ScoreItem(
        val context: Context,
        val scoreId: UUID,
        val discipline: Discipline,
        val personName: String,
        val personIsClubMember: Boolean,
        val totalsStats: Totals?,
        val firstStation: Station,
        val gauge: Gauge,
        val handicapDistance: HandicapDistance,
        val clickListener: AuthActionClickListener
    ) : SummaryItem() {

        /**
         * Unlike the section-based ids, this is unique per score, so several ScoreItem rows can
         * sit in one list with distinct ids.
         */
        override val itemId = scoreId.toString()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScoreItem) return false
            if (context != other.context) return false
            if (scoreId != other.scoreId) return false
            if (discipline != other.discipline) return false
            if (personName != other.personName) return false
            if (personIsClubMember != other.personIsClubMember) return false
            // totalsStats is the only nullable property here; != on nullable values treats two
            // nulls as equal.
            if (totalsStats != other.totalsStats) return false
            if (firstStation != other.firstStation) return false
            if (gauge != other.gauge) return false
            if (handicapDistance != other.handicapDistance) return false
            if (clickListener != other.clickListener) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = context.hashCode()
            hash = 31 * hash + scoreId.hashCode()
            hash = 31 * hash + discipline.hashCode()
            hash = 31 * hash + personName.hashCode()
            // The Boolean contributes 1 for true and 0 for false.
            hash = 31 * hash + (if (personIsClubMember) 1 else 0)
            // A null totalsStats contributes 0, keeping the hash consistent with equals.
            hash = 31 * hash + (totalsStats?.hashCode() ?: 0)
            hash = 31 * hash + firstStation.hashCode()
            hash = 31 * hash + gauge.hashCode()
            hash = 31 * hash + handicapDistance.hashCode()
            hash = 31 * hash + clickListener.hashCode()
            return hash
        }

        /**
         * Lists every property in declaration order, including context and clickListener.
         */
        override fun toString(): String {
            return ("ScoreItem(context=$context, " +
                    "scoreId=$scoreId, " +
                    "discipline=$discipline, " +
                    "personName=$personName, " +
                    "personIsClubMember=$personIsClubMember, " +
                    "totalsStats=$totalsStats, " +
                    "firstStation=$firstStation, " +
                    "gauge=$gauge, " +
                    "handicapDistance=$handicapDistance, " +
                    "clickListener=$clickListener)")
        }
    }
}
