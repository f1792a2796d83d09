/*
 * A no-argument function object bound to one course. Invoking it posts that course as the view
 * model's course-selected event, which NewRoundCourseObserver turns into navigation to the editing
 * screen.
 */
package app.newround;

import com.pellavan.android.data.model.course.Course;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCourseAction extends Lambda implements Function0 {
    public final Course course;
    public final NewRoundCourseViewModel viewModel;

    public SelectCourseAction(NewRoundCourseViewModel viewModel, Course course) {
        super(0);
        this.viewModel = viewModel;
        this.course = course;
    }

    @Override
    public Object invoke() {
        this.viewModel.courseSelectedEvent.setValue(this.course);
        return Unit.INSTANCE;
    }
}
