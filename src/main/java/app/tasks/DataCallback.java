/*
 * Observes LiveData and, depending on `kind`, refreshes one of several screens when the observed
 * value changes. The screens are the people list for a new round, a single scoring page built from
 * station headers and shot rows, the tabbed score pager, navigation to scoring when a round to
 * edit appears, and the scoring tab view. Each constructor fixes `kind` together with three
 * captured objects, and `onChanged` casts `first`, `second` and `third` back to the types that
 * constructor took. Branches that rebuild tabs detach the fragment's previous `TabLayoutMediator`,
 * submit the new scores, then attach a fresh mediator and store it back on the fragment.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.view.MenuItem;

import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseUser;

import kotlin.collections.CollectionsKt;

import kotlin.NoWhenBranchMatchedException;

import app.databinding.MainTabsBinding;
import app.databinding.FabListBinding;
import app.databinding.TabViewPagerBinding;

import com.google.firebase.ktx.Firebase;

import app.adapter.ListItem;
import app.adapter.NewRoundPeopleAdapter;
import app.adapter.SelectablePerson;

import app.round.ScreenState;
import app.round.RoundViewModel;

import app.scoreboard.ScoreViewModel;

import app.scorepage.ListItem2;
import app.scorepage.PageViewModel;
import app.scorepage.ScorePagerAdapter;
import app.scorepage.ScorePageFragment;
import app.scorepage.ShotClickListener;
import app.scorepage.SpScoreAdapter;
import app.scorepage.SpRoundPagerFragmentArgs;
import app.scorepage.SpRoundPagerFragmentDirections;

import app.navigation.NavigationUtil;

import app.ui.bridge.CallbackDispatcher;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.pair_type.PairType;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.ui.home.new_round.people.NewRoundPeopleFragment;
import com.pellavan.android.ui.home.round.sporting_clays.SpRoundPagerFragment;
import com.pellavan.android.ui.home.scoring.ScoringFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DataCallback implements Observer {
    // Selects which of the merged callback bodies runs; set by the constructor.
    public final int kind;
    /**
     * Objects captured for the active branch; their runtime types depend on `kind` and are fixed
     * by whichever constructor ran, so each branch's casts must match that constructor.
     */
    public final Object third;
    public final Object second;
    public final Object first;

    /**
     * `o` is the new LiveData value. Each branch casts it to the type it expects (`List`,
     * `ScreenState` or `Round`), so attaching this observer to LiveData of another type fails with
     * a `ClassCastException`.
     */
    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            // Kind 7 takes a list of `SelectablePerson`, drops the people hidden for the current
            // user, turns the rest into `PersonItem` rows and updates the "next" menu item.
            case 7:
                {
                    NewRoundPeopleAdapter adapter = (NewRoundPeopleAdapter) this.first;
                    NewRoundPeopleFragment fragment = (NewRoundPeopleFragment) this.second;
                    FabListBinding binding = (FabListBinding) this.third;
                    Iterable people = (List) o;
                    NewRoundPeopleFragment.Companion companion = NewRoundPeopleFragment.Companion;
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    Intrinsics.checkNotNullExpressionValue(people, "selectablePeople");
                    // With nobody signed in the uid stays null and the filter below is skipped, so
                    // every person is shown.
                    FirebaseUser authUser = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();
                    String deleterId;
                    if (authUser == null) {
                        deleterId = null;
                    } else {
                        deleterId = authUser.getUid();
                    }
                    // Hide people the signed-in user has deleted.
                    if (deleterId != null) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object item : people) {
                            // A person is dropped when the current uid appears in their
                            // `deleterIds`; people whose list lacks it are kept in their original
                            // order.
                            if (!((SelectablePerson) item).person.getDeleterIds().contains(deleterId)) {
                                filtered.add(item);
                            }
                        }
                        people = filtered;
                    }
                    // The initial capacity is the collection size, or 10 when `people` is an
                    // `Iterable` that is not a `Collection`.
                    ArrayList<ListItem> items =
                            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(people, 10));
                    for (SelectablePerson person : (Iterable<SelectablePerson>) people) {
                        items.add(new ListItem.PersonItem(adapter.getItemCallback(), person.person, person.isSelected));
                    }
                    adapter.submitList(items);
                    // The menu item may be absent, in which case only the list is refreshed.
                    MenuItem menuItem = fragment.getNextMenuItem();
                    if (menuItem != null) {
                        RoundViewModel roundViewModel = fragment.roundViewModel;
                        // `roundViewModel` must be initialised before this observer first fires
                        // with a menu item present; otherwise an uninitialised-property exception
                        // is thrown.
                        if (roundViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("roundViewModel");
                            throw null;
                        }
                        Collection scores = (List<Score>) roundViewModel.getScoresLive().getValue();
                        boolean enabled;
                        // Enabled only when the round already has at least one score; a null
                        // LiveData value counts as none, so an empty or missing list disables
                        // "next".
                        if (scores != null) {
                            enabled = !scores.isEmpty();
                        } else {
                            enabled = false;
                        }
                        menuItem.setEnabled(enabled);
                    }
                    // Forces the RecyclerView to recompute item decorations for the newly
                    // submitted rows.
                    binding.recyclerView.invalidateItemDecorations();
                    return;
                }
            // Kind 8 renders one person's score page from a `ScreenState`: rows grouped by
            // station, a title with the person's name and a subtitle for the shot under the
            // cursor.
            case 8:
                {
                    ScorePageFragment fragment = (ScorePageFragment) this.first;
                    SpScoreAdapter adapter = (SpScoreAdapter) this.second;
                    PageViewModel viewModel = (PageViewModel) this.third;
                    ScreenState state = (ScreenState) o;
                    ScorePageFragment.Companion companion = ScorePageFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                    // Linear search for the score whose id equals `fragment.scoreID`, giving -1
                    // when none matches. For example, scores [A, B, C] with `scoreID` = B give
                    // `personIndex` 1.
                    Iterator<Score> iterator = state.scores.iterator();
                    int personIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            personIndex = -1;
                            break;
                        }
                        UUID id = iterator.next().getId();
                        UUID scoreID = fragment.scoreID;
                        // The `scoreID` check runs only once at least one score is iterated, so an
                        // empty score list never throws here.
                        if (scoreID == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scoreID");
                            throw null;
                        }
                        if (Intrinsics.areEqual(id, scoreID)) {
                            break;
                        }
                        personIndex++;
                    }
                    // With `personIndex` -1 `getOrNull` returns null, so the page is left
                    // unchanged when its score is absent from the state.
                    Score score = CollectionsKt.getOrNull(state.scores, personIndex);
                    if (score != null) {
                        // The cursor only applies when it points at this person.
                        com.pellavan.android.data.model.cursor.Cursor stateCursor = state.cursor;
                        com.pellavan.android.data.model.cursor.Cursor cursor;
                        // A cursor pointing at another person is ignored, so no shot is
                        // highlighted and the subtitle falls back to the total.
                        if (stateCursor != null && stateCursor.getPersonIndex() == personIndex) {
                            cursor = state.cursor;
                        } else {
                            cursor = null;
                        }
                        ArrayList<ListItem2> items = new ArrayList<>();
                        // Stations are collected in shot order, and `distinct` keeps the first
                        // occurrence of each, so headers appear in the order their stations first
                        // appear in the shots.
                        Iterable shots = score.getShots();
                        ArrayList stations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shots, 10));
                        for (Shot shot : (Iterable<Shot>) shots) {
                            stations.add(shot.getStation());
                        }
                        // `count` is the running number of shots already emitted for earlier
                        // stations. For example, with 3 shots at the first station and 2 at the
                        // second, the second station's shots get indices 3 and 4.
                        int count = 0;
                        for (Iterator stationIterator = CollectionsKt.distinct(stations).iterator();
                                stationIterator.hasNext();) {
                            Station station = (Station) stationIterator.next();
                            List<Shot> allShots = score.getShots();
                            int amount;
                            // `amount` counts only HIT shots at this station, and that count
                            // becomes the header's value; the increment throws if the count
                            // overflows past `Integer.MAX_VALUE`.
                            if (allShots instanceof Collection && allShots.isEmpty()) {
                                amount = 0;
                            } else {
                                Iterator<Shot> shotIterator = allShots.iterator();
                                amount = 0;
                                while (shotIterator.hasNext()) {
                                    Shot shot = shotIterator.next();
                                    if (shot.getStation() == station && shot.getResult() == ShotResult.HIT
                                            && ++amount < 0) {
                                        CollectionsKt.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                            // Each header is added before its station's shot rows, so the list
                            // alternates header, then shots.
                            items.add(new ListItem2.HeaderItem(station, amount));
                            Iterable stationCandidates = score.getShots();
                            ArrayList stationShots = new ArrayList<>();
                            for (Object item : stationCandidates) {
                                if (((Shot) item).getStation() == station) {
                                    stationShots.add(item);
                                }
                            }
                            Iterator rowIterator = stationShots.iterator();
                            int index = 0;
                            while (rowIterator.hasNext()) {
                                Shot shot = (Shot) rowIterator.next();
                                int shotIndex = count + index;
                                // `index` restarts at 0 for every station, so the first shot of
                                // each station is always marked even.
                                boolean even = index % 2 == 0;
                                // A row is highlighted only when the cursor applies to this person
                                // and points at the same flattened index; the click listener
                                // receives that same index.
                                items.add(new ListItem2.ShotItem(adapter.getContext(), shotIndex, shot.getResult(),
                                        cursor != null && shotIndex == cursor.getShotIndex(), even,
                                        new ShotClickListener(adapter, shotIndex)));
                                index++;
                            }
                            count += stationShots.size();
                        }
                        adapter.submitList(items);
                        viewModel.titleText.setValue(score.getPersonName());
                        // With no applicable cursor the index is -1 and `shot` becomes null; an
                        // out-of-range cursor index also gives null.
                        Shot shot = CollectionsKt.getOrNull(score.getShots(),
                                cursor == null ? -1 : cursor.getShotIndex());
                        String text;
                        if (shot == null) {
                            // Fallback subtitle: the score total over the number of attempts,
                            // built from `fraction_format`.
                            text = viewModel.getContext()
                                    .getString(R.string.fraction_format, Integer.valueOf(score.getTotal()),
                                    Integer.valueOf(score.getNumberOfAttempts()));
                        } else {
                            Context context;
                            int resId;
                            // Shots without a pair type are labelled `single`; otherwise the label
                            // depends on the pair type.
                            if (shot.getPairType() != null) {
                                PairType pairType = shot.getPairType();
                                int mapped;
                                if (pairType == null) {
                                    mapped = -1;
                                } else {
                                    // `ordinal + 1` chooses the label: 1 gives `true_pair`, 2
                                    // `report_pair` and 3 `following_pair`, and any other value
                                    // throws. For example, ordinal 1 maps to 2, which selects
                                    // `report_pair`.
                                    mapped = pairType.ordinal() + 1;
                                }
                                if (mapped != 1) {
                                    if (mapped != 2) {
                                        if (mapped != 3) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        context = viewModel.getContext();
                                        resId = R.string.following_pair;
                                    } else {
                                        context = viewModel.getContext();
                                        resId = R.string.report_pair;
                                    }
                                } else {
                                    context = viewModel.getContext();
                                    resId = R.string.true_pair;
                                }
                            } else {
                                context = viewModel.getContext();
                                resId = R.string.single;
                            }
                            text = context.getString(resId);
                        }
                        Intrinsics.checkNotNullExpressionValue(text,
                                "if (shot == null) {\n    \u2026)\n            }\n        }");
                        viewModel.subtitleText.setValue(text);
                    }
                    return;
                }
            // Kind 9 rebuilds the pager tabs whenever the score list changes; a null list is
            // ignored.
            case 9:
                {
                    SpRoundPagerFragment fragment = (SpRoundPagerFragment) this.first;
                    ScorePagerAdapter adapter = (ScorePagerAdapter) this.second;
                    TabViewPagerBinding binding = (TabViewPagerBinding) this.third;
                    List scores = (List) o;
                    int marker = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    Intrinsics.checkNotNullParameter(binding, "$binding");
                    if (scores != null) {
                        TabLayoutMediator mediator = fragment.tabLayout;
                        if (mediator != null) {
                            // The old mediator is detached before new scores are submitted, so it
                            // stops driving the tab layout while the adapter changes.
                            mediator.detach();
                        }
                        adapter.submitScores(scores);
                        (fragment.tabLayout = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                                new CallbackDispatcher(fragment, scores))).attach();
                    }
                    return;
                }
            // Kind 10 navigates to scoring once a round to edit is set; a null round does nothing.
            case 10:
                {
                    SpRoundPagerFragment fragment = (SpRoundPagerFragment) this.first;
                    NavArgsLazy args = (NavArgsLazy) this.second;
                    Lazy roundViewModel = (Lazy) this.third;
                    Round round = (Round) o;
                    int marker = SpRoundPagerFragment.DEFAULT_PAGE_INDEX;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(args, "$args$delegate");
                    Intrinsics.checkNotNullParameter(roundViewModel, "$roundViewModel$delegate");
                    if (round != null) {
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
                        SpRoundPagerFragmentDirections.Companion directions = SpRoundPagerFragmentDirections.Companion;
                        Event event = ((SpRoundPagerFragmentArgs) args.getValue()).event;
                        Sheet sheet = ((RoundViewModel) roundViewModel.getValue()).getSheet();
                        // Scoring opens at the first shot of the round's scores that has not been
                        // attempted.
                        com.pellavan.android.data.model.cursor.Cursor cursor =
                                com.pellavan.android.data.model.cursor.Cursor.Companion
                                .firstNotAttemptedShot(round.getScores());
                        Objects.requireNonNull(directions);
                        // The action carries the event from the navigation arguments, the view
                        // model's sheet, the round and that cursor; the current destination id is
                        // passed along with it.
                        NavigationUtil.navigate(controller, R.id.sp_round_pager_fragment,
                                new SpRoundPagerFragmentDirections.ActionToScoringFragment(event, sheet, round, cursor));
                        ((RoundViewModel) roundViewModel.getValue()).getRoundToEdit().setValue(null);
                    }
                    return;
                }
            // Runs for kind 11, which the `ScoringFragment` constructor sets, and also for any
            // other value.
            default:
                {
                    ScoringFragment fragment = (ScoringFragment) this.first;
                    ScorePagerAdapter adapter = (ScorePagerAdapter) this.second;
                    MainTabsBinding binding = (MainTabsBinding) this.third;
                    ScreenState state = (ScreenState) o;
                    ScoringFragment.Companion companion = ScoringFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    Intrinsics.checkNotNullParameter(binding, "$scoreBinding");
                    TabLayoutMediator mediator = fragment.tabLayoutMediator;
                    if (mediator != null) {
                        mediator.detach();
                    }
                    // Scores are submitted while no mediator is attached, and the view model is
                    // refreshed with the whole state before the new mediator attaches.
                    adapter.submitScores(state.scores);
                    ScoreViewModel viewModel = fragment.viewModel;
                    // `viewModel` must be initialised before the first `ScreenState` arrives;
                    // otherwise an uninitialised-property exception is thrown.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.refresh(state);
                    (fragment.tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                            new CallbackDispatcher(fragment, state))).attach();
                    return;
                }
        }
    }

    /**
     * Kind 8: single score page, with the fragment supplying `scoreID`, the adapter receiving rows
     * and the page view model receiving the title and subtitle.
     */
    public DataCallback(ScorePageFragment first, SpScoreAdapter second, PageViewModel third) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 10: lazy navigation arguments and a lazy `RoundViewModel`, both resolved only when a
     * round arrives.
     */
    public DataCallback(SpRoundPagerFragment first, NavArgsLazy second, Lazy third) {
        kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 9: pager fragment, score pager adapter and the binding that holds the tab layout and
     * view pager.
     */
    public DataCallback(SpRoundPagerFragment first, ScorePagerAdapter second, TabViewPagerBinding third) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 11, handled by the default branch: scoring fragment with its pager adapter and tab
     * binding.
     */
    public DataCallback(ScoringFragment first, ScorePagerAdapter second, MainTabsBinding third) {
        kind = 11;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 7: people adapter, fragment supplying the menu item and round view model, and the list
     * binding.
     */
    public DataCallback(NewRoundPeopleAdapter first, NewRoundPeopleFragment second, FabListBinding third) {
        kind = 7;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
