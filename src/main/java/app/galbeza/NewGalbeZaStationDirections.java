/*
 * Describes the navigation action from the station editor back to the course editor, carrying only
 * the updated course under the key the course editor's argument reader expects.
 */
package app.galbeza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewGalbeZaStationDirections {
  public static final Companion Companion = new Companion(null);

  /**
   * The course is fixed at construction and read again on every getArguments call.
   */
  public static final class ToCourseEditDirections implements NavDirections {
    public final Course course;

    public ToCourseEditDirections(Course course) {
      this.course = course;
    }

    @Override
    public int getActionId() {
      // The target must be reachable from the station editor in the navigation graph, or
      // navigating with this action fails.
      return R.id.action_new_round_edit_station_fragment_to_new_round_edit_course_fragment;
    }

    @Override
    public Bundle getArguments() {
      // The key "course" must match the one NewGalbeZaCourseFragmentArgs.fromBundle reads.
      Bundle __outBundle = new Bundle();
      // Parcelable wins over Serializable; a course type with neither makes getArguments throw
      // instead of returning a bundle without the required key.
      if (Parcelable.class.isAssignableFrom(Course.class)) {
        __outBundle.putParcelable("course", (Parcelable) Parcelable.class.cast(course));
      } else if (Serializable.class.isAssignableFrom(Course.class)) {
        __outBundle.putSerializable("course", (Serializable) Serializable.class.cast(course));
      } else {
        throw new UnsupportedOperationException(Course.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      return __outBundle;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (!(object instanceof ToCourseEditDirections)) {
          return false;
      }
      ToCourseEditDirections that = (ToCourseEditDirections) object;
      if (!Intrinsics.areEqual(course, that.course)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Depends only on the course, matching equals.
      return course.hashCode();
    }

    @Override
    public String toString() {
      return "ActionNewGalbeZaStationFragmentToNewGalbeZaCourseFragment(course=" + course
          + ')';
    }

  }

  /**
   * Empty holder behind the static Companion field.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
