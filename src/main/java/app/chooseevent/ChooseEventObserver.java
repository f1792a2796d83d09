package app.chooseevent;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationUtil;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.ui.home.choose_event.ChooseEventFragment;

/**
 * Observer of the choose-event screen. Kind 0 (navigateTo) opens the new-round flow for the
 * chosen event; kind 1 (dismiss) shows the refusal message. Each clears its value once handled,
 * so the same value is not handled twice.
 */
public final class ChooseEventObserver implements Observer<Object> {
    public final ChooseEventFragment fragment;
    public final ActionViewModel viewModel;
    public final int kind;

    public ChooseEventObserver(ChooseEventFragment fragment, ActionViewModel viewModel, int kind) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null) {
            return;
        }
        if (kind == 0) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                NavigationUtil.hideKeyboard(activity);
            }
            NavController controller = NavHostFragment.findNavController(fragment);
            NavigationUtil.navigate(controller, R.id.choose_event_fragment,
                    new ChooseEventFragmentDirections.ActionChooseEventFragmentToNewRoundGraph((Event) value));
            viewModel.selectedEvent.setValue(null);
        } else {
            Toast.makeText(fragment.getContext(), (String) value, Toast.LENGTH_LONG).show();
            viewModel.errorMessage.setValue(null);
        }
    }
}
