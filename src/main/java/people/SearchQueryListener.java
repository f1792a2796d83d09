/*
 * Connects the SearchView to PeopleFragment's view model. Each text change becomes the new
 * searchQuery, which FilterObserver uses to filter the list again. Submitting the query only hides
 * the keyboard.
 */
package people;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.pellavan.android.ui.people.PeopleFragment;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final PeopleFragment fragment;

    public SearchQueryListener(PeopleFragment peopleFragment) {
        this.fragment = peopleFragment;
    }

    // Hides the keyboard.
    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextSubmit(String str) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity is null when the fragment is not attached; in that case the submit is still
        // reported as handled.
        if (activity == null) {
            return true;
        }
        NavigationUtil.hideKeyboard(activity);
        // Returning true tells the SearchView that the submit was handled, so it skips its default
        // action.
        return true;
    }

    // Passes the typed text on as the search query.
    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public boolean onQueryTextChange(String str) {
        PeopleViewModel peopleViewModel = this.fragment.viewModel;
        if (peopleViewModel != null) {
            // Every keystroke filters the list again straight away, through the searchQuery source
            // of filteredPeople.
            peopleViewModel.searchQuery.setValue(str);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
