/*
 * Routes callbacks from several screens through one object. Each constructor stores a number in
 * kind and two captured objects, and each callback method casts first and second back to the types
 * that kind implies. onChanged reacts to LiveData values for forms, scoring, export, onboarding
 * and page screens, and most branches update views and then write null back to a view-model
 * LiveData. onRefresh starts a list refresh for the sheet or people screen, onConfigureTab titles
 * pager tabs from score names, and onQueryPurchasesResponse continues a purchase restore. A
 * constructor and the callback it is registered for must agree on types, or the casts throw
 * ClassCastException.
 */
package app.ui.bridge;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billing.ActionCallback;
import app.databinding.BaseEditListBinding;
import app.databinding.BaseSearchBinding;
import app.databinding.FormBinding;
import app.databinding.FormBinding2;
import app.databinding.ListScreenFabBinding;
import app.databinding.ListSearchBinding;
import app.databinding.NoteEditBindingBase;
import app.databinding.OnboardingBaseBinding;
import app.databinding.SheetListBindingBase;
import app.dispatch2.NewRoundScoreAmmoViewModel;
import app.newround.gunscore.NewRoundScoreGunViewModel;
import app.newsheet.NewSheetViewModel;
import app.people.newperson.NewPersonViewModel;
import app.query.ScoringViewModel;
import app.round.RoundViewModel;
import app.round.ScreenState;
import app.round.scoring.SkTrRoundAdapter;
import app.scoreboard.CapitalizeFirstLetter;
import app.scoreboard.ScoreViewModel;
import app.scorepage.FirstLetterUppercase;
import app.scorepage.PageViewModel;
import app.scorepage.ScorePageFragment;
import app.sharing.enter_code.EnterCodeViewModel;
import app.sheet.SheetViewModel;
import app.sheet.SwipeRefreshStopper;
import app.sheet.SwipeToRefreshContinuationKt;
import app.ui.editstation.ShotEditViewModel;
import app.ui.editstation.SpEditStationAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.util.deque.CoroutineLauncher;
import app.viewmodel.AuthActionClickListener;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellavan.android.R;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.new_round.summary.score.NewRoundScoreFragment;
import com.pellavan.android.ui.home.new_round.summary.score.ammo.NewRoundScoreAmmoFragment;
import com.pellavan.android.ui.home.new_round.summary.score.gun.NewRoundScoreGunFragment;
import com.pellavan.android.ui.home.new_sheet.NewSheetFragment;
import com.pellavan.android.ui.home.round.sporting_clays.SpRoundPagerFragment;
import com.pellavan.android.ui.home.round.sporting_clays.edit_station.SpEditStationFragment;
import com.pellavan.android.ui.home.scoring.ScoringFragment;
import com.pellavan.android.ui.home.sharing.enter_code.EnterCodeFragment;
import com.pellavan.android.ui.home.sharing.export.ExportFragment;
import com.pellavan.android.ui.home.sheet.SheetFragment;
import com.pellavan.android.ui.onboarding.OnboardingFragment;
import com.pellavan.android.ui.people.PeopleFragment;
import com.pellavan.android.ui.people.new_person.NewPersonFragment;
import com.pellavan.android.util.BillingManager;

import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import app.navigation.NavigationUtil;
import onboarding.OnboardingViewModel;
import people.PeopleViewModel;
import people.StopRefreshAction;
import people.SwipeRefreshCoroutine;
import ui.export.ExportAdapter;
import ui.export.ExportListItem;
import ui.export.ExportState;
import ui.export.PersonInfo;
import ui.export.PersonRow;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared callback holder: {@code kind} selects which captured pair of objects is used
 * and which behaviour each callback method runs.
 */
