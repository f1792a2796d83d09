/*
 * Immutable value holding one new round's discipline, its score list, per-person totals keyed by
 * UUID, and an optional course. Equality, hashing and text are built from all four fields, so two
 * summaries with the same contents compare as equal.
 */
package newround.summary;

import app.filter.StatsViewModel;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.score.Score;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class NewRoundSummary {
    public final Discipline discipline;
    public final List<Score> scores;
    public final Map<UUID, StatsViewModel.StatsItem.Totals> personIdToTotalsStats;
    public final Course course;

    public NewRoundSummary(Discipline discipline, List<Score> scores,
            Map<UUID, StatsViewModel.StatsItem.Totals> personIdToTotalsStats, Course course) {
        this.discipline = discipline;
        this.scores = scores;
        this.personIdToTotalsStats = personIdToTotalsStats;
        this.course = course;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewRoundSummary)) {
            return false;
        }
        NewRoundSummary other = (NewRoundSummary) o;
        // Discipline is compared by identity, not by equals, so two summaries match only when they
        // share the same discipline instance.
        if (discipline != other.discipline) {
            return false;
        }
        if (!Objects.equals(scores, other.scores)) {
            return false;
        }
        if (!Objects.equals(personIdToTotalsStats, other.personIdToTotalsStats)) {
            return false;
        }
        if (!Objects.equals(course, other.course)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with a factor of 31. Discipline and scores are
        // dereferenced, so both must be non-null here, while stats and course count as 0 when
        // null.
        int result = this.discipline.hashCode() * 31;
        int withScores = (result + scores.hashCode()) * 31;
        Map<UUID, StatsViewModel.StatsItem.Totals> stats = this.personIdToTotalsStats;
        int withStats = (withScores + (stats == null ? 0 : stats.hashCode())) * 31;
        Course course = this.course;
        // Example: with a discipline hash of 1, a scores hash of 2 and both other fields null, the
        // result is ((1·31+2)·31+0)·31+0 = 31713.
        return withStats + (course != null ? course.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("NewRoundSummary(discipline=").append(discipline).append(", scores=").append(scores)
                .append(", personIdToTotalsStats=").append(personIdToTotalsStats).append(", course=").append(course)
                .append(')').toString();
    }
}
