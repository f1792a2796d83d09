/*
 * Describes the navigation action from the course editor to the station editor, packing the chosen
 * station and the current course snapshot into a Bundle under fixed keys. Equality and hashing
 * cover both arguments, so two actions with equal station and course are interchangeable.
 */
package app.galbeza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.station.Station;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewGalbeZaCourseDirections {
  public static final Companion Companion = new Companion(null);

  /**
   * Built by GalbeZaObserver with either the next station computed from the used stations or the
   * station the user selected.
   */
  public static final class ToStationEditDirections implements NavDirections {
    public final Station station;

    public final Course course;

    public ToStationEditDirections(Station station, Course course) {
      this.station = station;
      this.course = course;
    }

    @Override
    public int getActionId() {
      // The action id must exist in the navigation graph that hosts the course editor, or
      // navigating with this object fails.
      return R.id.action_new_round_edit_course_fragment_to_new_round_edit_station_fragment;
    }

    @Override
    public Bundle getArguments() {
      // The keys "station" and "course" must match the ones
      // NewGalbeZaStationFragmentArgs.fromBundle reads.
      Bundle __outBundle = new Bundle();
      // Parcelable is tried before Serializable, so a type that implements both is written as a
      // parcel; a type that implements neither makes this method throw rather than return a
      // partial bundle.
      if (Parcelable.class.isAssignableFrom(Station.class)) {
        __outBundle.putParcelable("station", (Parcelable) Parcelable.class.cast(station));
      } else if (Serializable.class.isAssignableFrom(Station.class)) {
        __outBundle.putSerializable("station", (Serializable) Serializable.class.cast(station));
      } else {
        throw new UnsupportedOperationException(Station.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
      if (!(object instanceof ToStationEditDirections)) {
          return false;
      }
      ToStationEditDirections that = (ToStationEditDirections) object;
      // Station is compared by value.
      if (!Intrinsics.areEqual(station, that.station)) {
        return false;
      }
      if (!Intrinsics.areEqual(course, that.course)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: a station hash of 2 and a course hash of 5 give 2 * 31 + 5 = 67.
      int result = station.hashCode() * 31;
      return course.hashCode() + result;
    }

    @Override
    public String toString() {
      return "ActionNewGalbeZaCourseFragmentToNewGalbeZaStationFragment(station=" + station
          + ", course=" + course
          + ')';
    }

  }

  /**
   * Holds no members; it only backs the static Companion field.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
