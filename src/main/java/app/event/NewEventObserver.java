/*
 * Handles three kinds of one-shot signals from the new-event view model, chosen by kind: open a
 * date picker, go to the new-round-people screen with a saved event, or navigate back. Each branch
 * ignores a null value. After acting, each branch writes null back to a LiveData on the view
 * model, so the handled signal reads as null afterwards. The date branch attaches a
 * DatePickerListener to the same fragment; that listener later posts the chosen date to the
 * dateLiveData this branch read its starting date from.
 */
package app.event;

import android.app.DatePickerDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationUtil;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.ui.home.new_event.NewEventFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class NewEventObserver implements Observer<Object> {
    public final NewEventFragment fragment;
    /**
     * 0 opens the date picker, 1 navigates forward with an Event, and any other value navigates
     * up; the observed value is cast to Boolean or Event to match.
     */
    public final int kind;

    public NewEventObserver(NewEventFragment fragment,int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind){
            case 0:
                NewEventFragment newEventFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = NewEventFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newEventFragment, "this$0");
                // Only the presence of a value matters; true and false both open the picker.
                if (bool != null) {
                    bool.booleanValue();
                    FragmentActivity activity = newEventFragment.getActivity();
                    // With no attached activity there is nothing to host the dialog, so the signal
                    // is left unhandled and focusTitle is not cleared.
                    if (activity != null) {
                        Calendar calendar = Calendar.getInstance();
                        NewEventViewModel newEventViewModel = newEventFragment.viewModel;
                        if (newEventViewModel != null) {
                            Date date = newEventViewModel.dateLiveData.getValue();
                            // Falls back to the current date when none has been picked yet, so the
                            // dialog always opens on a real day.
                            if (date == null) {
                                date = new Date();
                            }
                            calendar.setTime(date);
                            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, giving
                            // the zero-based month the dialog expects.
                            new DatePickerDialog(activity, new DatePickerListener(newEventFragment), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                            NewEventViewModel newEventViewModel2 = newEventFragment.viewModel;
                            if (newEventViewModel2 != null) {
                                newEventViewModel2.focusTitle.setValue(null);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                NewEventFragment newEventFragment2 = this.fragment;
                Event event = (Event) obj;
                int i2 = NewEventFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newEventFragment2, "this$0");
                if (event != null) {
                    FragmentActivity activity2 = newEventFragment2.getActivity();
                    // Unlike the date branch, a missing activity only skips the preparation step;
                    // navigation still runs, because the NavController is found from the fragment
                    // itself.
                    if (activity2 != null) {
                        NavigationUtil.prepareForNavigation(activity2);
                    }
                    NavController controller = NavHostFragment.findNavController(newEventFragment2);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    NewEventFragmentDirections.Companion companion = NewEventFragmentDirections.Companion;
                    Objects.requireNonNull(companion);
                    // The action is built with a null sheet and the saved event; its getArguments
                    // and hashCode accept a null sheet.
                    NavigationUtil.navigateFrom(controller, R.id.new_event_fragment, new NewEventFragmentDirections.ActionNewEventFragmentToNewRoundPeopleFragment(null, event));
                    NewEventViewModel newEventViewModel3 = newEventFragment2.viewModel;
                    if (newEventViewModel3 != null) {
                        // Resetting savedEvent to null after navigating means any observer of it
                        // next receives null, which this branch returns on instead of navigating a
                        // second time.
                        newEventViewModel3.savedEvent.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                NewEventFragment newEventFragment3 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int i3 = NewEventFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newEventFragment3, "this$0");
                if (bool2 != null) {
                    bool2.booleanValue();
                    FragmentActivity activity3 = newEventFragment3.getActivity();
                    if (activity3 != null) {
                        NavigationUtil.prepareForNavigation(activity3);
                    }
                    NavController controller2 = NavHostFragment.findNavController(newEventFragment3);
                    Intrinsics.checkNotNullExpressionValue(controller2, "NavHostFragment.findNavController(this)");
                    // Pops back one destination instead of taking an action, then clears
                    // navigateNext in the same way as the other branches.
                    controller2.navigateUp();
                    NewEventViewModel newEventViewModel4 = newEventFragment3.viewModel;
                    if (newEventViewModel4 != null) {
                        newEventViewModel4.navigateNext.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
        }

    }
}
