/*
 * Holds the home screen's event list and its status flags. The constructor sets up the
 * SyncManager, EventRepository and default preferences. filteredEvents is then fed from three
 * sources (allEvents, searchQuery and syncState), each through an EventsFilterObserver told apart
 * by the integers 0, 1 and 2. splitWords and matchesSearch implement word search: an event matches
 * when each query word appears, ignoring case, in its title or its location. When a user is signed
 * in and the sync flag in preferences is false, an AutoSyncCoroutine is launched in
 * viewModelScope.
 */
package com.pellavan.android.ui.home;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.billing.AuthLiveData;
import app.billing.SyncManager;
import app.dao.SyncDao;
import app.events.AutoSyncCoroutine;
import app.events.EventsFilterObserver;

import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.event.EventRepository;
import com.pellavan.android.util.AnalyticsTracker;

import androidx.preference.PreferenceManager;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.firebase.ktx.Firebase;

import com.google.firebase.auth.FirebaseUser;

import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;

public final class HomeViewModel extends AndroidViewModel {
   public final AnalyticsTracker permissionChecker;
   public Job syncHelper;
   public final SyncManager syncRepository;
   public final SharedPreferences prefs;
   public final AuthLiveData searchHelper;
   public final MutableLiveData<String> searchQuery;
   public final LiveData<List<Event>> allEvents;
   public final MediatorLiveData<List<Event>> filteredEvents;
   public final MutableLiveData<Unit> syncState;
   public final MutableLiveData<Boolean> isLoading;
   public final MutableLiveData<Boolean> isEmpty;
   public final MutableLiveData<Boolean> isRefreshing;
   public final MutableLiveData<Boolean> isError;
   public final MutableLiveData<Boolean> hasSearchResults;
   public final MutableLiveData<Boolean> isOffline;
   public final MutableLiveData<Event> selectedEvent;
   public final MutableLiveData<String> errorMessage;
   public final MutableLiveData<Boolean> isSynced;

   /**
    * Returns the application as a Context; the constructor uses it to build the tracker, the sync
    * manager, the repository and the preferences.
    */
   public final Context getAppContext(){
      Application a=this.getApplication();
      Intrinsics.checkNotNullExpressionValue(a, "getApplication()");
      return (Context)a;
   }


   public static enum MenuAction {
      CREATE_NEW_EVENT,
      ADD_TO_EXISTING_EVENT,
      ENTER_EVENT_CODE;

      private MenuAction() {
      }
   }

   // Splits the query on whitespace and drops blank parts.
   public static final List<String> splitWords(String query) {
      List x;
      // Example: "  a  b " splits into "", "a", "b" and "", and the blank filter below keeps ["a",
      // "b"].
      Pattern pattern = Pattern.compile("\\s+");
      Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
      int i=0;
      StringsKt.requireNonNegativeLimit(0);
      Matcher matcher = pattern.matcher((CharSequence)query);
      // With no whitespace at all, the whole query becomes a single word, so "" yields [""] and
      // then an empty list after filtering.
      if(!matcher.find()) {
         x = NavigationUtil.listOf(query.toString());
      }
      else {
         ArrayList arrayList = new ArrayList(10);
         do {
            arrayList.add(query.subSequence(i, matcher.start()).toString());
            i = matcher.end();
         }
         while(matcher.find());
         arrayList.add(query.subSequence(i, query.length()).toString());
         x = arrayList;
      }
      // Filtering removes the empty pieces that leading, trailing or whole-blank queries produce.
      List destination = new ArrayList();
      Iterator iterator = ((Iterable)x).iterator();
      while(iterator.hasNext()) {
         Object element = iterator.next();
         if(!StringsKt.isBlank((String)element)) {
            destination.add(element);
         }
      }
      return destination;
   }

   // Every word has to occur in the event's title or location.
   public final boolean matchesSearch(Event event, List<String> words) {
      // An empty word list matches every event, so a blank query shows all events.
      if(!words.isEmpty()) {
         Iterator<String> iterator = words.iterator();
         while(iterator.hasNext()) {
            String word = iterator.next();
            // Matching ignores case; with words ["jazz", "park"], a title "Jazz Night" and a
            // location "City Park", both words match and the event passes, while "rock" would
            // reject it.
            if(!StringsKt.contains(event.getTitle(), word, true) && !StringsKt.contains(event.getLocation
            (), word, true)) {
               return false;
            }
         }
      }
      return true;
   }

   public HomeViewModel(SyncDao database, Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(database, "database");
      Intrinsics.checkNotNullParameter(application, "application");
      this.permissionChecker = new AnalyticsTracker(this.getAppContext());

      Context x1 = this.getAppContext();
      // getInstance on the companion supplies the shared SyncManager for this application and
      // database.
      SyncManager x=SyncManager.Companion.getInstance(x1,database);
      this.syncRepository = x;
      EventRepository eventRepository = new EventRepository(this.getAppContext(), database);
      SharedPreferences x3=PreferenceManager.getDefaultSharedPreferences(this.getAppContext());
      this.prefs = x3;
      this.searchHelper = new AuthLiveData();
      this.searchQuery = new MutableLiveData<>(null);
      LiveData<List<Event>> x0 = eventRepository.getAllLiveData();
      this.allEvents = x0;
      this.filteredEvents = new MediatorLiveData<>();
      this.syncState = new MutableLiveData<>();
      this.isLoading = new MutableLiveData<>();
      this.isEmpty = new MutableLiveData<>();
      this.isRefreshing = new MutableLiveData<>();
      this.isError = new MutableLiveData<>();
      this.hasSearchResults = new MutableLiveData<>();
      this.isOffline = new MutableLiveData<>();
      this.selectedEvent = new MutableLiveData<>();
      this.errorMessage = new MutableLiveData<>();
      this.isSynced = new MutableLiveData<>();
      // A MediatorLiveData only listens to its sources while it has an active observer, so
      // filtering runs only while the screen observes filteredEvents.
      MediatorLiveData q = this.filteredEvents;
      EventsFilterObserver observer = new EventsFilterObserver(this, 0);
      androidx.lifecycle.LiveData l = this.allEvents;

      q.addSource(l, observer);
      q = this.filteredEvents;

      EventsFilterObserver observer2 = new EventsFilterObserver(this, 1);
      l = this.searchQuery;

      q.addSource(l, observer2);

      q = this.filteredEvents;
      EventsFilterObserver observer3 = new EventsFilterObserver(this, 2);
      l = this.syncState;

      q.addSource(l, observer3);
      // postValue delivers the empty query later on the main thread, giving searchQuery a non-null
      // starting value in place of the null it was created with.
      this.searchQuery.postValue("");

       FirebaseUser x4 = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();

      // A signed-in user is synced once per launch.
      if(x4 != null) {
         SharedPreferences sharedPreferences = this.prefs;
         Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
         // A missing flag reads as false, so the sync runs whenever the key has not been written
         // as true.
         if(!sharedPreferences.getBoolean("com.pellavan.android.IS_SYNCED_SINCE_LAUNCH", false)) {
            // The sync runs in viewModelScope and is cancelled if the view model is cleared before
            // it finishes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoSyncCoroutine(this, null));
         }
      }
   }
}
