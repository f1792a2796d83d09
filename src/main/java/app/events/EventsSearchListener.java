/*
 * Connects the events search box to the view model. Each text change is posted as the new
 * searchQuery, which the filter observer reads to rebuild filteredEvents, and submitting only
 * hides the keyboard.
 */
package app.events;

import app.navigation.NavigationUtil;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class EventsSearchListener implements SearchView.OnQueryTextListener {
    public EventsSearchListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        HomeViewModel eventsViewModel = this.fragment.viewModel;
        if (eventsViewModel != null) {
            // Every change posts the whole current text, not just the new characters, and returns
            // true to mark the change as handled.
            eventsViewModel.searchQuery.postValue(text);
            return true;
        }
        // Throws when the fragment's view model has not been set yet.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting leaves the query unchanged. It only calls NavigationUtil.hideKeyboard when the fragment is
        // attached, and always reports the event as consumed.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            NavigationUtil.hideKeyboard(activity);
        }
        return true;
    }

    public final EventsFragment fragment;
}
