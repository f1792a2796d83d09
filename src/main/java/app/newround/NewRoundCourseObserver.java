/*
 * Turns the one-shot LiveData events of the new-round course view model into screen actions, with
 * one observer class serving four events picked by kind. Kind 0 starts a new round with a blank
 * course and kind 1 opens the chosen course, and both navigate to the course editing screen; kind
 * 2 navigates up, and any other kind shows the error text as a toast. Each branch clears its event
 * by setting it back to null. Because setValue calls active observers at once, the re-entrant call
 * sees null and returns without acting.
 */
package app.newround;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;

import com.pellavan.android.R;
import com.pellavan.android.data.model.course.Course;
import com.pellavan.android.ui.home.new_round.summary.course.NewRoundCourseFragment;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

public final class NewRoundCourseObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 is new round, 1 is course selected, 2 is navigate up, and
     * any other value is the error toast. It must match the LiveData the observer is attached to,
     * since each branch casts the value to its own type.
     */
    public final int kind;
    public final NewRoundCourseFragment fragment;
    public final NewRoundCourseViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewRoundCourseFragment newRoundCourseFragment = this.fragment;
                NewRoundCourseViewModel newRoundCourseViewModel = this.viewModel;
                Boolean bool = (Boolean) obj;
                int defaultFlag = NewRoundCourseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(newRoundCourseFragment, "this$0");
                Intrinsics.checkNotNullParameter(newRoundCourseViewModel, "$viewModel");
                // Only null is skipped; the Boolean's value is never tested, so false starts a new
                // round just as true does.
                if (bool != null) {
                    bool.booleanValue();
                    NavController navController = NavHostFragment.findNavController(newRoundCourseFragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    NewRoundCourseFragmentDirections.Companion companion = NewRoundCourseFragmentDirections.Companion;
                    UUID randomUUID = UUID.randomUUID();
                    Intrinsics.checkNotNullExpressionValue(randomUUID, "randomUUID()");
                    java.util.List empty = CollectionsKt.emptyList();
                    Date date = new Date();
                    // A fresh course with a random UUID, two null fields, empty lists, an empty
                    // string and the current time, handed to the editing screen to fill in.
                    Course course = new Course(randomUUID, null, null, empty, empty, "", empty, date, empty);
                    Objects.requireNonNull(companion);
                    NavigationUtil.navigateSafely(navController, R.id.new_round_course_fragment, new NewRoundCourseFragmentDirections.ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment(course));
                    // Clearing the event stops it from firing again, for example when the observer
                    // is attached anew and LiveData hands it the last value.
                    newRoundCourseViewModel.newRoundEvent.setValue(null);
                    return;
                }
                return;
            case 1:
                NewRoundCourseFragment newRoundCourseFragment2 = this.fragment;
                NewRoundCourseViewModel newRoundCourseViewModel2 = this.viewModel;
                Course selectedCourse = (Course) obj;
                int defaultFlag2 = NewRoundCourseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(newRoundCourseFragment2, "this$0");
                Intrinsics.checkNotNullParameter(newRoundCourseViewModel2, "$viewModel");
                if (selectedCourse != null) {
                    NavController navController2 = NavHostFragment.findNavController(newRoundCourseFragment2);
                    Intrinsics.checkExpressionValueIsNotNull(navController2, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(NewRoundCourseFragmentDirections.Companion);
                    // The selected course is passed on as it is, through the same action used for
                    // a new round.
                    NavigationUtil.navigateSafely(navController2, R.id.new_round_course_fragment, new NewRoundCourseFragmentDirections.ActionNewRoundCourseFragmentToNewGalbeZaCourseFragment(selectedCourse));
                    newRoundCourseViewModel2.courseSelectedEvent.setValue(null);
                    return;
                }
                return;
            case 2:
                NewRoundCourseFragment newRoundCourseFragment3 = this.fragment;
                NewRoundCourseViewModel newRoundCourseViewModel3 = this.viewModel;
                Boolean bool2 = (Boolean) obj;
                int defaultFlag3 = NewRoundCourseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(newRoundCourseFragment3, "this$0");
                Intrinsics.checkNotNullParameter(newRoundCourseViewModel3, "$viewModel");
                if (bool2 != null) {
                    bool2.booleanValue();
                    NavController navController3 = NavHostFragment.findNavController(newRoundCourseFragment3);
                    Intrinsics.checkExpressionValueIsNotNull(navController3, "NavHostFragment.findNavController(this)");
                    // Leaves the course list; NewRoundCourseViewModel.onCourseSelected is what
                    // sets this event.
                    navController3.navigateUp();
                    newRoundCourseViewModel3.navigateUpEvent.setValue(null);
                    return;
                }
                return;
            default:
                Fragment hostFragment = this.fragment;
                NewRoundCourseViewModel newRoundCourseViewModel4 = this.viewModel;
                String str = (String) obj;
                int defaultFlag4 = NewRoundCourseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Intrinsics.checkNotNullParameter(newRoundCourseViewModel4, "$viewModel");
                if (str != null) {
                    // The error string itself is the toast text, and a null string means there is
                    // no error.
                    Toast.makeText(hostFragment.getContext(), str, Toast.LENGTH_LONG).show();
                    newRoundCourseViewModel4.errorEvent.setValue(null);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order: kind comes last.
     */
    public NewRoundCourseObserver(NewRoundCourseFragment fragment, NewRoundCourseViewModel newRoundCourseViewModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.viewModel = newRoundCourseViewModel;
    }
}
