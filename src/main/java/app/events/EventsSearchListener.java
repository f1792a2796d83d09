package app.events;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.HomeViewModel;

import j1.w_2;

public final class EventsSearchListener implements SearchView.OnQueryTextListener {
    public EventsSearchListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        HomeViewModel eventsViewModel = this.fragment.viewModel;
        if (eventsViewModel != null) {
            eventsViewModel.searchQuery.postValue(text);
            return true;
        }
        w_2.u("viewModel");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting leaves the query unchanged. It only calls h5.k_2.m when the fragment is
        // attached, and always reports the event as consumed.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            h5.k_2.m(activity);
        }
        return true;
    }

    public final EventsFragment fragment;
}
