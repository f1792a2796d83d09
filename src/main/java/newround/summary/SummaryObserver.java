/*
 * Turns one-shot LiveData events into navigation away from the summary screen, with the type given
 * at construction picking the event. Type 0 reacts to a Boolean flag by opening scoring and
 * clearing loading. Every other type reacts to a course wrapper by opening the course screen with
 * its course and clearing courseWrapper. Clearing to null lets the null checks ignore the
 * resulting notification, so each event navigates only once.
 */
package newround.summary;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.ui.home.new_round.summary.NewRoundSummaryFragment;

import app.navigation.NavigationUtil;

public final class SummaryObserver implements Observer {
    public final int type;
    public final NewRoundSummaryFragment fragment;

    @Override
    public final void onChanged(Object o) {
        // type 0 observes the scoring navigation flag, any other type the course navigation event
        switch (type) {
            case 0:
                {
                    NewRoundSummaryFragment fragment = this.fragment;
                    Boolean navigate = (Boolean) o;
                    // Any non-null Boolean, false included, triggers navigation.
                    if (navigate != null) {
                        NavController controller = NavHostFragment.findNavController(fragment);
                        NavigationUtil.navigateSafely(controller, R.id.new_round_summary_fragment,
                                new NewRoundSummaryFragmentDirections.ActionToScoringFragment(null, null, null, null));
                        CourseViewModel viewModel = fragment.viewModel;
                        viewModel.loading.setValue(null);
                    }
                    return;
                }
            default:
                {
                    NewRoundSummaryFragment fragment = this.fragment;
                    CourseViewModel.CourseWrapper courseWrapper = (CourseViewModel.CourseWrapper) o;
                    if (courseWrapper != null) {
                        NavController controller = NavHostFragment.findNavController(fragment);
                        // The wrapper's course is forwarded as it is.
                        Course course = courseWrapper.course;
                        NavigationUtil.navigateSafely(controller, R.id.new_round_summary_fragment,
                                new NewRoundSummaryFragmentDirections.ActionToNewRoundCourseFragment(course));
                        CourseViewModel viewModel = fragment.viewModel;
                        viewModel.courseWrapper.setValue(null);
                    }
                    return;
                }
        }
    }

    /**
     * Type is not range-checked: any value other than 0 selects the course branch.
     */
    public SummaryObserver(NewRoundSummaryFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
