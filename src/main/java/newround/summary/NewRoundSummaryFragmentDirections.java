/*
 * Builds the navigation actions that lead out of the new-round summary screen. The scoring action
 * carries an event, sheet, round and cursor, the score action carries a score and a nav graph id,
 * and the course action carries a course. Each action packs its fields into a Bundle under fixed
 * keys and pairs it with a destination action id from R. Actions are compared field by field, so
 * two actions with equal arguments are equal and hash alike.
 */
package newround.summary;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.cursor.Cursor;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;

import java.io.Serializable;
import java.util.Objects;

public final class NewRoundSummaryFragmentDirections {
  public static final Companion Companion = new Companion(null);

  /**
   * Carries four arguments, any of which may be null; equals treats two null fields as equal, and
   * hashCode counts a null field as 0.
   */
  public static final class ActionToScoringFragment implements NavDirections {
    public final Event event;
    public final Sheet sheet;
    public final Round round;
    public final Cursor cursor;

    /**
     * References are stored as given, and nothing is checked until getArguments runs.
     */
    public ActionToScoringFragment(Event event, Sheet sheet, Round round, Cursor cursor) {
      this.event = event;
      this.sheet = sheet;
      this.round = round;
      this.cursor = cursor;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The argument's declared type is tested rather than its value, so a null field still takes
      // the Parcelable or Serializable branch and is put into the bundle under its key.
      if (Parcelable.class.isAssignableFrom(Event.class)) {
        bundle.putParcelable("event", event);
      } else {
        // A type that is neither Parcelable nor Serializable makes the whole call throw
        // UnsupportedOperationException, and no bundle is returned.
        if (!Serializable.class.isAssignableFrom(Event.class)) {
          throw new UnsupportedOperationException(Event.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // The cast goes through Object so that it compiles even when the declared type is not
        // statically known to be Serializable; the check above ensures the cast holds at run time.
        bundle.putSerializable("event", (Serializable) (Object) event);
      }
      if (Parcelable.class.isAssignableFrom(Sheet.class)) {
        bundle.putParcelable("sheet", sheet);
      } else {
        if (!Serializable.class.isAssignableFrom(Sheet.class)) {
          throw new UnsupportedOperationException(Sheet.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("sheet", (Serializable) (Object) sheet);
      }
      if (Parcelable.class.isAssignableFrom(Round.class)) {
        bundle.putParcelable("round", round);
      } else {
        if (!Serializable.class.isAssignableFrom(Round.class)) {
          throw new UnsupportedOperationException(Round.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("round", (Serializable) (Object) round);
      }
      if (Parcelable.class.isAssignableFrom(Cursor.class)) {
        bundle.putParcelable("cursor", cursor);
      } else {
        if (!Serializable.class.isAssignableFrom(Cursor.class)) {
          throw new UnsupportedOperationException(Cursor.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("cursor", (Serializable) (Object) cursor);
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      // Returns the resource id of the summary-to-scoring action; getArguments supplies the bundle
      // that goes with it.
      return R.id.action_new_round_summary_fragment_to_scoring_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ActionToScoringFragment)) {
        return false;
      }
      ActionToScoringFragment that = (ActionToScoringFragment) object;
      if (!Objects.equals(event, that.event)) {
        return false;
      }
      if (!Objects.equals(sheet, that.sheet)) {
        return false;
      }
      if (!Objects.equals(round, that.round)) {
        return false;
      }
      if (!Objects.equals(cursor, that.cursor)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      Event event = this.event;
      // Each field's hash, or 0 for null, is added and then multiplied by 31 in turn; for example,
      // hashes 1, 2, 3 and 4 give ((1·31+2)·31+3)·31+4 = 31810.
      int result = (event == null ? 0 : event.hashCode()) * 31;
      Sheet sheet = this.sheet;
      result = (result + (sheet == null ? 0 : sheet.hashCode())) * 31;
      Round round = this.round;
      result = (result + (round == null ? 0 : round.hashCode())) * 31;
      Cursor cursor = this.cursor;
      return result + (cursor != null ? cursor.hashCode() : 0);
    }

    @Override
    public String toString() {
      // The text uses the longer action name rather than the class name, followed by each field.
      return new StringBuilder("ActionNewRoundSummaryFragmentToScoringFragment(event=").append(event)
          .append(", sheet=").append(sheet).append(", round=").append(round).append(", cursor=").append(cursor)
          .append(')').toString();
    }
  }

  /**
   * Pairs a score with a navigation graph id; the id travels as a plain int under the key
   * "navGraphId".
   */
  public static final class ActionToNewRoundScoreFragment implements NavDirections {
    public final Score score;
    public final int navGraphId;

    public ActionToNewRoundScoreFragment(Score score, int navGraphId) {
      this.score = score;
      this.navGraphId = navGraphId;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (Parcelable.class.isAssignableFrom(Score.class)) {
        bundle.putParcelable("score", score);
      } else {
        if (!Serializable.class.isAssignableFrom(Score.class)) {
          throw new UnsupportedOperationException(Score.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("score", (Serializable) (Object) score);
      }
      // A primitive int needs no Parcelable or Serializable check and is always written.
      bundle.putInt("navGraphId", navGraphId);
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_new_round_summary_fragment_to_new_round_score_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ActionToNewRoundScoreFragment)) {
        return false;
      }
      ActionToNewRoundScoreFragment that = (ActionToNewRoundScoreFragment) object;
      if (!Objects.equals(score, that.score)) {
        return false;
      }
      // The score is compared with equals and the graph id by value, and both must match.
      return navGraphId == that.navGraphId;
    }

    @Override
    public int hashCode() {
      // The score is dereferenced directly, so hashing needs a non-null score; for example, a
      // score hash of 5 and a navGraphId of 7 give 5·31+7 = 162.
      return score.hashCode() * 31 + navGraphId;
    }

    @Override
    public String toString() {
      return new StringBuilder("ActionNewRoundSummaryFragmentToNewRoundScoreFragment(score=")
          .append(score).append(", navGraphId=").append(navGraphId).append(')').toString();
    }
  }

  /**
   * Carries only the course, which may be null; a null course hashes to 0.
   */
  public static final class ActionToNewRoundCourseFragment implements NavDirections {
    public final Course course;

    public ActionToNewRoundCourseFragment(Course course) {
      this.course = course;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Uses the same Parcelable-then-Serializable choice as the other actions, under the key
      // "course".
      if (Parcelable.class.isAssignableFrom(Course.class)) {
        bundle.putParcelable("course", course);
      } else {
        if (!Serializable.class.isAssignableFrom(Course.class)) {
          throw new UnsupportedOperationException(Course.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("course", (Serializable) (Object) course);
      }
      return bundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_new_round_summary_fragment_to_new_round_course_fragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ActionToNewRoundCourseFragment)) {
        return false;
      }
      ActionToNewRoundCourseFragment that = (ActionToNewRoundCourseFragment) object;
      // A null course on both sides counts as equal.
      if (!Objects.equals(course, that.course)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      Course course = this.course;
      return course == null ? 0 : course.hashCode();
    }

    @Override
    public String toString() {
      return new StringBuilder("ActionNewRoundSummaryFragmentToNewRoundCourseFragment(course=")
          .append(course).append(')').toString();
    }
  }

  /**
   * Holds no state or methods; its single shared instance is created once with a null marker.
   */
  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
  }
}
