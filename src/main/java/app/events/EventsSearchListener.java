package app.events;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.r_2;

import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.EventsViewModel;

import j1.w_2;

public final class EventsSearchListener implements SearchView.l_2 {
    public EventsSearchListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(String text) {
        EventsViewModel eventsViewModel = this.fragment.viewModel;
        if (eventsViewModel != null) {
            eventsViewModel.searchQuery.j(text);
            return true;
        }
        w_2.u("viewModel");
        throw null;
    }

    @Override
    public boolean b(String query) {
        // Submitting leaves the query unchanged. It only calls h5.k_2.m when the fragment is
        // attached, and always reports the event as consumed.
        r_2 activity = this.fragment.f();
        if (activity != null) {
            h5.k_2.m(activity);
        }
        return true;
    }

    public final EventsFragment fragment;
}
