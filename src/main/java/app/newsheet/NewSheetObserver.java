package app.newsheet;

import android.app.DatePickerDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.event.DatePickerListener;
import app.navigation.NavigationUtil;

import com.pellavan.android.ui.home.new_sheet.NewSheetFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Observer of the new-sheet screen, as NewEventObserver is of the new-event one. Kind 0
 * (focusNotesRequest, set by a tap on the date) opens the date picker; kind 1 (saved) goes back.
 * Any non-null value acts, and the value is cleared afterwards.
 */
public final class NewSheetObserver implements Observer<Boolean> {
    public final NewSheetFragment fragment;
    public final int kind;

    public NewSheetObserver(NewSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (value == null) {
            return;
        }
        NewSheetViewModel viewModel = fragment.viewModel;
        FragmentActivity activity = fragment.getActivity();
        if (kind == 0) {
            if (activity == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            Date date = viewModel.getDateLive().getValue();
            // With no date chosen yet, the picker opens on today.
            calendar.setTime(date != null ? date : new Date());
            new DatePickerDialog(activity, new DatePickerListener(fragment), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            viewModel.getFocusNotesRequest().setValue(null);
        } else {
            if (activity != null) {
                NavigationUtil.prepareForNavigation(activity);
            }
            NavHostFragment.findNavController(fragment).navigateUp();
            viewModel.getSaved().setValue(null);
        }
    }
}
