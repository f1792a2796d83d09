/*
 * Handles a tap in the events popup menu by looking up the item id in the fragment companion's map
 * of menu actions. For a known action it posts a value to one of the fragment view model's live
 * data fields, and it does no navigation itself.
 */
package app.events;

import app.navigation.NavigationUtil;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pellavan.android.R;
import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.HomeViewModel;

import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

public final class EventMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    public final EventsFragment eventsFragment;

    public EventMenuClickListener(EventsFragment eventsFragment) {
        this.eventsFragment = eventsFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        EventsFragment.Companion unused = EventsFragment.Companion;
        Intrinsics.checkNotNullParameter(this.eventsFragment, "this$0");
        boolean handled = false;
        // An id that is not in the map gives null, so nothing is posted and false is returned,
        // which reports the click as not handled.
        HomeViewModel.MenuAction eventEntryMode = EventsFragment.Companion.getMenuActionsById().get(item.getItemId());
        if (eventEntryMode != null) {
            HomeViewModel eventsViewModel = this.eventsFragment.viewModel;
            // Throws when the fragment's view model has not been set yet.
            if (eventsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.checkNotNullParameter(eventEntryMode, "action");
            // Branches on the action's declaration position: 0 posts isEmpty, 1 posts isRefreshing
            // and 2 depends on sign-in. Any other position posts nothing but still returns true.
            int ordinal = eventEntryMode.ordinal();
            if (ordinal == 0) {
                eventsViewModel.isEmpty.postValue(Boolean.TRUE);
            } else if (ordinal == 1) {
                eventsViewModel.isRefreshing.postValue(Boolean.TRUE);
            } else if (ordinal == 2) {
                // With no signed-in Firebase user, the must_be_logged_in message is posted to
                // errorMessage instead of setting isError.
                if (NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
                    eventsViewModel.errorMessage.postValue(eventsViewModel.getAppContext().getString(R.string.must_be_logged_in));
                } else {
                    eventsViewModel.isError.postValue(Boolean.TRUE);
                }
            }
        }
        if (eventEntryMode != null) {
            handled = true;
        }
        return handled;
    }
}
