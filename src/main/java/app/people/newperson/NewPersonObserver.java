/*
 * Reacts to LiveData changes for the new-person screen, with one class serving several observers
 * chosen by the kind number given to the constructor. Kinds 0 to 2 only invalidate the activity's
 * options menu so that it is rebuilt. Kind 3 shows a Snackbar, kind 4 hides the keyboard and pops
 * the back stack, and kind 5 hides the keyboard and navigates to the person screen. Any other kind
 * adds the person to the round's scores and signals an update. Kinds 3 and up skip null values,
 * and after acting each resets a field of the fragment's view model to null.
 */
package app.people.newperson;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationUtil;
import kotlin.jvm.internal.Intrinsics;
import app.round.RoundViewModel;

import com.google.android.material.snackbar.Snackbar;
import com.pellavan.android.R;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.ui.people.new_person.NewPersonFragment;

public final class NewPersonObserver implements Observer {
    /**
     * Selects the branch of onChanged that runs; negative values and values above 5 all fall to
     * the default branch.
     */
    public final int kind;
    public final NewPersonFragment fragment;

    public NewPersonObserver(NewPersonFragment fragment, int kind) {
        this.kind = kind;
        // The switch has only a default branch, so the fragment is stored for every kind.
        switch (kind) {
            default:
                this.fragment = fragment;
        }
    }

    /**
     * The value is cast to the type its kind expects, so an observer of one kind registered on
     * LiveData of another type fails with ClassCastException on the first non-null value.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            // The Boolean itself is never read; any change, including null, triggers the menu
            // refresh.
            case 0:
                Boolean b2 = (Boolean) obj;
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity supportActivity = fragment.getActivity();
                // getActivity returns null while the fragment is detached, and then the refresh is
                // skipped.
                if (supportActivity != null) {
                    supportActivity.invalidateOptionsMenu();
                }
                return;
            case 1:
                String str1 = (String) obj;
                Fragment fragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                FragmentActivity supportActivity1 = fragment1.getActivity();
                if (supportActivity1 != null) {
                    supportActivity1.invalidateOptionsMenu();
                }
                return;
            case 2:
                String str2 = (String) obj;
                Fragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                FragmentActivity supportActivity2 = fragment2.getActivity();
                if (supportActivity2 != null) {
                    supportActivity2.invalidateOptionsMenu();
                }
                return;
            case 3:
                Integer currentText = (Integer) obj;
                NewPersonFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // currentText is used as a string resource id and passed to getText.
                if (null != currentText) {
                    View view = this$0.getView();
                    // With no view there is nothing to anchor the Snackbar, so the method returns
                    // before progressValue is reset.
                    if (view == null) {
                        return;
                    }
                    // -1 is Snackbar.LENGTH_SHORT.
                    Snackbar snackbar = Snackbar.make(view, view.getResources().getText(currentText), -1);
                    snackbar.show();
                    NewPersonViewModel newPersonViewModel = this$0.viewModel;
                    if (newPersonViewModel != null) {
                        newPersonViewModel.progressValue.setValue(null);
                        return;
                    } else {
                        // A null viewModel raises UninitializedPropertyAccessException here; the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 4:
                Boolean b1 = (Boolean) obj;
                NewPersonFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (b1 != null) {
                    b1.booleanValue();
                    FragmentActivity activity = this$02.getActivity();
                    if (null != activity) {
                        NavigationUtil.hideKeyboard(activity);
                    }
                    NavController findNavController = NavHostFragment.findNavController(this$02);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    // Any non-null value, true or false, pops the back stack.
                    findNavController.popBackStack();
                    NewPersonViewModel newPersonViewModel2 = this$02.viewModel;
                    if (newPersonViewModel2 != null) {
                        newPersonViewModel2.personUpdated.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 5:
                Person person = (Person) obj;
                NewPersonFragment this$03 = this.fragment;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (person != null) {
                    FragmentActivity activity2 = this$03.getActivity();
                    if (null != activity2) {
                        NavigationUtil.hideKeyboard(activity2);
                    }
                    NavController findNavController2 = NavHostFragment.findNavController(this$03);
                    Intrinsics.checkNotNullExpressionValue(findNavController2, "NavHostFragment.findNavController(this)");
                    // The person's full name becomes the title argument of the destination;
                    // checkNotNullParameter throws if getFullName returned null.
                    String fullName = person.getFullName();
                    Intrinsics.checkNotNullParameter(fullName, "title");
                    NavigationUtil.navigate(findNavController2, R.id.new_person_fragment,
                            new NewPersonFragmentDirections.ActionNewPersonFragmentToPersonFragment(person, fullName));
                    NewPersonViewModel newPersonViewModel3 = this$03.viewModel;
                    if (newPersonViewModel3 != null) {
                        newPersonViewModel3.savedPersonEvent.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                Person person2 = (Person) obj;
                NewPersonFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (person2 != null) {
                    // With a null graphViewModel no score is added, but the view-model fields
                    // below are still updated.
                    RoundViewModel roundViewModel = this$04.graphViewModel;
                    if (roundViewModel != null) {
                        roundViewModel.addScore(person2);
                    }
                    NewPersonViewModel newPersonViewModel4 = this$04.viewModel;
                    if (newPersonViewModel4 != null) {
                        // newPersonEvent is cleared first; then personUpdated is set to TRUE, the
                        // same field that kind 4 resets after popping the back stack.
                        newPersonViewModel4.newPersonEvent.setValue(null);
                        newPersonViewModel4.personUpdated.setValue(Boolean.TRUE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