public final class CallbackDispatcher implements PurchasesResponseListener, Observer, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Chooses the branch in onRefresh, onConfigureTab and onChanged. It is set once by the
     * constructor and never changed afterwards, and onQueryPurchasesResponse never reads it.
     */
    public final int kind;
    /**
     * The two captured objects have no common type; their classes depend on kind, and every
     * callback casts them back. Which slot holds which object is fixed per constructor and is not
     * always the parameter order (see kind 7).
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 9 is the pair onChanged uses to push each emitted ScreenState both into the round list
     * adapter and into the fragment's score view model.
     */
    public CallbackDispatcher(SkTrRoundAdapter skTrRoundAdapter, ScoringFragment scoringFragment) {
        this.kind = 9;
        this.first = skTrRoundAdapter;
        this.second = scoringFragment;
    }

    /**
     * Kind 6 keeps the round view model as a Lazy, and onChanged calls getValue on it only when a
     * non-null Boolean arrives.
     */
    public CallbackDispatcher(PageViewModel pageViewModel, Lazy lazy) {
        this.kind = 6;
        this.first = pageViewModel;
        this.second = lazy;
    }

    /**
     * Kind 14 is the onboarding binding and view model, used by onChanged to move the pager to an
     * emitted page index.
     */
    public CallbackDispatcher(OnboardingBaseBinding onboardingBaseBinding, OnboardingViewModel onboardingViewModel) {
        this.kind = 14;
        this.first = onboardingBaseBinding;
        this.second = onboardingViewModel;
    }

    /**
     * Kind 8 is the adapter and fragment that onChanged uses to rebuild the station edit list
     * whenever a new list of shots is emitted.
     */
    public CallbackDispatcher(SpEditStationAdapter spEditStationAdapter, SpEditStationFragment spEditStationFragment) {
        this.kind = 8;
        this.first = spEditStationAdapter;
        this.second = spEditStationFragment;
    }

    /**
     * This constructor and the next take the same fragment type: a ListSearchBinding selects kind
     * 2 (hide keyboard, clear loading), and a Lazy selects kind 1 (apply the emitted score and
     * navigate up).
     */
    public CallbackDispatcher(NewRoundScoreAmmoFragment newRoundScoreAmmoFragment, ListSearchBinding listSearchBinding) {
        this.kind = 2;
        this.first = newRoundScoreAmmoFragment;
        this.second = listSearchBinding;
    }

    public CallbackDispatcher(NewRoundScoreAmmoFragment newRoundScoreAmmoFragment, Lazy lazy) {
        this.kind = 1;
        this.first = newRoundScoreAmmoFragment;
        this.second = lazy;
    }

    /**
     * As with the ammo screen, the second argument decides the kind: a BaseEditListBinding gives
     * kind 4 (hide keyboard) and a Lazy gives kind 3 (apply score and navigate up).
     */
    public CallbackDispatcher(NewRoundScoreGunFragment newRoundScoreGunFragment, BaseEditListBinding baseEditListBinding) {
        this.kind = 4;
        this.first = newRoundScoreGunFragment;
        this.second = baseEditListBinding;
    }

    public CallbackDispatcher(NewRoundScoreGunFragment newRoundScoreGunFragment, Lazy lazy) {
        this.kind = 3;
        this.first = newRoundScoreGunFragment;
        this.second = lazy;
    }

    /**
     * Kind 5 is the pair onChanged uses to hide the keyboard from the new-sheet form and then
     * clear its focus title request.
     */
    public CallbackDispatcher(NewSheetFragment newSheetFragment, NoteEditBindingBase noteEditBindingBase) {
        this.kind = 5;
        this.first = newSheetFragment;
        this.second = noteEditBindingBase;
    }

    /**
     * Kind 7 stores its arguments in the opposite slots to the parameter order, list in first and
     * fragment in second, and the kind 7 branch of onConfigureTab reads them back the same way.
     */
    public CallbackDispatcher(SpRoundPagerFragment spRoundPagerFragment, List list) {
        this.kind = 7;
        this.second = spRoundPagerFragment;
        this.first = list;
    }

    /**
     * Kind 10 is read by the default branch of onConfigureTab, which takes the scores for the tab
     * titles from this ScreenState.
     */
    public CallbackDispatcher(ScoringFragment scoringFragment, ScreenState scoringState) {
        this.kind = 10;
        this.first = scoringFragment;
        this.second = scoringState;
    }

    /**
     * Kind 11 is used by onChanged to hide the keyboard on the enter-code screen and clear its
     * search focus request.
     */
    public CallbackDispatcher(EnterCodeFragment enterCodeFragment, BaseSearchBinding baseSearchBinding) {
        this.kind = 11;
        this.first = enterCodeFragment;
        this.second = baseSearchBinding;
    }

    /**
     * Kind 13 is the only kind matched explicitly in onRefresh; every other kind there takes the
     * people-list path.
     */
    public CallbackDispatcher(SheetFragment sheetFragment, SheetListBindingBase sheetListBindingBase) {
        this.kind = 13;
        this.first = sheetFragment;
        this.second = sheetListBindingBase;
    }

    /**
     * Kind 15 reaches the default branch of onRefresh, which starts a people-list refresh in the
     * view model's scope.
     */
    public CallbackDispatcher(PeopleFragment peopleFragment, ListScreenFabBinding listScreenFabBinding) {
        this.kind = 15;
        this.first = peopleFragment;
        this.second = listScreenFabBinding;
    }

    /**
     * Kind 16 has no case of its own in onChanged and is handled by its default branch.
     */
    public CallbackDispatcher(NewPersonFragment newPersonFragment, FormBinding formBinding) {
        this.kind = 16;
        this.first = newPersonFragment;
        this.second = formBinding;
    }

    /**
     * Kind 17 supplies the billing manager and restore callback that onQueryPurchasesResponse
     * casts first and second to.
     */
    public CallbackDispatcher(BillingManager billingManager, BillingManager.RestoreCallback restoreCallback) {
        this.kind = 17;
        this.first = billingManager;
        this.second = restoreCallback;
    }

    /**
     * Kind 12 is the adapter and fragment that onChanged uses to turn each emitted ExportState
     * into list items.
     */
    public CallbackDispatcher(ExportAdapter exportAdapter, ExportFragment exportFragment) {
        this.kind = 12;
        this.first = exportAdapter;
        this.second = exportFragment;
    }

    /**
     * Kind 0 is the distance list and form binding used to keep the second spinner in step with
     * the emitted HandicapDistance.
     */
    public CallbackDispatcher(List list, FormBinding2 formBinding2) {
        this.kind = 0;
        this.first = list;
        this.second = formBinding2;
    }

    /**
     * Continues a restore after the one-time purchase query answers. It does not check kind and
     * always casts first and second to the billing manager and restore callback of the kind 17
     * constructor.
     */
    @Override // PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult oneTimeResult, List oneTimePurchases) {
        final BillingManager billingManager = (BillingManager) this.first;
        final BillingManager.RestoreCallback completedListener = (BillingManager.RestoreCallback) this.second;
        BillingManager.Companion billingManagerCompanion = BillingManager.Companion;
        // Each checkNotNullParameter throws NullPointerException naming the argument when it is
        // null, so a null result or list stops here before any billing call.
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(completedListener, "$completedListener");
        Intrinsics.checkNotNullParameter(oneTimeResult, "oneTimeResult");
        Intrinsics.checkNotNullParameter(oneTimePurchases, "oneTimePurchases");
        // When subscriptions are supported, the one-time result and purchases go into the listener
        // of a second, asynchronous "subs" query together with the callback. Otherwise
        // restorePurchases runs at once with null in place of the subscription result and list.
        if (billingManager.isSubscriptionSupported()) {
            BillingClient billingClient = billingManager.billingClient;
            if (billingClient != null) {
                billingClient.queryPurchasesAsync("subs", new ScoringViewModel(billingManager, oneTimeResult, oneTimePurchases, completedListener));
                return;
            } else {
                // The helper always throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached. Every viewModel read in this class follows the same
                // pattern.
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
        }
        billingManager.restorePurchases(oneTimeResult, oneTimePurchases, null, null, completedListener);
    }

    /**
     * Swipe-to-refresh handler. In both branches the binding is wrapped in a stopper object that
     * is handed to the refresh work, and the work is launched in the view model's viewModelScope,
     * so it is tied to the view model and not to the fragment's view.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 13: {
                SheetFragment fragment = (SheetFragment) this.first;
                SheetListBindingBase binding = (SheetListBindingBase) this.second;
                int requestCode = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                SheetViewModel sheetViewModel = fragment.viewModel;
                if (sheetViewModel != null) {
                    // The lambda ignores its scope argument and passes the continuation straight
                    // to the sheet refresh function, together with the view model and the stopper.
                    CoroutineLauncher.y(ViewModelKt.getViewModelScope(sheetViewModel), null, 0, (scope, continuation) -> SwipeToRefreshContinuationKt.swipeToRefreshContinuation(sheetViewModel, new SwipeRefreshStopper(binding), continuation), 3, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            default: {
                PeopleFragment fragment = (PeopleFragment) this.first;
                ListScreenFabBinding binding = (ListScreenFabBinding) this.second;
                int defaultMode = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PeopleViewModel peopleViewModel = fragment.viewModel;
                if (peopleViewModel != null) {
                    // The people branch passes a SwipeRefreshCoroutine built from the view model
                    // and stopper with a null third argument, where the sheet branch passes a
                    // lambda.
                    CoroutineLauncher.y(ViewModelKt.getViewModelScope(peopleViewModel), null, 0, new SwipeRefreshCoroutine(peopleViewModel, new StopRefreshAction(binding), null), 3, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }

    /**
     * Shows, at a given position, an entry from a list that holds the total_abbrev string at index
     * 0 and the title of score i-1 at index i. For example, with two scores, position 0 shows the
     * total label and position 2 the second score's title. A position past the score count makes
     * ArrayList.get throw IndexOutOfBoundsException, so the pager must not have more pages than
     * scores plus one.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Any kind other than 7 takes the ScoringFragment path and reads names from the captured
        // ScreenState.
        switch (this.kind) {
            case 7: {
                SpRoundPagerFragment fragment = (SpRoundPagerFragment) this.second;
                List scores = (List) this.first;
                int defaultPageIndex = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(scores, "$scores");
                // collectionSizeOrDefault uses the list size as the initial capacity, or 10 when
                // given an Iterable that is not a Collection.
                ArrayList nameParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(scores, 10));
                Iterator it = scores.iterator();
                while (it.hasNext()) {
                    // Splits each person name on single spaces with no limit, so repeated spaces
                    // give empty parts; "ann  lee" yields three parts, the middle one empty.
                    nameParts.add(StringsKt.split(((Score) it.next()).getPersonName(), new String[]{" "}, false, 0));
                }
                ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(nameParts, 10));
                Iterator partsIterator = nameParts.iterator();
                while (partsIterator.hasNext()) {
                    // Joins the parts with empty separator, prefix and postfix, so every part
                    // passes through FirstLetterUppercase and the results are run together. A
                    // limit of -1 means no truncation, so the "..." text is never appended.
                    titles.add(CollectionsKt.joinToString((List) partsIterator.next(), "", "", "", -1, "...", FirstLetterUppercase.INSTANCE));
                }
                // The list is rebuilt on every call, so the tab text reflects the captured score
                // list as it is at configuration time.
                tab.setText((CharSequence) ((ArrayList) CollectionsKt.plus(NavigationUtil.listOf(fragment.getString(R.string.total_abbrev)), titles)).get(position));
                return;
            }
            default: {
                ScoringFragment fragment = (ScoringFragment) this.first;
                ScreenState state = (ScreenState) this.second;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Follows the kind 7 branch step for step, except that each name part passes
                // through CapitalizeFirstLetter. state.scores is read on every call, from the
                // ScreenState captured when this dispatcher was built.
                ArrayList nameParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(state.scores, 10));
                Iterator it = state.scores.iterator();
                while (it.hasNext()) {
                    nameParts.add(StringsKt.split(((Score) it.next()).getPersonName(), new String[]{" "}, false, 0));
                }
                ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(nameParts, 10));
                Iterator partsIterator = nameParts.iterator();
                while (partsIterator.hasNext()) {
                    titles.add(CollectionsKt.joinToString((List) partsIterator.next(), "", "", "", -1, "...", CapitalizeFirstLetter.INSTANCE));
                }
                // Index 0 is again the total label, so tab position n shows the title of score
                // n-1.
                tab.setText((CharSequence) ((ArrayList) CollectionsKt.plus(NavigationUtil.listOf(fragment.getString(R.string.total_abbrev)), titles)).get(position));
                return;
            }
        }
    }

    /**
     * LiveData observer. o is cast per kind to HandicapDistance, Score, Boolean, List,
     * ScreenState, ExportState or Integer. Any kind without its own case falls into the
     * NewPersonFragment default branch. Branches that write null back to a LiveData first check
     * their value for null, so a null arriving here changes nothing in those branches.
     */
    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 0: {
                List<HandicapDistance> handicapDistances = (List) this.first;
                FormBinding2 binding = (FormBinding2) this.second;
                HandicapDistance distance = (HandicapDistance) o;
                int initialIndex = NewRoundScoreFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(handicapDistances, "$handicapDistances");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // indexOf returns -1 when the distance is not in the list, including a null value
                // when the list holds no null, and the spinner then falls back to the first entry.
                // For example, a distance at index 3 selects 3, and a missing one selects 0.
                int indexOf = handicapDistances.indexOf(distance);
                int selection;
                if (indexOf < 0) {
                    selection = 0;
                } else {
                    selection = indexOf;
                }
                binding.mSecondSpinner.setSelection(selection);
                return;
            }
            case 1: {
                NewRoundScoreAmmoFragment fragment = (NewRoundScoreAmmoFragment) this.first;
                Lazy roundViewModelDelegate = (Lazy) this.second;
                Score score = (Score) o;
                int defaultValue = NewRoundScoreAmmoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(roundViewModelDelegate, "$roundViewModel$delegate");
                // A non-null score is applied to the round view model, the screen navigates up,
                // and selectedScore is cleared. Because nulls are skipped, a later null emission
                // does not repeat the update or the navigation.
                if (score != null) {
                    ((RoundViewModel) roundViewModelDelegate.getValue()).updateScore(score);
                    // findNavController throws IllegalStateException when the fragment is not
                    // hosted by a NavHostFragment, in which case the score has already been
                    // applied but selectedScore is not cleared.
                    NavController findNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    findNavController.navigateUp();
                    NewRoundScoreAmmoViewModel newRoundScoreAmmoViewModel = fragment.viewModel;
                    if (newRoundScoreAmmoViewModel != null) {
                        newRoundScoreAmmoViewModel.selectedScore.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 2: {
                NewRoundScoreAmmoFragment fragment = (NewRoundScoreAmmoFragment) this.first;
                ListSearchBinding binding = (ListSearchBinding) this.second;
                Boolean value = (Boolean) o;
                int defaultValue = NewRoundScoreAmmoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Any non-null Boolean, true or false, triggers the action. The keyboard is hidden
                // only while the fragment is attached to an activity, but loading is cleared in
                // either case.
                if (value != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EditText editText = binding.mSearchField;
                        Intrinsics.checkNotNullExpressionValue(editText, "binding.newAmmoEditText");
                        NavigationUtil.hideKeyboard(activity, editText);
                    }
                    NewRoundScoreAmmoViewModel newRoundScoreAmmoViewModel = fragment.viewModel;
                    if (newRoundScoreAmmoViewModel != null) {
                        // Writing null resets the loading LiveData after the keyboard handling, so
                        // a null emission reaching this branch is ignored.
                        newRoundScoreAmmoViewModel.loading.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                NewRoundScoreGunFragment fragment = (NewRoundScoreGunFragment) this.first;
                Lazy roundViewModelDelegate = (Lazy) this.second;
                Score score = (Score) o;
                int defaultValue = NewRoundScoreGunFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(roundViewModelDelegate, "$roundViewModel$delegate");
                // Same order as kind 1: update the score in the round view model, navigate up,
                // then clear the gun view model's selectedScore.
                if (score != null) {
                    ((RoundViewModel) roundViewModelDelegate.getValue()).updateScore(score);
                    NavController findNavController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    findNavController.navigateUp();
                    NewRoundScoreGunViewModel newRoundScoreGunViewModel = fragment.viewModel;
                    if (newRoundScoreGunViewModel != null) {
                        newRoundScoreGunViewModel.selectedScore.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 4: {
                NewRoundScoreGunFragment fragment = (NewRoundScoreGunFragment) this.first;
                BaseEditListBinding binding = (BaseEditListBinding) this.second;
                Boolean value = (Boolean) o;
                int defaultValue = NewRoundScoreGunFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Same flow as kind 2 for the gun screen: hide the keyboard from editText when
                // attached, then reset isLoading to null.
                if (value != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EditText editText = binding.editText;
                        Intrinsics.checkNotNullExpressionValue(editText, "binding.newGunEditText");
                        NavigationUtil.hideKeyboard(activity, editText);
                    }
                    NewRoundScoreGunViewModel newRoundScoreGunViewModel = fragment.viewModel;
                    if (newRoundScoreGunViewModel != null) {
                        newRoundScoreGunViewModel.isLoading.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 5: {
                NewSheetFragment fragment = (NewSheetFragment) this.first;
                NoteEditBindingBase binding = (NoteEditBindingBase) this.second;
                Boolean value = (Boolean) o;
                int defaultPosition = NewSheetFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // On any non-null value, hides the keyboard from dueInput when attached and clears
                // the view model's focus title request.
                if (value != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EditText editText = binding.dueInput;
                        Intrinsics.checkNotNullExpressionValue(editText, "binding.titleTextView");
                        NavigationUtil.hideKeyboard(activity, editText);
                    }
                    NewSheetViewModel newSheetViewModel = fragment.viewModel;
                    if (newSheetViewModel != null) {
                        newSheetViewModel.getFocusTitleRequest().setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 6: {
                PageViewModel viewModel = (PageViewModel) this.first;
                Lazy roundViewModelDelegate = (Lazy) this.second;
                Boolean value = (Boolean) o;
                ScorePageFragment.Companion scorePageCompanion = ScorePageFragment.Companion;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(roundViewModelDelegate, "$roundViewModel$delegate");
                // The Lazy is resolved only here, so a null emission neither touches the round
                // view model nor clears errorEvent.
                if (value != null) {
                    ((RoundViewModel) roundViewModelDelegate.getValue()).selectCursorScore();
                    viewModel.errorEvent.setValue(null);
                    return;
                }
                return;
            }
            case 8: {
                SpEditStationAdapter adapter = (SpEditStationAdapter) this.first;
                SpEditStationFragment fragment = (SpEditStationFragment) this.second;
                List shots = (List) o;
                int defaultValue = SpEditStationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The station is read from the view model at each emission, so only a new shots
                // value rebuilds the list; a station change alone does not call buildItems.
                ShotEditViewModel shotEditViewModel = fragment.viewModel;
                if (shotEditViewModel != null) {
                    Station selectedStation = shotEditViewModel.selectedStation;
                    Intrinsics.checkNotNullExpressionValue(shots, "shots");
                    adapter.buildItems(selectedStation, shots);
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // Recreating the options menu lets it reflect the rebuilt shot list. When
                        // the fragment is detached the menu is left as it is.
                        activity.invalidateOptionsMenu();
                        return;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 9: {
                SkTrRoundAdapter adapter = (SkTrRoundAdapter) this.first;
                ScoringFragment fragment = (ScoringFragment) this.second;
                ScreenState state = (ScreenState) o;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(state, "state");
                // The same state object is handed to the adapter first and then to the score view
                // model's refresh.
                adapter.submitScores(state);
                ScoreViewModel scoreViewModel = fragment.viewModel;
                if (scoreViewModel != null) {
                    scoreViewModel.refresh(state);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 11: {
                EnterCodeFragment fragment = (EnterCodeFragment) this.first;
                BaseSearchBinding binding = (BaseSearchBinding) this.second;
                Boolean value = (Boolean) o;
                int initialValue = EnterCodeFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                if (value != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EditText editText = binding.editText;
                        Intrinsics.checkNotNullExpressionValue(editText, "binding.searchEditText");
                        NavigationUtil.hideKeyboard(activity, editText);
                    }
                    EnterCodeViewModel enterCodeViewModel = fragment.viewModel;
                    if (enterCodeViewModel != null) {
                        enterCodeViewModel.searchFocusRequested.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 12: {
                ExportAdapter adapter = (ExportAdapter) this.first;
                ExportFragment fragment = (ExportFragment) this.second;
                ExportState state = (ExportState) o;
                int initialValue = ExportFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Builds the export list: one PersonItem per row, in state.people order, all
                // sharing the adapter's click listener. Then up to three switches follow in the
                // fixed order totals, fewer pages, individual style, each added only when its flag
                // is non-null. For example, two people with totals=true, fewerPages=null and
                // individualStyle=false give four items: two people, totals on, individual style
                // off.
                Iterable people = state.people;
                Boolean individualStyleEnabled = state.individualStyle;
                Boolean fewerPagesEnabled = state.fewerPages;
                Boolean totalsEnabled = state.totals;
                Intrinsics.checkNotNullParameter(people, "people");
                // With no people and all three flags null, the adapter is given an empty list.
                ArrayList items = new ArrayList();
                int size = CollectionsKt.collectionSizeOrDefault(people, 10);
                ArrayList personItems = new ArrayList(size);
                Iterator it = people.iterator();
                while (it.hasNext()) {
                    PersonRow row = (PersonRow) it.next();
                    AuthActionClickListener personClickListener = adapter.personClickListener;
                    PersonInfo personInfo = row.person;
                    boolean selected = row.selected;
                    personItems.add(new ExportListItem.PersonItem(personClickListener, personInfo, selected));
                }
                // Person items are added before any switch, so the switches always come after the
                // people in the list.
                CollectionsKt.addAll(items, personItems);
                if (totalsEnabled != null) {
                    ActionCallback totalsListener = adapter.totalsListener;
                    String string = adapter.context.getString(R.string.totals);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.totals)");
                    // Unboxing cannot throw here because the flag was checked for null just above;
                    // the same holds for the other two switches.
                    boolean booleanValue = totalsEnabled;
                    items.add(new ExportListItem.SwitchItem(totalsListener, string, booleanValue));
                }
                if (fewerPagesEnabled != null) {
                    ActionCallback fewerPagesListener = adapter.fewerPagesListener;
                    String string2 = adapter.context.getString(R.string.fewer_pages);
                    Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.fewer_pages)");
                    boolean booleanValue2 = fewerPagesEnabled;
                    items.add(new ExportListItem.SwitchItem(fewerPagesListener, string2, booleanValue2));
                }
                if (individualStyleEnabled != null) {
                    ActionCallback individualStyleListener = adapter.individualStyleListener;
                    String string3 = adapter.context.getString(R.string.individual_style);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.individual_style)");
                    boolean booleanValue3 = individualStyleEnabled;
                    items.add(new ExportListItem.SwitchItem(individualStyleListener, string3, booleanValue3));
                }
                // After the new list is submitted, the options menu is invalidated so it is
                // rebuilt for the new state, unless the fragment is detached.
                adapter.submitList(items);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                    return;
                }
                return;
            }
            case 14: {
                OnboardingBaseBinding binding = (OnboardingBaseBinding) this.first;
                OnboardingViewModel viewModel = (OnboardingViewModel) this.second;
                Integer page = (Integer) o;
                int startPage = OnboardingFragment.START_PAGE;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // A non-null page index scrolls the pager there with animation, is stored in
                // pageIndex, and then pageSelected is cleared; null is ignored.
                if (page != null) {
                    int intValue = page.intValue();
                    binding.viewPager.setCurrentItem(intValue, true);
                    viewModel.pageIndex = intValue;
                    viewModel.pageSelected.setValue(null);
                    return;
                }
                return;
            }
            // Reached for kind 16: on any non-null value, hides the keyboard from nameEditText
            // when attached, then clears focusFirstName.
            default: {
                NewPersonFragment fragment = (NewPersonFragment) this.first;
                FormBinding binding = (FormBinding) this.second;
                Boolean value = (Boolean) o;
                int initialIndex = NewPersonFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                if (value != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EditText editText = binding.nameEditText;
                        Intrinsics.checkNotNullExpressionValue(editText, "binding.firstNameEditText");
                        NavigationUtil.hideKeyboard(activity, editText);
                    }
                    NewPersonViewModel newPersonViewModel = fragment.viewModel;
                    if (newPersonViewModel != null) {
                        newPersonViewModel.focusFirstName.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
