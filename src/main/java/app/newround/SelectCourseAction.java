package app.newround;

import com.pellavan.android.data.model.course.Course;

import core.Unit;

import functions.ActionHandler;

import support.PairActionBindingBase;

public final class SelectCourseAction extends PairActionBindingBase implements ActionHandler {
    public final Course course;
    public final NewRoundCourseViewModel viewModel;

    public SelectCourseAction(NewRoundCourseViewModel viewModel, Course course) {
        super(0);
        this.viewModel = viewModel;
        this.course = course;
    }

    /**
     * Hands the captured course to courseSelectedEvent, whose kind 1 observer opens the edit
     * screen for it.
     */
    @Override
    public Object invoke() {
        this.viewModel.courseSelectedEvent.j(this.course);
        return Unit.INSTANCE;
    }
}
