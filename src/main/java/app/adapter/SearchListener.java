package app.adapter;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.r_2;

import app.util.NavigationUtil;

import com.pellavan.android.ui.home.new_round.people.NewRoundPeopleFragment;

import j1.w_2;

public final class SearchListener implements SearchView.OnQueryTextListener {

    public final NewRoundPeopleFragment fragment;

    public SearchListener(NewRoundPeopleFragment newRoundPeopleFragment) {
        this.fragment = newRoundPeopleFragment;
    }

    @Override
    public boolean a(String text) {
        NewRoundPeopleFragment fragment = this.fragment;
        PeopleSearchViewModel peopleSearchViewModel = fragment.viewModel;
        if (peopleSearchViewModel != null) {
            if (!w_2.b(text, peopleSearchViewModel.searchQuery.d())) {
                peopleSearchViewModel.searchQuery.j(text);
            }
            return true;
        }
        w_2.u("viewModel");
        throw null;
    }

    @Override
    public boolean b(String str) {
        r_2 activity = this.fragment.f();
        if (activity != null) {
            NavigationUtil.hideKeyboard(activity);
            return true;
        }
        return true;
    }

}
