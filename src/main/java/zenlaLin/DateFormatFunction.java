/*
 * Adapts FilterViewModel.formatDate to the ValueMapper interface, so a LiveData of dates can be
 * mapped to display text. The view model creates one mapper for each date field.
 */
package zenlaLin;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import mapping.ValueMapper;

/**
 * Maps a filter date to its display text.
 */
public final class DateFormatFunction implements ValueMapper {

    public final FilterViewModel viewModel;

    public final int type;

    public DateFormatFunction(FilterViewModel filterViewModel, int type) {
        this.type = type;
        this.viewModel = filterViewModel;
    }

    @Override
    public final Object map(Object obj) {
        // Both branches cast the input to Date and return the same formatDate result, so either
        // type yields identical text, and a null date becomes the none string.
        switch (this.type) {
            case 0:
                FilterViewModel filterViewModel = this.viewModel;
                Date date = (Date) obj;
                Intrinsics.checkNotNullParameter(filterViewModel, "this$0");
                return filterViewModel.formatDate(date);
            default:
                FilterViewModel filterViewModel2 = this.viewModel;
                Date date2 = (Date) obj;
                Intrinsics.checkNotNullParameter(filterViewModel2, "this$0");
                return filterViewModel2.formatDate(date2);
        }
    }
}
