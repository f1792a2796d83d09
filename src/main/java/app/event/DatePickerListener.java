/*
 * Turns a date picked in a DatePickerDialog into a Date and posts it to the owning screen's view
 * model. The constructor that ran sets kind, and kind decides whether onDateSet treats owner as a
 * NewEventFragment or a NewSheetFragment. Both branches do the same work, each against its own
 * view model's date LiveData.
 */
package app.event;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.coroutines.CoroutineUtilsKt;
import app.newsheet.NewSheetViewModel;

import com.pellavan.android.ui.home.new_event.NewEventFragment;
import com.pellavan.android.ui.home.new_sheet.NewSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    // 0: owner is a NewEventFragment, otherwise a NewSheetFragment
    public final int kind;
    /**
     * Typed as Object so one class can hold either fragment; the cast in onDateSet is correct only
     * because kind always matches the constructor that stored owner.
     */
    public final Object owner;

    public DatePickerListener(NewEventFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public DatePickerListener(NewSheetFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
   public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (kind){
            case 0:
                NewEventFragment newEventFragment = (NewEventFragment) owner;
                int i = NewEventFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newEventFragment, "this$0");
                // Starts from the current moment and overwrites only YEAR, MONTH and DAY_OF_MONTH,
                // so the time of day stays that of the moment of picking. Month is zero-based in
                // both DatePicker and Calendar; for example, March arrives as 2 and is stored as
                // 2.
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, day);
                NewEventViewModel viewModel = newEventFragment.viewModel;
                if (viewModel != null) {
                    Date time = calendar.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
                    // LiveData.setValue must run on the main thread, which is where the dialog
                    // delivers onDateSet.
                    viewModel.dateLiveData.setValue(CoroutineUtilsKt.copy(time));
                    return;
                }
                // Reached only when the fragment's viewModel was never assigned; this call always
                // throws, so the following line never runs.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                NewSheetFragment newSheetFragment = (NewSheetFragment) owner;
                int i2 = NewSheetFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(newSheetFragment, "this$0");
                // Same construction as the NewEventFragment branch, posted to the sheet view
                // model's getDateLive() instead.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(1, year);
                calendar2.set(2, month);
                calendar2.set(5, day);
                NewSheetViewModel viewModel2 = newSheetFragment.viewModel;
                if (viewModel2 != null) {
                    Date time2 = calendar2.getTime();
                    Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
                    viewModel2.getDateLive().setValue(CoroutineUtilsKt.copy(time2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
