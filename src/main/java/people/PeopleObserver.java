/*
 * Carries out PeopleViewModel's one-shot events on behalf of PeopleFragment. The index picks the
 * event: 0 is a new-person request, 1 an upgrade request, 2 a person click, and any other value an
 * error message. The first three navigate away from people_fragment using
 * PeopleFragmentDirections, while the last shows a long Toast. Every branch ignores null and then
 * sets its source back to null after acting. The reset therefore does not trigger the branch
 * again, and LiveData does not replay the handled event when an observer attaches again.
 */
package people;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.ui.people.PeopleFragment;
import com.pellavan.android.util.BillingManager;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PeopleObserver implements Observer {
    /**
     * This must match the source the observer is attached to; otherwise the cast of t fails.
     */
    public final int index;
    public final PeopleFragment fragment;

    public PeopleObserver(PeopleFragment peopleFragment, int i) {
        this.index = i;
        this.fragment = peopleFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.index) {
            case 0:
                PeopleFragment peopleFragment = this.fragment;
                Boolean bool = (Boolean) t;
                int mode = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(peopleFragment, "this$0");
                // Null marks an event that has already been consumed.
                if (bool != null) {
                    // The Boolean's value is not used; both true and false navigate.
                    bool.booleanValue();
                    NavController navController = NavHostFragment.findNavController(peopleFragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    String title = peopleFragment.getString(R.string.new_person);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.new_person)");
                    // Opens the new-person screen with no person, the flag false and a title taken
                    // from the string resources.
                    NavigationUtil.navigate(navController, R.id.people_fragment, new PeopleFragmentDirections.ToNewPersonAction(null, false, title));
                    PeopleViewModel peopleViewModel = peopleFragment.viewModel;
                    if (peopleViewModel != null) {
                        // Clears the event right after navigating, so the same request cannot
                        // navigate twice.
                        peopleViewModel.newPersonEvent.setValue(null);
                    } else {
                        // Thrown when the fragment has not yet set its viewModel. The following
                        // throw null is never reached, because the call before it always throws.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                PeopleFragment peopleFragment2 = this.fragment;
                Boolean bool2 = (Boolean) t;
                int mode2 = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(peopleFragment2, "this$0");
                if (bool2 != null) {
                    bool2.booleanValue();
                    NavController navController2 = NavHostFragment.findNavController(peopleFragment2);
                    Intrinsics.checkNotNullExpressionValue(navController2, "NavHostFragment.findNavController(this)");
                    String eventName = BillingManager.BillingFeature.NEW_PERSON.getEventName();
                    // The NEW_PERSON feature's event name becomes the upgrade screen's
                    // highlightedFeature argument.
                    NavigationUtil.navigate(navController2, R.id.people_fragment, new PeopleFragmentDirections.ToUpgradeAction(eventName));
                    PeopleViewModel peopleViewModel2 = peopleFragment2.viewModel;
                    if (peopleViewModel2 != null) {
                        peopleViewModel2.upgradeEvent.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 2:
                PeopleFragment peopleFragment3 = this.fragment;
                Person person = (Person) t;
                int mode3 = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(peopleFragment3, "this$0");
                if (person != null) {
                    NavController navController3 = NavHostFragment.findNavController(peopleFragment3);
                    Intrinsics.checkNotNullExpressionValue(navController3, "NavHostFragment.findNavController(this)");
                    // The person's full name is passed as the destination's title, so it must be
                    // non-null.
                    String fullName = person.getFullName();
                    Intrinsics.checkNotNullParameter(fullName, "title");
                    NavigationUtil.navigate(navController3, R.id.people_fragment, new PeopleFragmentDirections.ToPersonAction(person, fullName));
                    PeopleViewModel peopleViewModel3 = peopleFragment3.viewModel;
                    if (peopleViewModel3 != null) {
                        peopleViewModel3.personClickEvent.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                PeopleFragment peopleFragment4 = this.fragment;
                String str = (String) t;
                int mode4 = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(peopleFragment4, "this$0");
                if (str != null) {
                    // The error text is inserted into the error_format string resource as its
                    // format argument.
                    String message = peopleFragment4.getString(R.string.error_format, str);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_format, errorMessage)");
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(peopleFragment4.getContext(), message, 1).show();
                    PeopleViewModel peopleViewModel4 = peopleFragment4.viewModel;
                    if (peopleViewModel4 != null) {
                        peopleViewModel4.errorEvent.setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
