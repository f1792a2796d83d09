/*
 * Reacts to three observed values on the enter-code screen, with kind choosing the branch: 0
 * handles the typed code, 1 an error message, and any other value a found event. For a code, the
 * view model's running search job is cancelled, then either a new coroutine search is started or
 * the event list is emptied. An error is shown as a Toast and then cleared. An event hides the
 * keyboard, navigates to the event screen and is then cleared. Null values are ignored in every
 * branch.
 */
package app.sharing.enter_code;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.ui.home.sharing.enter_code.EnterCodeFragment;

import app.util.deque.CoroutineLauncher;
import kotlin.collections.CollectionsKt;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.Job;

public final class EnterCodeObserver implements Observer {

    /**
     * Fixed at construction; any value other than 0 or 1 falls to the event branch.
     */
    public final int kind;

    public final EnterCodeFragment fragment;

    public EnterCodeObserver(EnterCodeFragment enterCodeFragment, int kind) {
        this.kind = kind;
        this.fragment = enterCodeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                EnterCodeFragment enterCodeFragment = this.fragment;
                String str = (String) obj;
                int i = EnterCodeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(enterCodeFragment, "this$0");
                if (str != null) {
                    EnterCodeViewModel enterCodeViewModel = enterCodeFragment.viewModel;
                    // viewModel is a late-initialized property, so reading it before the fragment
                    // sets it throws rather than yielding null.
                    if (enterCodeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Job searchJob = enterCodeViewModel.searchJob;
                    if (searchJob != null) {
                        // The previous search is cancelled before anything else, whether a new
                        // search follows or the list is just emptied.
                        searchJob.cancel(null);
                    }
                    // Only input of exactly 6 characters is searched. Locale.US keeps lowercasing
                    // independent of the device locale, so "AB12CD" becomes "ab12cd". Any other
                    // length hands the empty list to events instead.
                    String lowerCase = str.length() == 6 ? str.toLowerCase(Locale.US) : null;
                    if (lowerCase == null) {
                        enterCodeViewModel.events.setValue(CollectionsKt.emptyList());
                        return;
                    } else {
                        // The job runs in the view model's scope and its handle is stored in
                        // searchJob, which is what lets the next input cancel it.
                        enterCodeViewModel.searchJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(enterCodeViewModel), null, 0, (scope, continuation) -> MaybeScheduleSearchKt.maybeScheduleSearch(enterCodeViewModel, lowerCase, continuation), 3, null);
                        return;
                    }
                }
                return;
            }
            case 1: {
                EnterCodeFragment enterCodeFragment = this.fragment;
                String str = (String) obj;
                int i = EnterCodeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(enterCodeFragment, "this$0");
                if (str != null) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(enterCodeFragment.getContext(), str, 1).show();
                    EnterCodeViewModel enterCodeViewModel = enterCodeFragment.viewModel;
                    if (enterCodeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Resetting errorMessage to null after showing it keeps the same message from
                    // being shown again when the latest value is redelivered to a new observer.
                    enterCodeViewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            }
            default: {
                EnterCodeFragment enterCodeFragment = this.fragment;
                Event event = (Event) obj;
                int i = EnterCodeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(enterCodeFragment, "this$0");
                if (event != null) {
                    // The keyboard is hidden only when getActivity() returns an activity. Navigation goes
                    // ahead either way.
                    FragmentActivity activity = enterCodeFragment.getActivity();
                    if (activity != null) {
                        NavigationUtil.hideKeyboard(activity);
                    }
                    NavController navController = NavHostFragment.findNavController(enterCodeFragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EnterCodeFragmentDirections.Companion);
                    NavigationUtil.navigateSafely(navController, R.id.enter_code_fragment, new EnterCodeFragmentDirections.ActionEnterCodeFragmentToEventFragment(event));
                    EnterCodeViewModel enterCodeViewModel = enterCodeFragment.viewModel;
                    if (enterCodeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // savedEvent is reset after navigating, so a redelivered value cannot start a
                    // second navigation for the same event.
                    enterCodeViewModel.savedEvent.setValue(null);
                    return;
                }
                return;
            }
        }
    }
}
