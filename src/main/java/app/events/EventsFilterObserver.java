/*
 * Recomputes the view model's filteredEvents whenever one of three inputs changes: caseIndex 0
 * handles a new event list, 1 a new search query and any other value a bare Unit trigger. Each
 * case pairs what it receives with the view model's current value of the other input. It splits
 * the query into words and posts the events that matchesSearch accepts. If either the list or the
 * query is null, nothing is posted and the previous filtered list stays.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.ui.home.HomeViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EventsFilterObserver implements Observer {
    public EventsFilterObserver(HomeViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // caseIndex is fixed at construction, so each instance handles one kind of input, and any
        // value other than 0 or 1 takes the default branch.
        switch (caseIndex) {
            case 0: {
                HomeViewModel eventsViewModel = this.viewModel;
                List<Event> list = (List) obj;
                Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
                if (list != null) {
                    // The query is read from searchQuery's current value, so a list that arrives
                    // before any query is set produces no filtered output.
                    String query = eventsViewModel.searchQuery.getValue();
                    if (query != null) {
                        List<String> splitWords = HomeViewModel.splitWords(query);
                        MutableLiveData filteredEvents = eventsViewModel.filteredEvents;
                        // Filtering keeps the source order; for three events where only the second
                        // matches, a one-element list is posted.
                        ArrayList arrayList = new ArrayList();
                        for (Object item : list) {
                            if (eventsViewModel.matchesSearch((Event) item, splitWords)) {
                                arrayList.add(item);
                            }
                        }
                        // postValue delivers on the main thread later, and several posts in quick
                        // succession may collapse into the last one.
                        filteredEvents.postValue(arrayList);
                    }
                }
                return;
            }
            case 1: {
                HomeViewModel eventsViewModel = this.viewModel;
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
                if (query != null) {
                    // The events come from allEvents' current value through an unchecked cast, so
                    // a query typed before any list has loaded posts nothing.
                    List<Event> events = (List<Event>) eventsViewModel.allEvents.getValue();
                    if (events != null) {
                        List<String> splitWords = HomeViewModel.splitWords(query);
                        MutableLiveData filteredEvents = eventsViewModel.filteredEvents;
                        ArrayList arrayList = new ArrayList();
                        for (Object item : events) {
                            if (eventsViewModel.matchesSearch((Event) item, splitWords)) {
                                arrayList.add(item);
                            }
                        }
                        filteredEvents.postValue(arrayList);
                    }
                }
                return;
            }
            default: {
                HomeViewModel eventsViewModel = this.viewModel;
                // The Unit payload carries no data, and both inputs are read from the view model,
                // so this branch reruns the filter against the current state.
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(eventsViewModel, "this$0");
                String query = eventsViewModel.searchQuery.getValue();
                if (query != null) {
                    List<Event> events = (List<Event>) eventsViewModel.allEvents.getValue();
                    if (events != null) {
                        List<String> splitWords = HomeViewModel.splitWords(query);
                        MutableLiveData filteredEvents = eventsViewModel.filteredEvents;
                        ArrayList arrayList = new ArrayList();
                        for (Object item : events) {
                            if (eventsViewModel.matchesSearch((Event) item, splitWords)) {
                                arrayList.add(item);
                            }
                        }
                        filteredEvents.postValue(arrayList);
                    }
                }
                return;
            }
        }
    }

    public final int caseIndex;
    public final HomeViewModel viewModel;
}
