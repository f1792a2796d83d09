/*
 * Describes the navigation action from the new-round course screen to the course editing screen,
 * carrying one Course. getArguments writes it under the "course" key that
 * NewRoundCourseFragmentArgs.fromBundle reads back, and getActionId names the action resource the
 * NavController follows.
 */
package app.newround;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewRoundCourseFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment implements NavDirections {
        /**
         * The course passed on to the editing screen; for a new round, NewRoundCourseObserver
         * builds it as a blank Course.
         */
        public final Course course;

        public ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment(Course course) {
            this.course = course;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Parcelable is tried first, so a Course that is both Parcelable and Serializable is
            // written with putParcelable.
            if (Parcelable.class.isAssignableFrom(Course.class)) {
                bundle.putParcelable("course", this.course);
            } else if (Serializable.class.isAssignableFrom(Course.class)) {
                bundle.putSerializable("course", (Serializable) (Object) this.course);
            } else {
                // Reached only when Course is neither, and then every call fails, whatever the
                // course value.
                throw new UnsupportedOperationException(Intrinsics.stringPlus(Course.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_new_round_course_fragment_to_new_round_edit_course_fragment;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment)) {
                return false;
            }
            return Intrinsics.areEqual(this.course, ((ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment) obj).course);
        }

        public int hashCode() {
            return this.course.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment(course=");
            builder.append(this.course);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
