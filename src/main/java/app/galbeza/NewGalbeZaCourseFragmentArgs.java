/*
 * Reads the course editor's single required argument, a non-null course, back out of a navigation
 * Bundle and wraps it in a value object whose equality, hashing and text depend on that course
 * alone.
 */
package app.galbeza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.Course;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewGalbeZaCourseFragmentArgs implements NavArgs {
  public static final Companion Companion = new Companion(null);

  public final Course course;

  public static final NewGalbeZaCourseFragmentArgs fromBundle(Bundle bundle) {
    // The class loader must be set before reading so the Bundle can recreate the app's own course
    // class.
    bundle.setClassLoader(NewGalbeZaCourseFragmentArgs.class.getClassLoader());
    // Checks run in order: key present, type storable, value non-null; a missing key and a stored
    // null both raise IllegalArgumentException, while an unsupported type raises
    // UnsupportedOperationException.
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
    return new NewGalbeZaCourseFragmentArgs(course);
  }

  public NewGalbeZaCourseFragmentArgs(Course course) {
    this.course = course;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof NewGalbeZaCourseFragmentArgs)) {
        return false;
    }
    NewGalbeZaCourseFragmentArgs that = (NewGalbeZaCourseFragmentArgs) object;
    if (!Intrinsics.areEqual(course, that.course)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals, which compares only the course.
    return course.hashCode();
  }

  @Override
  public String toString() {
    return "NewGalbeZaCourseFragmentArgs(course=" + course + ')';
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
