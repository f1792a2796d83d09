/*
 * Rebuilds the station editor's two required arguments, a station and a course, from the
 * navigation Bundle written by the course editor's action, and validates each in turn. The
 * resulting value object compares, hashes and prints both fields.
 */
package app.galbeza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.station.Station;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewGalbeZaStationFragmentArgs implements NavArgs {
  public static final Companion Companion = new Companion(null);

  public final Station station;

  public final Course course;

  public static final NewGalbeZaStationFragmentArgs fromBundle(Bundle bundle) {
    // Set first so the Bundle unparcels the app's Station and Course classes with the right
    // loader.
    bundle.setClassLoader(NewGalbeZaStationFragmentArgs.class.getClassLoader());
    // The station is fully validated before the course is looked at, so a bundle missing both
    // reports the station first.
    if (!bundle.containsKey("station")) {
      throw new IllegalArgumentException("Required argument \"station\" is missing and does not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(Station.class) && !Serializable.class.isAssignableFrom(Station.class)) {
      throw new UnsupportedOperationException(Station.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    Station station = (Station) bundle.get("station");
    if (station == null) {
      throw new IllegalArgumentException("Argument \"station\" is marked as non-null but was passed a null value.");
    }
    // Runs the same three checks as for the station: presence, storable type and non-null value.
    if (!bundle.containsKey("course")) {
      throw new IllegalArgumentException("Required argument \"course\" is missing and does not have an android:defaultValue");
    }
    if (!Parcelable.class.isAssignableFrom(Course.class) && !Serializable.class.isAssignableFrom(Course.class)) {
      throw new UnsupportedOperationException(Course.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    Course course = (Course) bundle.get("course");
    if (course == null) {
      throw new IllegalArgumentException("Argument \"course\" is marked as non-null but was passed a null value.");
    }
    return new NewGalbeZaStationFragmentArgs(station, course);
  }

  /**
   * Takes both values as given; only fromBundle checks them.
   */
  public NewGalbeZaStationFragmentArgs(Station station, Course course) {
    this.station = station;
    this.course = course;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof NewGalbeZaStationFragmentArgs)) {
        return false;
    }
    NewGalbeZaStationFragmentArgs that = (NewGalbeZaStationFragmentArgs) object;
    // The station is compared by reference with ==, while the course goes through areEqual, which
    // calls equals.
    if (station != that.station) {
      return false;
    }
    if (!Intrinsics.areEqual(course, that.course)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a station hash of 3 and a course hash of 4 give 3 * 31 + 4 = 97.
    int result = station.hashCode() * 31;
    return course.hashCode() + result;
  }

  @Override
  public String toString() {
    return "NewGalbeZaStationFragmentArgs(station=" + station
        + ", course=" + course
        + ')';
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
