package app.adapter;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import app.navigation.NavigationUtil;

import com.pellavan.android.ui.home.new_round.people.NewRoundPeopleFragment;

import j1.w_2;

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
            if (!w_2.b(text, peopleSearchViewModel.searchQuery.getValue())) {
                peopleSearchViewModel.searchQuery.setValue(text);
            }
            return true;
        }
        w_2.u("viewModel");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            NavigationUtil.hideKeyboard(activity);
            return true;
        }
        return true;
    }

}
