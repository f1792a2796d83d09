/*
 * Connects a SearchView to a NewRoundPeopleFragment: each text change is copied into the
 * fragment's PeopleSearchViewModel.searchQuery, and submitting hides the keyboard.
 */
package app.adapter;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import app.navigation.NavigationUtil;

import com.pellavan.android.ui.home.new_round.people.NewRoundPeopleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchListener implements SearchView.OnQueryTextListener {

    public final NewRoundPeopleFragment fragment;

    public SearchListener(NewRoundPeopleFragment newRoundPeopleFragment) {
        this.fragment = newRoundPeopleFragment;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        NewRoundPeopleFragment fragment = this.fragment;
        PeopleSearchViewModel peopleSearchViewModel = fragment.viewModel;
        if (peopleSearchViewModel != null) {
            // Setting only on a change keeps LiveData from notifying searchQuery observers with an
            // unchanged query.
            if (!Intrinsics.areEqual(text, peopleSearchViewModel.searchQuery.getValue())) {
                peopleSearchViewModel.searchQuery.setValue(text);
            }
            return true;
        }
        // Reached when the fragment's viewModel is unset; the text change is not recorded.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        FragmentActivity activity = this.fragment.getActivity();
        // Returns true whether or not an activity exists, so the submit is always treated as
        // handled.
        if (activity != null) {
            NavigationUtil.hideKeyboard(activity);
            return true;
        }
        return true;
    }

}
