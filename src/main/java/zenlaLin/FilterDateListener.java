/*
 * Receives the day chosen in a DatePickerDialog and stores it in the fragment's FilterViewModel,
 * widened to a whole-day bound so the range filter covers the full picked days. FilterObserver
 * creates these when it opens a picker: type 1 for the from-date picker and type 0 for the to-date
 * picker.
 */
package zenlaLin;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pellavan.android.ui.people.person.filter.FilterFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

/**
 * Applies a picked date to the filter: type 0 sets the end date, any other type the start date.
 */
public final class FilterDateListener implements DatePickerDialog.OnDateSetListener {

    public final FilterFragment fragment;

    public final int type;

    public FilterDateListener(FilterFragment filterFragment, int type) {
        this.type = type;
        this.fragment = filterFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.type) {
            case 0:
                FilterFragment fragment = this.fragment;
                int defaultIndex = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getInstance starts at the current time, and only year (field 1), month (field 2)
                // and day of month (field 5) are replaced; toDayBoundary then overwrites the time
                // of day. The picker's month is zero-based like Calendar's, so it passes through
                // unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                FilterViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    Date time = calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                    // End of day: a current time of 14:30 on the picked day becomes 23:59:59.999,
                    // so scores later that day still fall inside the range.
                    viewModel.toDate.setValue(viewModel.toDayBoundary(time, true));
                    return;
                }
                // Reached when the fragment's viewModel is still null, which throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                FilterFragment fragment2 = this.fragment;
                int defaultIndex2 = FilterFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(1, year);
                calendar2.set(2, month);
                calendar2.set(5, dayOfMonth);
                FilterViewModel viewModel2 = fragment2.viewModel;
                if (viewModel2 != null) {
                    Date time2 = calendar2.getTime();
                    Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
                    viewModel2.fromDate.setValue(viewModel2.toDayBoundary(time2, false));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }

}
