/*
 * Turns one-shot signals from the events view model into UI actions on the events fragment, with
 * caseIndex choosing which signal an instance handles. Cases 0 to 5 navigate away from the events
 * destination to event detail, new event, choose event, enter code, upgrade or onboarding. Case 6
 * launches the in-app review flow and records the app version, and the default case shows an error
 * toast. After acting, each case posts null to a view model field, and each case returns without
 * doing anything when it receives null.
 */
package app.events;

import app.navigation.NavigationUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.ui.home.EventsFragment;
import com.pellavan.android.ui.home.HomeViewModel;
import com.pellavan.android.util.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EventsFragmentObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        EventsFragment eventsFragment;
        // caseIndex selects the payload type: 0 expects an Event, 1 to 6 expect a Boolean whose
        // value is never read, and any other value expects an error text.
        switch (caseIndex) {
            case 0:
                EventsFragment eventsFragment2 = this.fragment;
                Event event = (Event) obj;
                EventsFragment.Companion unused = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment2, "this$0");
                // Only a non-null event navigates; null returns at once.
                if (event != null) {
                    NavController findNavController = NavHostFragment.findNavController(eventsFragment2);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EventsNavDirections.Companion);
                    // The event is carried in the directions' bundle under the key event, as built
                    // by EventDetailAction.getArguments.
                    NavigationUtil.navigate(findNavController, R.id.events_fragment, new EventsNavDirections.EventDetailAction(event));
                    HomeViewModel eventsViewModel = eventsFragment2.viewModel;
                    if (eventsViewModel != null) {
                        // Clears selectedEvent after navigating. If the view model were unset,
                        // navigation would already have happened before the exception below.
                        eventsViewModel.selectedEvent.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                eventsFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                EventsFragment.Companion unused2 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                // The Boolean's value is not examined: TRUE and FALSE both navigate, and only null
                // is skipped.
                if (bool != null) {
                    bool.booleanValue();
                    NavController findNavController2 = NavHostFragment.findNavController(eventsFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController2, "NavHostFragment.findNavController(this)");
                    EventsNavDirections.DirectionsCompanion directionsCompanion = EventsNavDirections.Companion;
                    String title = eventsFragment.getString(R.string.new_event);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.new_event)");
                    Objects.requireNonNull(directionsCompanion);
                    // The new-event screen gets no existing event, so its bundle holds a null
                    // existingEvent, and its title comes from the new_event string resource.
                    NavigationUtil.navigate(findNavController2, R.id.events_fragment, new EventsNavDirections.NewEventAction((Event) null, title));
                    HomeViewModel eventsViewModel2 = eventsFragment.viewModel;
                    if (eventsViewModel2 != null) {
                        // Clears isEmpty, which the popup menu's first action sets to TRUE.
                        eventsViewModel2.isEmpty.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 2:
                eventsFragment = this.fragment;
                Boolean bool2 = (Boolean) obj;
                EventsFragment.Companion unused4 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                if (bool2 != null) {
                    bool2.booleanValue();
                    NavController findNavController3 = NavHostFragment.findNavController(eventsFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController3, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EventsNavDirections.Companion);
                    // Choose-event needs no arguments, so ActionOnlyNavDirections carrying just
                    // the action id is enough; enter-code below works the same way.
                    NavigationUtil.navigate(findNavController3, R.id.events_fragment, new ActionOnlyNavDirections(R.id.action_events_fragment_to_choose_event_fragment));
                    HomeViewModel eventsViewModel3 = eventsFragment.viewModel;
                    if (eventsViewModel3 != null) {
                        // Clears isRefreshing, which the popup menu's second action sets to TRUE.
                        eventsViewModel3.isRefreshing.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 3:
                eventsFragment = this.fragment;
                Boolean bool3 = (Boolean) obj;
                EventsFragment.Companion unused5 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                if (bool3 != null) {
                    bool3.booleanValue();
                    NavController findNavController4 = NavHostFragment.findNavController(eventsFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController4, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EventsNavDirections.Companion);
                    NavigationUtil.navigate(findNavController4, R.id.events_fragment, new ActionOnlyNavDirections(R.id.action_events_fragment_to_enter_code_fragment));
                    HomeViewModel eventsViewModel4 = eventsFragment.viewModel;
                    if (eventsViewModel4 != null) {
                        // Clears isError, which the popup menu's third action sets only when a
                        // user is signed in.
                        eventsViewModel4.isError.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 4:
                eventsFragment = this.fragment;
                Boolean bool4 = (Boolean) obj;
                EventsFragment.Companion unused6 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                if (bool4 != null) {
                    bool4.booleanValue();
                    NavController findNavController5 = NavHostFragment.findNavController(eventsFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController5, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EventsNavDirections.Companion);
                    // Upgrade opens with a null highlightedFeature, which is stored as a null
                    // string argument.
                    NavigationUtil.navigate(findNavController5, R.id.events_fragment, new EventsNavDirections.UpgradeAction((String) null));
                    HomeViewModel eventsViewModel5 = eventsFragment.viewModel;
                    if (eventsViewModel5 != null) {
                        // START_UPGRADE is logged only once the view model check passes, which is
                        // after navigation has already run; hasSearchResults is cleared
                        // afterwards.
                        eventsViewModel5.permissionChecker.logEvent(AnalyticsTracker.AnalyticsEvent.START_UPGRADE, null);
                        eventsViewModel5.hasSearchResults.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 5:
                eventsFragment = this.fragment;
                Boolean bool5 = (Boolean) obj;
                EventsFragment.Companion unused7 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment, "this$0");
                if (bool5 != null) {
                    bool5.booleanValue();
                    NavController findNavController6 = NavHostFragment.findNavController(eventsFragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController6, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EventsNavDirections.Companion);
                    NavigationUtil.navigate(findNavController6, R.id.events_fragment, new ActionOnlyNavDirections(R.id.action_events_fragment_to_onboardingFragment));
                    HomeViewModel eventsViewModel6 = eventsFragment.viewModel;
                    if (eventsViewModel6 != null) {
                        // Clears isOffline after onboarding has been opened.
                        eventsViewModel6.isOffline.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 6:
                EventsFragment eventsFragment3 = this.fragment;
                Boolean bool6 = (Boolean) obj;
                EventsFragment.Companion unused8 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment3, "this$0");
                if (bool6 != null) {
                    bool6.booleanValue();
                    FragmentActivity activity = eventsFragment3.getActivity();
                    Context context = eventsFragment3.getContext();
                    // The review flow needs both an activity to launch from and a context. If
                    // either is null, as when the fragment is detached, the flow is skipped, but
                    // the version is still recorded below.
                    if (!(activity == null || context == null)) {
                        // Prefers the application context for the review manager and falls back to
                        // the fragment's context when it is null.
                        Context applicationContext = context.getApplicationContext();
                        if (applicationContext != null) {
                            context = applicationContext;
                        }
                        // Request the in-app review flow and hand its result to the activity
                        ReviewManager reviewManager = ReviewManagerFactory.create(context);
                        // When the request fails, nothing is launched and nothing is reported.
                        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
                            if (request.isSuccessful()) {
                                reviewManager.launchReviewFlow(activity, request.getResult());
                            }
                        });
                    }
                    HomeViewModel eventsViewModel7 = eventsFragment3.viewModel;
                    if (eventsViewModel7 != null) {
                        Context appContext = eventsViewModel7.getAppContext();
                        String versionName = null;
                        try {
                            // Reads this app's versionName from PackageManager. A
                            // NameNotFoundException is swallowed and leaves the value null, in
                            // which case no version is stored.
                            versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                        } catch (PackageManager.NameNotFoundException ignored) {
                        }
                        if (versionName != null) {
                            SharedPreferences sharedPreferences = eventsViewModel7.prefs;
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // The version is committed synchronously before the asynchronous
                            // review request completes, so it is recorded whether or not the flow
                            // is shown or succeeds.
                            edit.putString("com.pellavan.android.LAST_VERSION_PROMPTED_FOR_REVIEW", versionName);
                            edit.commit();
                        }
                        // Clears isSynced once the review handling is done.
                        eventsViewModel7.isSynced.postValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else {
                    return;
                }
            default:
                EventsFragment eventsFragment4 = this.fragment;
                String errorText = (String) obj;
                EventsFragment.Companion unused10 = EventsFragment.Companion;
                Intrinsics.checkNotNullParameter(eventsFragment4, "this$0");
                if (errorText != null) {
                    // Inserts the text into the error_format resource and shows the result as a
                    // long toast, because duration 1 is Toast.LENGTH_LONG; a fragment without a
                    // context still reaches makeText.
                    String message = eventsFragment4.getString(R.string.error_format, errorText);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_format, errorMessage)");
                    Toast.makeText(eventsFragment4.getContext(), message, 1).show();
                    HomeViewModel eventsViewModel8 = eventsFragment4.viewModel;
                    if (eventsViewModel8 != null) {
                        // Clears errorMessage, which the popup menu's third action posts when no
                        // user is signed in.
                        eventsViewModel8.errorMessage.postValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * The switch has only a default branch, so every caseIndex stores the fragment the same way,
     * and an unrecognised index acts as the error-toast case in onChanged.
     */
    public EventsFragmentObserver(EventsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        switch (caseIndex) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    public final int caseIndex;
    public final EventsFragment fragment;
}
