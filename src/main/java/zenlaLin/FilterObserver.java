/*
 * Drives the filter screen from LiveData values, with the type picking one of five handlers. These
 * load a ScoreFilter into FilterViewModel, pass an applied filter to StatsViewModel, pop the back
 * stack, or open the from-date or to-date picker. The last four treat null as no event, and after
 * acting they set a view model field (appliedFilter, navigateBack, showFromPicker or showToPicker)
 * back to null. The fragment's viewModel, and for type 1 its statsViewModel, must be set first, or
 * UninitializedPropertyAccessException is thrown.
 */
package zenlaLin;

import android.app.DatePickerDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.ui.people.person.filter.FilterFragment;
import com.pellavan.android.ui.people.person.filter.ScoreFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import app.filter.StatsViewModel;

/**
 * Reacts to the filter screen's events; the type selects which event is handled.
 */
public final class FilterObserver implements Observer<Object> {

    public final FilterFragment fragment;

    public final int type;

    public FilterObserver(FilterFragment filterFragment, int type) {
        this.type = type;
        this.fragment = filterFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FilterFragment fragment = this.fragment;
                // Type 0 copies each field of the filter into the matching view model LiveData; a
                // null filter fails the not-null check below and throws.
                ScoreFilter filter = (ScoreFilter) obj;
                int defaultIndex = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FilterViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    Intrinsics.checkNotNullExpressionValue(filter, "filter");
                    // The copy pairs fields by role, not by name: maxNumberOfScores goes to
                    // filterState, gun goes to nameFilter and ammo goes to regionFilter.
                    viewModel.filterState.setValue(filter.maxNumberOfScores);
                    viewModel.fromDate.setValue(filter.startDate);
                    viewModel.toDate.setValue(filter.endDate);
                    viewModel.disciplineFilter.setValue(filter.discipline);
                    viewModel.gaugeFilter.setValue(filter.gauge);
                    viewModel.distanceFilter.setValue(filter.handicapDistance);
                    viewModel.nameFilter.setValue(filter.gun);
                    viewModel.regionFilter.setValue(filter.ammo);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 1:
                FilterFragment fragment2 = this.fragment;
                ScoreFilter filter2 = (ScoreFilter) obj;
                int defaultIndex2 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Type 1 sets the statsViewModel filter before it clears appliedFilter and raises
                // navigateBack, so the stats side already holds the new filter when the back event
                // fires.
                if (filter2 != null) {
                    StatsViewModel statsViewModel = fragment2.statsViewModel;
                    if (statsViewModel != null) {
                        statsViewModel.filter.setValue(filter2);
                        FilterViewModel viewModel2 = fragment2.viewModel;
                        if (viewModel2 != null) {
                            viewModel2.appliedFilter.setValue(null);
                            viewModel2.navigateBack.setValue(Boolean.TRUE);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("statsViewModel");
                    throw null;
                }
                return;
            case 2:
                FilterFragment fragment3 = this.fragment;
                int defaultIndex3 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Type 2 navigates on any non-null value, FALSE included. Resetting navigateBack
                // to null afterwards leaves null as the stored value, which this handler ignores.
                if (((Boolean) obj) != null) {
                    NavController controller = NavHostFragment.findNavController(fragment3);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    // popBackStack runs first, and the viewModel is read after it, so the
                    // viewModel must still be set at this point.
                    controller.popBackStack();
                    FilterViewModel viewModel3 = fragment3.viewModel;
                    if (viewModel3 != null) {
                        viewModel3.navigateBack.setValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            case 3:
                FilterFragment fragment4 = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultIndex4 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                if (bool != null) {
                    bool.booleanValue();
                    // With no attached activity there is nowhere to show the dialog, so the
                    // handler returns and showFromPicker stays set.
                    FragmentActivity activity = fragment4.getActivity();
                    if (activity != null) {
                        Calendar instance = Calendar.getInstance();
                        FilterViewModel viewModel4 = fragment4.viewModel;
                        if (viewModel4 != null) {
                            // The picker opens on the current from-date, or on today if none is
                            // set. Calendar fields 1, 2 and 5 are year, zero-based month and day
                            // of month, the same order DatePickerDialog takes.
                            Date date = viewModel4.fromDate.getValue();
                            instance.setTime(date == null ? new Date() : date);
                            // Listener type 1 writes the picked day back to fromDate at the start
                            // of that day.
                            new DatePickerDialog(activity, new FilterDateListener(fragment4, 1), instance.get(1), instance.get(2), instance.get(5)).show();
                            FilterViewModel viewModel5 = fragment4.viewModel;
                            if (viewModel5 != null) {
                                viewModel5.showFromPicker.setValue(null);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                }
                return;
            default:
                FilterFragment fragment5 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int defaultIndex5 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                if (bool2 != null) {
                    bool2.booleanValue();
                    FragmentActivity activity2 = fragment5.getActivity();
                    if (activity2 != null) {
                        Calendar instance2 = Calendar.getInstance();
                        FilterViewModel viewModel6 = fragment5.viewModel;
                        if (viewModel6 != null) {
                            // This mirrors type 3 for the to-date: the dialog starts on toDate or
                            // today, and listener type 0 stores the pick at the end of the day
                            // before showToPicker is cleared.
                            Date date2 = viewModel6.toDate.getValue();
                            instance2.setTime(date2 == null ? new Date() : date2);
                            new DatePickerDialog(activity2, new FilterDateListener(fragment5, 0), instance2.get(1), instance2.get(2), instance2.get(5)).show();
                            FilterViewModel viewModel7 = fragment5.viewModel;
                            if (viewModel7 != null) {
                                viewModel7.showToPicker.setValue(null);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                }
                return;
        }
    }
}
