/*
 * Reads the navigation argument of the new-round course screen from a Bundle and wraps the Course
 * found under the "course" key. The key must be present, though its value may be null, and Course
 * must be Parcelable or Serializable for the read to go ahead; equality and hashing follow that
 * one field.
 */
package app.newround;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.pellavan.android.data.model.course.Course;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewRoundCourseFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final Course course;

    public static final NewRoundCourseFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Lets the bundle unparcel a Course with this app's class loader; without it a Parcelable
        // value could fail to load.
        bundle.setClassLoader(NewRoundCourseFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("course")) {
            throw new IllegalArgumentException("Required argument \"course\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Course.class) || Serializable.class.isAssignableFrom(Course.class)) {
            Course course = (Course) bundle.get("course");
            return new NewRoundCourseFragmentArgs(course);
        } else {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Course.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    public NewRoundCourseFragmentArgs(Course course) {
        this.course = course;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewRoundCourseFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.course, ((NewRoundCourseFragmentArgs) obj).course);
    }

    public int hashCode() {
        Course course = this.course;
        // A null course hashes to 0, which matches equals, since areEqual treats two null courses
        // as equal.
        return course == null ? 0 : course.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NewRoundCourseFragmentArgs(course=");
        builder.append(this.course);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
