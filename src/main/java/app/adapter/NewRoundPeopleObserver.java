/*
 * Reacts to Boolean LiveData values for a NewRoundPeopleFragment, and caseId, fixed at
 * construction, picks one of four behaviours: go to the round summary, go to the upgrade screen
 * for the new-person feature, open a blank new-person screen, or clear the current round's scores.
 * Every case ignores null values. After acting, each case sets one of the fragment's
 * PeopleSearchViewModel LiveData fields back to null. The fragment's viewModel, and for the
 * default case its roundViewModel, must be set before a non-null value arrives, or the call
 * throws.
 */
package app.adapter;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.round.RoundViewModel;
import app.navigation.NavigationUtil;

import com.pellavan.android.R;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.ui.home.new_round.people.NewRoundPeopleFragment;
import com.pellavan.android.util.BillingManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class NewRoundPeopleObserver implements Observer {
    /**
     * The values 0, 1 and 2 select the matching cases in onChanged; any other value runs the
     * default, score-clearing case.
     */
    public final int caseId;
    public final NewRoundPeopleFragment fragment;

    public NewRoundPeopleObserver(NewRoundPeopleFragment newRoundPeopleFragment, int i) {
        this.caseId = i;
        this.fragment = newRoundPeopleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (caseId) {
            case 0:
                NewRoundPeopleFragment newRoundPeopleFragment = this.fragment;
                // The cast throws ClassCastException for a non-Boolean value; any non-null
                // Boolean, false included, triggers the action because the result of booleanValue
                // is not used.
                Boolean bool = (Boolean) obj;
                int zeroIndex = NewRoundPeopleFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newRoundPeopleFragment, "this$0");
                if (bool != null) {
                    bool.booleanValue();
                    // The controller comes from the fragment's NavHost, so the fragment must be
                    // attached to one when the value arrives.
                    NavController navController = NavHostFragment.findNavController(newRoundPeopleFragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(NewRoundPeopleFragmentDirections.Companion);
                    // Navigates by a bare action id, since the summary action carries no
                    // arguments.
                    NavigationUtil.navigateSafely(navController, R.id.new_round_people_fragment, new ActionOnlyNavDirections(R.id.action_new_round_people_fragment_to_new_round_summary_fragment));
                    PeopleSearchViewModel peopleSearchViewModel = newRoundPeopleFragment.viewModel;
                    if (peopleSearchViewModel != null) {
                        // Passes null to isSaving after navigating; a null value makes this
                        // branch return without acting.
                        peopleSearchViewModel._isSaving.setValue(null);
                        return;
                    } else {
                        // A missing viewModel ends in throw null, which is a NullPointerException,
                        // after Intrinsics.throwUninitializedPropertyAccessException("viewModel").
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                NewRoundPeopleFragment newRoundPeopleFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int zeroIndex2 = NewRoundPeopleFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newRoundPeopleFragment2, "this$0");
                if (bool2 != null) {
                    bool2.booleanValue();
                    NavController navController2 = NavHostFragment.findNavController(newRoundPeopleFragment2);
                    Intrinsics.checkNotNullExpressionValue(navController2, "NavHostFragment.findNavController(this)");
                    NewRoundPeopleFragmentDirections.Companion companion = NewRoundPeopleFragmentDirections.Companion;
                    // The event name of the NEW_PERSON billing feature becomes the upgrade
                    // screen's highlightedFeature argument.
                    String eventName = BillingManager.BillingFeature.NEW_PERSON.getEventName();
                    Objects.requireNonNull(companion);
                    NavigationUtil.navigateSafely(navController2, R.id.new_round_people_fragment, new NewRoundPeopleFragmentDirections.ActionToUpgrade(eventName));
                    PeopleSearchViewModel peopleSearchViewModel2 = newRoundPeopleFragment2.viewModel;
                    if (peopleSearchViewModel2 != null) {
                        // Each case clears a different PeopleSearchViewModel field: _isSaving,
                        // _isSearching, _isDeleting or _isSelectingAll.
                        peopleSearchViewModel2._isSearching.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 2:
                NewRoundPeopleFragment newRoundPeopleFragment3 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                int zeroIndex3 = NewRoundPeopleFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newRoundPeopleFragment3, "this$0");
                if (bool3 != null) {
                    bool3.booleanValue();
                    NavController navController3 = NavHostFragment.findNavController(newRoundPeopleFragment3);
                    Intrinsics.checkNotNullExpressionValue(navController3, "NavHostFragment.findNavController(this)");
                    NewRoundPeopleFragmentDirections.Companion companion2 = NewRoundPeopleFragmentDirections.Companion;
                    // The title comes from the new_person string resource, resolved through the
                    // fragment when the value arrives.
                    String title = newRoundPeopleFragment3.getString(R.string.new_person);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.new_person)");
                    Objects.requireNonNull(companion2);
                    // Opens the new-person screen with no person, isAddingToNewRound true, and the
                    // title taken from getString.
                    NavigationUtil.navigateSafely(navController3, R.id.new_round_people_fragment, new NewRoundPeopleFragmentDirections.ActionToNewPerson(null, true, title));
                    PeopleSearchViewModel peopleSearchViewModel3 = newRoundPeopleFragment3.viewModel;
                    if (peopleSearchViewModel3 != null) {
                        peopleSearchViewModel3._isDeleting.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                NewRoundPeopleFragment newRoundPeopleFragment4 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                int zeroIndex4 = NewRoundPeopleFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(newRoundPeopleFragment4, "this$0");
                if (bool4 != null) {
                    bool4.booleanValue();
                    // Unlike the other cases, this one also needs roundViewModel, and it checks
                    // that before viewModel.
                    RoundViewModel roundViewModel = newRoundPeopleFragment4.roundViewModel;
                    if (roundViewModel != null) {
                        // With no current round, the scores step is skipped but _isSelectingAll is
                        // still reset.
                        Round round = roundViewModel.getRoundLive().getValue();
                        if (round != null) {
                            // Scores are removed from the live Round object itself before copying,
                            // so the fallback below still has no scores.
                            round.removeAllScores();
                            // Copies the round for its own discipline; when the copy is null, the
                            // cleared original is used instead.
                            Round copyRoundForDiscipline = roundViewModel.copyRoundForDiscipline(round, round.getDiscipline());
                            if (copyRoundForDiscipline != null) {
                                round = copyRoundForDiscipline;
                            }
                            // Setting the value back on getRoundLive notifies its observers even
                            // when the same Round object is reused.
                            roundViewModel.getRoundLive().setValue(round);
                        }
                        PeopleSearchViewModel peopleSearchViewModel4 = newRoundPeopleFragment4.viewModel;
                        if (peopleSearchViewModel4 != null) {
                            peopleSearchViewModel4._isSelectingAll.setValue(null);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    // Reached only when roundViewModel is unset, so neither the round nor
                    // _isSelectingAll is touched.
                    Intrinsics.throwUninitializedPropertyAccessException("roundViewModel");
                    throw null;
                }
                // A null value ends here, leaving the round and both view models unchanged.
                return;
        }
    }
}
