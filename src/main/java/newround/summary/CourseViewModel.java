/*
 * Holds screen state for a course summary as LiveData fields for loading, the selected score id,
 * the wrapped course and completion, plus a mutable discipline and an AnalyticsTracker built from
 * the supplied Context. SummaryViewModelFactory creates it when its type is 0.
 */
package newround.summary;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.util.AnalyticsTracker;

import java.util.Objects;
import java.util.UUID;

public final class CourseViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<UUID> selectedScoreId = new MutableLiveData<>();
    public final MutableLiveData<CourseViewModel.CourseWrapper> courseWrapper = new MutableLiveData<>();
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();
    public Discipline discipline;
    public final AnalyticsTracker preferences;

    public CourseViewModel(Context context) {
        super();

        preferences = new AnalyticsTracker(context);
    }

    /**
     * Two wrappers are equal exactly when their courses are equal by Objects.equals, including
     * when both are null.
     */
    public static final class CourseWrapper {

        public final Course course;

        public CourseWrapper(Course course) {
            this.course = course;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CourseWrapper)) return false;
            if (!Objects.equals(course, ((CourseWrapper) o).course)) return false;
            return true;
        }

        public int hashCode() {
            // A null course hashes to 0, matching equals treating two nulls as equal.
            return course == null ? 0 : course.hashCode();
        }

        public String toString() {
            return "CourseWrapper(course=" + course + ')';
        }

    }
}
