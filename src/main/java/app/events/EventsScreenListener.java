/*
 * Serves the events screen as both its swipe-to-refresh handler and an observer that opens the
 * popup menu for new items. onRefresh launches onSwipeToRefresh in the view model's scope and
 * hands it a StopRefreshFunction bound to the same binding, which lets the coroutine switch the
 * spinner off. onChanged shows the menu anchored to the binding's fab, routes its clicks to
 * EventMenuClickListener and then clears isLoading.
 */
package app.events;

import android.widget.PopupMenu;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.HomeBindingBase;

import com.pellavan.android.R;
import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.HomeViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EventsScreenListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public EventsScreenListener(EventsFragment fragment, HomeBindingBase binding, int variant) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh() {
        // The callback sets swipeRefresh's refreshing state to false on this binding whenever the
        // refresh coroutine invokes it.
        StopRefreshFunction stopRefreshFunction = new StopRefreshFunction(this.binding);
        HomeViewModel eventsViewModel = this.fragment.viewModel;
        if (eventsViewModel != null) {
            // Launched in viewModelScope, so the refresh is cancelled when the view model is
            // cleared rather than when the fragment's view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(eventsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> OnSwipeToRefreshCoroutineKt.onSwipeToRefresh(eventsViewModel, stopRefreshFunction, c));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onChanged(Object obj) {
        EventsFragment eventsFragment = this.fragment;
        HomeBindingBase binding = this.binding;
        Boolean bool = (Boolean) obj;
        EventsFragment.Companion unused = EventsFragment.Companion;
        Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // Any non-null Boolean, true or false, opens the menu; null does nothing.
        if (bool != null) {
            bool.booleanValue();
            PopupMenu popupMenu = new PopupMenu(eventsFragment.getActivity(), binding.fab);
            popupMenu.getMenuInflater().inflate(R.menu.events_new_round_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new EventMenuClickListener(eventsFragment));
            popupMenu.show();
            HomeViewModel eventsViewModel = eventsFragment.viewModel;
            if (eventsViewModel != null) {
                // Posts null to isLoading after the menu is shown, and the menu stays open either
                // way.
                eventsViewModel.isLoading.postValue(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public final EventsFragment fragment;
    public final HomeBindingBase binding;
}
