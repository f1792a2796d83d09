/*
 * Reacts to two kinds of view-model events by navigating away, using the person taken from the
 * screen's navigation arguments. The kind value picks the branch. Kind 0 treats the event as a
 * Boolean and opens the filter screen. Any other kind treats it as a Discipline and opens the
 * shots screen, with a title chosen by the discipline's category. After navigating, each branch
 * sets a view-model LiveData back to null, and the null guard at the top of each branch makes any
 * null emission do nothing.
 */
package app.person.stats;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationUtil;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.ui.people.person.PersonFragment;

public final class PersonArgsObserver implements Observer {
    // Selects which view-model event this observer reacts to.
    public final int kind;
    public final PersonFragment fragment;
    /**
     * Lazily built arguments: the person is read through getValue only when an event arrives, so
     * the fragment's arguments bundle must hold a valid person by then.
     */
    public final NavArgsLazy<PersonFragmentArgs> argsDelegate;

    @Override
    public final void onChanged(Object item) {
        // The cast in each branch must match the kind: a Discipline arriving at kind 0, or a
        // Boolean arriving at any other kind, throws ClassCastException.
        switch (kind) {
            case 0: {
                PersonFragment fragment = this.fragment;
                NavArgsLazy delegate = this.argsDelegate;
                Boolean isUnlocked = (Boolean) item;
                if (isUnlocked != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Person person = ((PersonFragmentArgs) delegate.getValue()).person;
                    NavigationUtil.navigateSafely(controller, R.id.person_fragment,
                        new PersonFragmentDirections.ActionToFilterFragment(person));
                    PersonViewModel viewModel = fragment.viewModel;
                    // Clears isBusy so the same event is not handled twice; a null that reaches
                    // this observer afterwards is skipped by the guard above.
                    viewModel.isBusy.setValue(null);
                }
                return;
            }

            default: {
                PersonFragment fragment = this.fragment;
                NavArgsLazy delegate = this.argsDelegate;
                Discipline discipline = (Discipline) item;
                if (discipline != null) {
                    Context context = fragment.requireContext();
                    Discipline.Category category = discipline.getCategory();
                    Discipline.Category skeetCategory = Discipline.Category.SKEET;
                    // Example: a discipline whose category is SKEET gives skeet_stations; every
                    // other category, not just trap ones, gives trap_stations.
                    int titleRes = category == skeetCategory ?
                        R.string.skeet_stations :
                        R.string.trap_stations;
                    String title =
                        context.getString(titleRes);
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Person person = ((PersonFragmentArgs) delegate.getValue()).person;
                    NavigationUtil.navigateSafely(controller, R.id.person_fragment,
                        new PersonFragmentDirections.ActionToShotsFragment(title, discipline,
                            person));
                    PersonViewModel viewModel = fragment.viewModel;
                    viewModel.disciplineData.setValue(null);
                }
                return;
            }
        }
    }

    public PersonArgsObserver(PersonFragment fragment,
        NavArgsLazy<PersonFragmentArgs> argsDelegate, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.argsDelegate = argsDelegate;
    }
}
