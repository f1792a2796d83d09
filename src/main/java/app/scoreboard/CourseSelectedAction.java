/*
 * Kotlin one-argument function that takes a Course and sets it on the scoring view model reached
 * through the lazy round view model. EditTextConfirmListener passes it as the onSaved callback
 * when a course is saved from the name dialog.
 */
package app.scoreboard;

import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.ui.home.scoring.ScoringFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.round.RoundViewModel;

public final class CourseSelectedAction extends Lambda implements Function1 {
    public CourseSelectedAction(Lazy<RoundViewModel> roundViewModel) {
        super(1);
        this.roundViewModel = roundViewModel;
    }

    @Override
    public Object invoke(Object o) {
        // A non-Course argument fails this cast, and a null one is rejected by the check below.
        Course newCourse = (Course) o;
        Intrinsics.checkNotNullParameter(newCourse, "newCourse");
        ScoringFragment.scoringViewModel(roundViewModel).setCourse(newCourse);
        return Unit.INSTANCE;
    }


    public final Lazy<RoundViewModel> roundViewModel;
}
