/*
 * Handles six kinds of view-model events for the person screen, with the branch chosen by kind.
 * Kind 0 opens the new-person screen to edit a Person, and kind 1 navigates with
 * ActionToTallaNixFragment for a Person. Kind 2 opens the upgrade screen, kind 3 shows a delete
 * confirmation dialog, and kind 4 pops the back stack. Any other kind shows a String as a long
 * toast. Each branch acts only on a non-null value and then sets one view-model LiveData back to
 * null, so the event is consumed and a later null is ignored.
 */
package app.person.stats;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.profile.CancelDialogListener;
import app.account.profile.ConfirmDialogListener;
import app.navigation.NavigationUtil;

import com.pellavan.android.R;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.ui.people.person.PersonFragment;
import com.pellavan.android.util.BillingManager;

public final class PersonFragmentObserver implements Observer {
    // Selects which view-model event this observer reacts to.
    public final int kind;
    public final PersonFragment fragment;

    @Override
    public final void onChanged(Object item) {
        // As in PersonArgsObserver, the cast must match the kind: 0 and 1 expect Person, 2 to 4
        // expect Boolean, and any other kind expects String. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                PersonFragment fragment = this.fragment;
                Person person = (Person) item;
                if (person != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // edit_person becomes the new-person screen's title, with isAddingToNewRound
                    // false.
                    String title = fragment.getString(R.string.edit_person);
                    NavigationUtil.navigateSafely(controller, R.id.person_fragment,
                        new PersonFragmentDirections.ActionToNewPersonFragment(person, false,
                            title));
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.personData.setValue(null);
                }
                return;
            }

            case 1: {
                PersonFragment fragment = this.fragment;
                Person person = (Person) item;
                if (person != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    NavigationUtil.navigateSafely(controller, R.id.person_fragment,
                        new PersonFragmentDirections.ActionToTallaNixFragment(person));
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.secondaryPersonData.setValue(null);
                }
                return;
            }

            case 2: {
                PersonFragment fragment = this.fragment;
                Boolean isUnlocked = (Boolean) item;
                if (isUnlocked != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // The feature's event name is passed as highlightedFeature, so the upgrade
                    // screen receives which feature led there.
                    String eventName = BillingManager.BillingFeature.VIEW_STATISTICS.getEventName();
                    NavigationUtil.navigateSafely(controller, R.id.person_fragment,
                        new PersonFragmentDirections.ActionToUpgradeFragment(eventName));
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.isSaving.setValue(null);
                }
                return;
            }

            case 3: {
                PersonFragment fragment = this.fragment;
                Boolean isUnlocked = (Boolean) item;
                if (isUnlocked != null) {
                    FragmentActivity activity = fragment.getActivity();
                    // With no attached activity, no dialog is built or shown, yet isUnlocked is
                    // still cleared below, so the event is dropped rather than retried.
                    Dialog dialog = null;
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // Confirming calls ConfirmDialogListener with this fragment; cancelling
                        // uses the shared personCancel listener.
                        builder.setPositiveButton(R.string.delete,
                            new ConfirmDialogListener(fragment));
                        builder.setNegativeButton(R.string.cancel, CancelDialogListener.personCancel);
                        builder.setTitle(fragment.getString(R.string.are_you_sure));
                        // The message fills this_will_delete_format with the person_lower string.
                        String message = fragment.getString(R.string.this_will_delete_format,
                            fragment.getString(R.string.person_lower));
                        builder.setMessage(message);
                        dialog = builder.create();
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.isUnlocked.setValue(null);
                }
                return;
            }

            case 4: {
                PersonFragment fragment = this.fragment;
                Boolean isUnlocked = (Boolean) item;
                if (isUnlocked != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // popBackStack leaves this screen for the previous entry on the navigation
                    // back stack.
                    controller.popBackStack();
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.isLoading.setValue(null);
                }
                return;
            }

            default: {
                PersonFragment fragment = this.fragment;
                String title = (String) item;
                if (title != null) {
                    // 1 is Toast.LENGTH_LONG; getContext returns null when the fragment is not
                    // attached.
                    Toast.makeText(fragment.getContext(), title, 1).show();
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.titleData.setValue(null);
                }
                return;
            }
        }
    }

    public PersonFragmentObserver(PersonFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
