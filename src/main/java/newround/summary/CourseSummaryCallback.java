/*
 * Passes a summary's course to the adapter's click listener, invoked as a one-argument function,
 * whenever an action fires on that entry.
 */
package newround.summary;

import com.pellavan.android.data.model.course.Course;

import app.billing.ActionCallback;
import app.viewmodel.AuthActionClickListener;

public final class CourseSummaryCallback implements ActionCallback {
    public final NewRoundSummaryAdapter owner;
    public final NewRoundSummary summary;

    @Override
    public void onAction() {
        // The listener is looked up on each call rather than stored, so the callback keeps no
        // listener of its own.
        AuthActionClickListener listener = owner.getOnPersonRemoved();
        Course course = summary.course;
        ((kotlin.jvm.functions.Function1) listener.clickListener).invoke(course);
    }

    public CourseSummaryCallback(NewRoundSummaryAdapter owner, NewRoundSummary summary) {
        this.owner = owner;
        this.summary = summary;
    }
}
