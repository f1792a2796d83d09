/*
 * Turns each value pushed by an observed live value into a change on one screen object: a fresh
 * row list for a list adapter, a toggled button or tab, a dialog, or a navigation step. The
 * constructor that was called stores both the screen object and a numeric kind. onChanged switches
 * on that kind, casts the stored target and the incoming value to the types that kind expects, and
 * runs that kind's branch. Several branches share one pattern: they read the signed-in user's id,
 * hide entries that user has marked deleted, build adapter items and submit the whole list at
 * once. The one-shot branches set their source value back to null once they have acted.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ListScreenFabBinding;
import app.databinding.MainTabsBinding;
import app.databinding.SheetListBindingBase;
import app.databinding.TabRecyclerBinding;
import app.filter.StatsViewModel;
import app.tallanix.TallaNixAdapter;
import app.tallanix.TallaNixItem;
import app.tallanix.PersonMergeItem;
import app.newround.gunscore.GunClickListener;
import app.newround.gunscore.GunItem;
import app.newround.gunscore.GunScoreAdapter;
import app.person.stats.PersonStatsAdapter;
import app.person.stats.StatsItem;
import app.round.RoundViewModel;
import app.round.ScreenState;
import app.round.scoring.SkTrRoundAdapter;
import app.galbeza.DialogButtonListener;
import app.scoreboard.IntToStringAction;
import app.scoreboard.ScoreViewModel;
import app.scorepage.ListItem;
import app.scorepage.SpMasterAdapter;
import app.scorepage.SpPageMasterFragment;
import app.sheet.ConsumeUuidFunction;
import app.sheet.SheetAdapter;
import app.sheet.SheetListItem;
import app.shots.ShotsAdapter;
import app.shots.ShotsListItem;
import app.ui.editstation.ShotEditViewModel;
import app.viewmodel.AuthActionClickListener;
import people.PeopleAdapter;
import people.PeopleItem;
import ui.home.event.EventItemAdapter;
import newround.summary.NewRoundSummaryAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.ktx.Firebase;
import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.house.House;
import com.pellavan.android.data.model.person.Person;
import com.pellavan.android.data.model.round.Round;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.data.model.target_direction.TargetDirection;
import com.pellavan.android.ui.home.new_round.summary.score.ammo.NewRoundScoreAmmoFragment;
import com.pellavan.android.ui.home.new_round.summary.score.gun.NewRoundScoreGunFragment;
import com.pellavan.android.ui.home.round.skeet_trap.SkTrRoundFragment;
import com.pellavan.android.ui.home.round.sporting_clays.edit_station.SpEditStationFragment;
import com.pellavan.android.ui.home.scoring.ScoringFragment;
import com.pellavan.android.ui.home.sheet.SheetFragment;
import com.pellavan.android.ui.people.PeopleFragment;
import com.pellavan.android.ui.people.person.PersonFragment;
import com.pellavan.android.ui.people.person.filter.ScoreFilter;
import com.pellavan.android.ui.people.person.merge.TallaNixFragment;
import com.pellavan.android.ui.people.person.shots.ShotsFragment;

import app.navigation.NavigationUtil;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;



import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;


// Observer shared by several screens. The constructor overload fixes the kind,
// which selects how each update is applied to the target.
public final class CallbackDispatcher implements Observer {

    /**
     * Chooses the branch of onChanged that runs. Each constructor sets a different value from 0 to
     * 16. Values 0 to 15 have their own case, and 16, the ShotsAdapter kind, is handled by the
     * default branch. The numbers do not follow constructor order: 0/1 and 12/13 are swapped. When
     * editing, match on the value, not on the position of the constructor.
     */
    public final int kind;
    /**
     * Stored as Object and cast back in onChanged. Because each constructor pairs one parameter
     * type with one kind, the cast in the matching case lines up with what was stored.
     */
    public final Object target;

    /**
     * Observer for a reset flag. It rebuilds the host activity's options menu.
     */
    public CallbackDispatcher(NewRoundScoreAmmoFragment t) {
        kind = 1;
        target = t;
    }

    /**
     * Observer for the list of ammo names. It rebuilds the adapter's rows and marks the currently
     * selected ammo.
     */
    public CallbackDispatcher(AmmoAdapter t) {
        kind = 0;
        target = t;
    }

    /**
     * Observer for a reset flag on the gun screen. It rebuilds the options menu, the same as kind
     * 1.
     */
    public CallbackDispatcher(NewRoundScoreGunFragment t) {
        kind = 3;
        target = t;
    }

    /**
     * Observer for the list of gun names. It rebuilds the rows and marks the selected gun.
     */
    public CallbackDispatcher(GunScoreAdapter t) {
        kind = 2;
        target = t;
    }

    /**
     * Observer for a round's score list. The scores are wrapped in a ScreenState before the
     * adapter receives them.
     */
    public CallbackDispatcher(SkTrRoundAdapter t) {
        kind = 4;
        target = t;
    }

    /**
     * Observer for a ScreenState. It builds person rows, station rows and a footer for the master
     * list.
     */
    public CallbackDispatcher(SpMasterAdapter t) {
        kind = 5;
        target = t;
    }

    /**
     * Observer for a completion flag. When the flag arrives, the edited shots are saved into the
     * round and the screen navigates back.
     */
    public CallbackDispatcher(SpEditStationFragment t) {
        kind = 6;
        target = t;
    }

    /**
     * Observer for a page index. It keeps the view pager on that page.
     */
    public CallbackDispatcher(MainTabsBinding t) {
        kind = 7;
        target = t;
    }

    /**
     * Observer for per-station totals. It shows them in a one-off dialog.
     */
    public CallbackDispatcher(ScoringFragment t) {
        kind = 8;
        target = t;
    }

    /**
     * Observer for a whole sheet. It builds the sheet's header, totals table, round groups and a
     * trailing button.
     */
    public CallbackDispatcher(SheetAdapter t) {
        kind = 9;
        target = t;
    }

    /**
     * Observer for the auth user. The sheet screen's floating button is enabled only while someone
     * is signed in.
     */
    public CallbackDispatcher(SheetListBindingBase t) {
        kind = 10;
        target = t;
    }

    /**
     * Observer for the people list. People hidden by the current user are filtered out.
     */
    public CallbackDispatcher(PeopleAdapter t) {
        kind = 11;
        target = t;
    }

    /**
     * Kind 13, not 12: this adapter's branch maps statistics items to stats rows.
     */
    public CallbackDispatcher(PersonStatsAdapter t) {
        kind = 13;
        target = t;
    }

    /**
     * Kind 12: same fab toggling as kind 10, but on the list screen's binding.
     */
    public CallbackDispatcher(ListScreenFabBinding t) {
        kind = 12;
        target = t;
    }

    /**
     * Observer for the score filter. It selects the matching tab.
     */
    public CallbackDispatcher(TabRecyclerBinding t) {
        kind = 14;
        target = t;
    }

    /**
     * Observer for the merge candidates. They are filtered and turned into selectable person rows.
     */
    public CallbackDispatcher(TallaNixAdapter t) {
        kind = 15;
        target = t;
    }

    /**
     * Kind 16 has no case label. It reaches the default branch, which builds shot breakdown rows.
     */
    public CallbackDispatcher(ShotsAdapter t) {
        kind = 16;
        target = t;
    }

    /**
     * Called with each new value of the observed source. The value's runtime type must match what
     * the current kind casts it to, or a ClassCastException is thrown.
     */
    @Override
    public final void onChanged(Object value) {
        // Every case below first casts target and value. Most then return early on a null value,
        // so an observed source that emits null leaves the screen as it was.
        switch (kind) {
            // Ammo list to rows. A null list submits nothing, so the adapter keeps its previous
            // rows.
            case 0: {
                final AmmoAdapter adapter = (AmmoAdapter) target;
                List<String> ammoList = (List<String>) value;
                int i = NewRoundScoreAmmoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                if (ammoList != null) {
                    // Sizing the list from the source's size avoids regrowth. For example, 4 ammo
                    // names give capacity 4.
                    ArrayList<AmmoItemBase> ammoItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ammoList, 10));
                    for (String ammo : ammoList) {
                        // Each row gets its own listener bound to its ammo name, so a tap reports
                        // which entry was chosen.
                        AmmoClickListener clickListener = new AmmoClickListener(adapter, ammo);
                        // Null-safe equality. When nothing is selected yet (selectedAmmo is null),
                        // no row is marked, unless an entry is itself null.
                        boolean selected = Intrinsics.areEqual(ammo, adapter.selectedAmmo);
                        ammoItems.add(new AmmoItemBase.AmmoItem(ammo, clickListener, selected));
                    }
                    // The whole list is replaced on each emission. Rows are rebuilt rather than
                    // patched, so the selection mark always reflects selectedAmmo at the time of
                    // this call.
                    adapter.submitList(ammoItems);
                }
                break;
            }
            // Reset flag on the ammo screen. Any non-null value, true or false, rebuilds the menu;
            // only null is ignored.
            case 1: {
                final NewRoundScoreAmmoFragment fragment = (NewRoundScoreAmmoFragment) target;
                Boolean resetResult = (Boolean) value;
                int i = NewRoundScoreAmmoFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resetResult != null) {
                    resetResult.booleanValue();
                    Activity activity = fragment.getActivity();
                    // getActivity is null while the fragment is detached. In that case the update
                    // is simply dropped.
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                }
                break;
            }
            // Gun names to rows. Like case 0, but the selection is read through getSelectedGun and
            // rows are GunRow items.
            case 2: {
                final GunScoreAdapter adapter = (GunScoreAdapter) target;
                List<String> guns = (List<String>) value;
                int i = NewRoundScoreGunFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                if (guns != null) {
                    ArrayList<GunItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(guns, 10));
                    for (String gun : guns) {
                        GunClickListener clickListener = new GunClickListener(adapter, gun);
                        // If no gun is selected, the getter returns null and no row is marked
                        // selected.
                        boolean selected = Intrinsics.areEqual(gun, adapter.getSelectedGun());
                        items.add(new GunItem.GunRow(gun, clickListener, selected));
                    }
                    adapter.submitList(items);
                }
                break;
            }
            // Same behaviour as case 1, for the gun screen's reset flag.
            case 3: {
                final NewRoundScoreGunFragment fragment = (NewRoundScoreGunFragment) target;
                Boolean resetResult = (Boolean) value;
                int i = NewRoundScoreGunFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resetResult != null) {
                    resetResult.booleanValue();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                }
                break;
            }
            // Score list for skeet/trap rounds. The adapter expects a ScreenState, so the list is
            // wrapped with null for its second field. A null list is ignored.
            case 4: {
                final SkTrRoundAdapter adapter = (SkTrRoundAdapter) target;
                List<Score> scores = (List<Score>) value;
                SkTrRoundFragment.Companion companion = SkTrRoundFragment.Companion;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                if (scores != null) {
                    // A new ScreenState is built on every emission, so the adapter always receives
                    // the latest scores.
                    adapter.submitScores(new ScreenState(scores, null));
                }
                break;
            }
            // Master list for a sporting round, in this order: one person row per score, then one
            // row per distinct station from the first score's shots, then a footer.
            case 5: {
                final SpMasterAdapter adapter = (SpMasterAdapter) target;
                ScreenState state = (ScreenState) value;
                SpPageMasterFragment.Companion companion = SpPageMasterFragment.Companion;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // The state must not be null. Unlike most cases, there is no null skip here, and a
                // null value fails with an exception.
                Intrinsics.checkNotNullExpressionValue(state, "state");
                ArrayList items = new ArrayList<>();
                Iterable scores = state.scores;
                ArrayList personItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scores, 10));
                for (Score s : (Iterable<Score>) scores) {
                    UUID id = s.getId();
                    String personName = s.getPersonName();
                    boolean personIsClubMember = s.getPersonIsClubMember();
                    // The fraction text is formatted with total first and attempts second. A score
                    // with 23 of 25 passes the arguments 23 and 25.
                    String string = adapter.getContext().getString(R.string.fraction_format, Integer.valueOf(s.getTotal()), Integer.valueOf(s.getNumberOfAttempts()));
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026, score.numberOfAttempts)");
                    // showCursor is read from the adapter for each row, so every row built in one
                    // pass carries the same cursor setting.
                    boolean showCursor = adapter.getShowCursor();
                    personItems.add(new ListItem.PersonItem(id, personName, personIsClubMember, string, showCursor));
                }
                CollectionsKt.addAll(items, personItems);
                // Station rows come only from the first score's shots. With no scores there are no
                // person or station rows, only the footer.
                Score score = CollectionsKt.firstOrNull(state.scores);
                if (score != null) {
                    Iterable shots = score.getShots();
                    ArrayList stationList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shots, 10));
                    for (Shot shot : (Iterable<Shot>) shots) {
                        stationList.add(shot.getStation());
                    }
                    // distinct keeps the first occurrence of each station in shot order. For
                    // example, shots at stations A, A, B, A yield the station rows A then B.
                    Iterable stations = CollectionsKt.distinct(stationList);
                    ArrayList stationItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stations, 10));
                    for (Station station : (Iterable<Station>) stations) {
                        Iterable shots2 = score.getShots();
                        ArrayList shotList = new ArrayList<>();
                        for (Object next : shots2) {
                            // Stations are compared with ==. A shot counts for a station only when
                            // it holds that very Station object, not merely an equal one.
                            if (((Shot) next).getStation() == station) {
                                shotList.add(next);
                            }
                        }
                        // The count of this station's shots selects the plural form. With the A,
                        // A, B, A example, station A passes 3 and station B passes 1.
                        int size = shotList.size();
                        String string2 = adapter.getContext().getResources().getQuantityString(R.plurals.number_of_shots_format, size, Integer.valueOf(size));
                        Intrinsics.checkNotNullExpressionValue(string2, "context.resources.getQua\u2026ize\n                    )");
                        // The description depends on the score's discipline as well as the
                        // station. The same station can read differently across disciplines.
                        String description = station.description(adapter.getContext(), score.getDiscipline());
                        AuthActionClickListener selectionListener = adapter.getSelectionListener();
                        boolean showCursor = adapter.getShowCursor();
                        stationItems.add(new ListItem.StationItem(station, string2, description, selectionListener, showCursor));
                    }
                    CollectionsKt.addAll(items, stationItems);
                }
                // The footer is appended unconditionally. Even an empty state produces a one-item
                // list.
                items.add(ListItem.FooterItem.INSTANCE);
                adapter.submitList(items);
                break;
            }
            // Completion of a station edit. When a non-null flag arrives and shots exist, the
            // shots are added to the round at the selected station, the cursor moves, the screen
            // navigates up, and canAddShots is cleared.
            case 6: {
                final SpEditStationFragment fragment = (SpEditStationFragment) target;
                Boolean d = (Boolean) value;
                int i = SpEditStationFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (d != null) {
                    d.booleanValue();
                    ShotEditViewModel viewModel = fragment.viewModel;
                    // viewModel is a late-initialised property. Reaching this branch before it is
                    // set throws instead of continuing with null.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // If the edit has no shot list, nothing below runs. There is no save, no
                    // navigation and no clearing of canAddShots.
                    List<Shot> shots = viewModel.shots.getValue();
                    if (shots != null) {
                        RoundViewModel roundViewModel = fragment.stationViewModel;
                        if (roundViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("roundViewModel");
                            throw null;
                        }
                        ShotEditViewModel stationViewModel = fragment.viewModel;
                        if (stationViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Station station = stationViewModel.selectedStation;
                        // The selected station must be set. A null station fails here, before the
                        // round is touched.
                        Intrinsics.checkNotNullParameter(station, "station");
                        // With no loaded round, the save and cursor steps are skipped. Navigation
                        // back and the reset below still happen.
                        Round round = roundViewModel.getRoundLive().getValue();
                        if (round != null) {
                            // The station is added before the scan below, so the search for the
                            // next unattempted shot sees the newly added shots.
                            round.addStation(station, shots);
                            Score score = CollectionsKt.firstOrNull(round.getScores());
                            Integer firstUnattempted;
                            List<Shot> scoreShots;
                            if (score != null && (scoreShots = score.getShots()) != null) {
                                // Finds the index of the first shot still marked NOT_ATTEMPTED in
                                // the first score, or -1 if there is none. For results HIT, MISS,
                                // NOT_ATTEMPTED, HIT the loop stops with index 2.
                                Iterator<Shot> iterator = scoreShots.iterator();
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (iterator.next().getResult() == ShotResult.NOT_ATTEMPTED) {
                                        break;
                                    }
                                    index++;
                                }
                                firstUnattempted = index;
                            } else {
                                firstUnattempted = null;
                            }
                            // The cursor moves only when the first unattempted shot is past the
                            // start. An index of 0 (nothing shot yet), -1 (all shot) or a missing
                            // score leaves the cursor where it is.
                            if (firstUnattempted != null && firstUnattempted.intValue() > 0) {
                                roundViewModel.setCursor(0, firstUnattempted);
                            }
                        }
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                        // The screen returns to the previous destination before the flag is
                        // cleared.
                        controller.navigateUp();
                        ShotEditViewModel doneViewModel = fragment.viewModel;
                        if (doneViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Clearing to null makes any later delivery of this value, such as on
                        // re-observing, fall into the null check above and do nothing. Without
                        // this, the save and navigation would run again.
                        doneViewModel.canAddShots.setValue(null);
                    }
                }
                break;
            }
            // Keeps the view pager on the page index from the view model. A null index is ignored.
            case 7: {
                final MainTabsBinding binding = (MainTabsBinding) target;
                Integer num = (Integer) value;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(binding, "$scoreBinding");
                if (num != null) {
                    int intValue = num.intValue();
                    // Skipping when the page already matches avoids a redundant smooth scroll.
                    // This matters when the pager itself caused the index change.
                    if (intValue != binding.viewPager.getCurrentItem()) {
                        binding.viewPager.setCurrentItem(intValue, true);
                    }
                }
                break;
            }
            // Per-station totals shown once in a dialog, after which the source value is reset so
            // the dialog is not shown again.
            case 8: {
                final ScoringFragment fragment = (ScoringFragment) target;
                ScoreViewModel.StationTotals totals = (ScoreViewModel.StationTotals) value;
                ScoringFragment.Companion companion = ScoringFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (totals != null) {
                    FragmentActivity f = fragment.getActivity();
                    Dialog dialog = null;
                    // Without an attached activity no dialog is built. The totals are still
                    // cleared below, so that update is dropped.
                    if (f != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(f);
                        builder.setPositiveButton(R.string.ok, DialogButtonListener.scoringDismiss);
                        // Joins the totals with ", " and no prefix or suffix. The limit of -1
                        // means there is no cap, so the "..." truncation text never appears. Each
                        // total is turned into text by IntToStringAction.
                        String message = CollectionsKt.joinToString(totals.totalsOnStation, ", ", "", "", -1, "...", IntToStringAction.INSTANCE);
                        builder.setMessage(message);
                        dialog = builder.create();
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    ScoreViewModel scoreViewModel = fragment.viewModel;
                    if (scoreViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Reset to null so the dialog does not reappear. Without this, re-delivery of
                    // the same totals would show it again.
                    scoreViewModel.stationTotals.setValue(null);
                }
                break;
            }
            // Builds the sheet screen, in this order: the header, then (only when visible rounds
            // exist) the totals header, one totals row per person, and each round's header
            // followed by its score rows, and finally the new-round button.
            case 9: {
                final SheetAdapter adapter = (SheetAdapter) target;
                Sheet sheet = (Sheet) value;
                int i = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                if (sheet != null) {
                    List<Discipline> disciplines = sheet.getDisciplines();
                    // The signed-in user's id drives filtering. With no user, every round is
                    // shown.
                    FirebaseUser authUser = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();
                    String userId = authUser == null ? null : authUser.getUid();
                    List rounds;
                    if (userId == null) {
                        rounds = sheet.getRounds();
                    } else {
                        Iterable allRounds = sheet.getRounds();
                        ArrayList visibleRounds = new ArrayList<>();
                        for (Object next : allRounds) {
                            // A round is hidden when the current user's id is in its deleter ids.
                            // Rounds deleted only by others stay visible.
                            if (!((Round) next).getDeleterIds().contains(userId)) {
                                visibleRounds.add(next);
                            }
                        }
                        rounds = visibleRounds;
                    }
                    SheetListItem[] headerItems = new SheetListItem[1];
                    AuthActionClickListener headerListener = new AuthActionClickListener(ConsumeUuidFunction.INSTANCE, 10);
                    UUID sheetId = sheet.getId();
                    // Style 1 is DateFormat.LONG, formatted in the device's default locale.
                    String date = SimpleDateFormat.getDateInstance(1).format(sheet.getDate());
                    Intrinsics.checkNotNullExpressionValue(date, "getDateInstance(DateForm\u2026.LONG).format(sheet.date)");
                    // The count is taken after filtering. A sheet with 5 rounds, 2 of them deleted
                    // by this user, shows 3.
                    int roundCount = rounds.size();
                    String roundCountText = adapter.context.getResources().getQuantityString(R.plurals.number_of_rounds_format, rounds.size(), Integer.valueOf(rounds.size()));
                    Intrinsics.checkNotNullExpressionValue(roundCountText, "context.resources.getQua\u2026ds.size\n                )");
                    String title = sheet.getTitle();
                    String location = sheet.getLocation();
                    headerItems[0] = new SheetListItem.HeaderItem(headerListener, sheetId, date, roundCount, roundCountText, title, location);
                    // A mutable list seeded with the header, so later rows can be appended after
                    // it.
                    List items = CollectionsKt.mutableListOf(headerItems);
                    if (!rounds.isEmpty()) {
                        // Column titles come from the sheet's disciplines. countsFor below uses
                        // the same discipline list, so each row's values line up with these
                        // titles.
                        List<String> titles = EventItemAdapter.Companion.abbreviations(adapter.context, disciplines);
                        items.add(new SheetListItem.TotalsHeaderItem(titles));
                        EventItemAdapter.PersonTotals.Companion totalsCompanion = EventItemAdapter.PersonTotals.Companion;
                        ArrayList allScores = new ArrayList<>();
                        Iterator roundIterator = rounds.iterator();
                        while (roundIterator.hasNext()) {
                            // Scores from every visible round are pooled into one list before
                            // per-person totals are computed. A person with scores in three rounds
                            // gets one combined row.
                            CollectionsKt.addAll(allScores, ((Round) roundIterator.next()).getScores());
                        }
                        List<EventItemAdapter.PersonTotals> buildPersonTotals = totalsCompanion.buildPersonTotals(allScores);
                        ArrayList totalsRowItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buildPersonTotals, 10));
                        int i2 = 0;
                        for (Object next : buildPersonTotals) {
                            int i3 = i2 + 1;
                            // The index can only go negative if the int counter overflows. In that
                            // case the loop throws rather than emit wrong flags.
                            if (i2 < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                            EventItemAdapter.PersonTotals personTotals = (EventItemAdapter.PersonTotals) next;
                            UUID personId = personTotals.getPersonID();
                            String str = personTotals.getPersonName();
                            boolean z = personTotals.isClubMember();
                            List<String> b = EventItemAdapter.Companion.countsFor(disciplines, personTotals);
                            // Only the final totals row is flagged. With 4 people, index 3 is true
                            // and indexes 0 to 2 are false.
                            boolean last = i2 == buildPersonTotals.size() - 1;
                            totalsRowItemList.add(new SheetListItem.TotalsRowItem(personId, str, z, b, last));
                            i2 = i3;
                        }
                        CollectionsKt.addAll(items, totalsRowItemList);
                        ArrayList roundGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rounds, 10));
                        int i4 = 0;
                        for (Object next2 : rounds) {
                            int i5 = i4 + 1;
                            if (i4 < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                            Round round = (Round) next2;
                            AuthActionClickListener authActionClickListener = adapter.listener;
                            UUID roundId = round.getId();
                            String abbreviation = round.getDiscipline().abbreviation(adapter.context);
                            // i5 is the 1-based round number shown in the header. The first
                            // visible round gets 1, counted after deleted rounds are removed.
                            List roundHeader = CollectionsKt.listOf(new SheetListItem.RoundHeaderItem(authActionClickListener, roundId, i5, abbreviation));
                            Iterable scores = round.getScores();
                            ArrayList scoreRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scores, 10));
                            int i7 = 0;
                            for (Object next3 : scores) {
                                int i8 = i7 + 1;
                                if (i7 < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                                Score score = (Score) next3;
                                AuthActionClickListener scoreListener = adapter.listener;
                                UUID scoreRoundId = round.getId();
                                UUID personId = score.getPersonId();
                                String personName = score.getPersonName();
                                boolean personIsClubMember = score.getPersonIsClubMember();
                                int total = score.getTotal();
                                // Marks the last score row inside each round, so each round group
                                // has its own closing row.
                                boolean lastScore = i7 == round.getScores().size() - 1;
                                scoreRows.add(new SheetListItem.RoundRowItem(scoreListener, scoreRoundId, personId, personName, personIsClubMember, total, lastScore));
                                i7 = i8;
                            }
                            // Each group is the round header followed by its score rows. The
                            // groups are flattened in order below.
                            roundGroups.add(CollectionsKt.plus(roundHeader, scoreRows));
                            i4 = i5;
                        }
                        ArrayList roundItems = new ArrayList<>();
                        for (Iterable group : (ArrayList<Iterable>) roundGroups) {
                            CollectionsKt.addAll(roundItems, group);
                        }
                        CollectionsKt.addAll(items, roundItems);
                    }
                    // The button is appended even when no rounds are visible, so an empty sheet
                    // still shows its header and this button.
                    items.add(new SheetListItem.NewRoundButtonItem());
                    adapter.submitList(items);
                }
                break;
            }
            // The floating button is enabled exactly when the emitted user is non-null, meaning
            // someone is signed in.
            case 10: {
                final SheetListBindingBase binding = (SheetListBindingBase) target;
                FirebaseUser u = (FirebaseUser) value;
                int i = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.fab.setEnabled(u != null);
                break;
            }
            // People list to rows. A null list fails at the check below instead of being skipped.
            case 11: {
                final PeopleAdapter adapter = (PeopleAdapter) target;
                Iterable it = (List) value;
                int i = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullExpressionValue(it, "people");
                FirebaseUser authUser = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();
                String userId = authUser == null ? null : authUser.getUid();
                // Filtering applies only while signed in. Signed out, every person is listed.
                if (userId != null) {
                    ArrayList visiblePeople = new ArrayList<>();
                    for (Object next : it) {
                        // A person is dropped only if the current user's id is among its deleter
                        // ids.
                        if (!((Person) next).getDeleterIds().contains(userId)) {
                            visiblePeople.add(next);
                        }
                    }
                    it = visiblePeople;
                }
                ArrayList<PeopleItem> personItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
                for (Person person : (Iterable<Person>) it) {
                    personItemList.add(new PeopleItem.PersonItem(person));
                }
                adapter.submitList(personItemList);
                break;
            }
            // Same rule as case 10: signed in means enabled, null means disabled.
            case 12: {
                final ListScreenFabBinding binding = (ListScreenFabBinding) target;
                FirebaseUser authUser = (FirebaseUser) value;
                int i = PeopleFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                binding.fab.setEnabled(authUser != null);
                break;
            }
            // Statistics to stats rows, keeping input order. Totals, graph and station items each
            // become one row, shots items are skipped, and a spacer closes the list.
            case 13: {
                final PersonStatsAdapter adapter = (PersonStatsAdapter) target;
                List list3 = (List) value;
                int i = PersonFragment.DEFAULT_PERSON_ID;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // A null statistics list fails here. There is no null skip in this case.
                Intrinsics.checkNotNullExpressionValue(list3, "statistics");
                ArrayList items2 = new ArrayList<>();
                ArrayList arrayList = new ArrayList<>();
                int index = 0;
                // index tracks the position in the input list, which the graph branch needs to
                // look one item ahead.
                for (Object next : list3) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                    StatsViewModel.StatsItem statsItem = (StatsViewModel.StatsItem) next;
                    StatsItem item;
                    if (statsItem instanceof StatsViewModel.StatsItem.Totals) {
                        Context context1 = adapter.context;
                        StatsViewModel.StatsItem.Totals totals = (StatsViewModel.StatsItem.Totals) statsItem;
                        Discipline discipline = totals.discipline;
                        double meanPercentage = totals.meanPercentage;
                        double meanTotal = totals.meanTotal;
                        item = new StatsItem.TotalsItem(context1, discipline, meanPercentage, meanTotal);
                    } else if (statsItem instanceof StatsViewModel.StatsItem.Graph) {
                        Context context2 = adapter.context;
                        StatsViewModel.StatsItem.Graph graph = (StatsViewModel.StatsItem.Graph) statsItem;
                        Discipline g = graph.discipline;
                        List<Double> h = graph.yValues;
                        // Looks at the next input item. For the list [Totals, Graph, Stations],
                        // the graph at index 1 checks index 2 and gets true. A graph in last
                        // position gets null from getOrNull, so the flag is false.
                        boolean nextIsStations = CollectionsKt.getOrNull(list3, nextIndex) instanceof StatsViewModel.StatsItem.Stations;
                        boolean isUnlocked = graph.isUnlocked;
                        item = new StatsItem.GraphItem(context2, g, h, nextIsStations, isUnlocked, adapter.statsListener);
                    } else if (statsItem instanceof StatsViewModel.StatsItem.Stations) {
                        StatsViewModel.StatsItem.Stations stations = (StatsViewModel.StatsItem.Stations) statsItem;
                        // Only the SKEET category gets the skeet layout. Every other category
                        // falls back to the trap layout.
                        if (stations.discipline.getCategory() == Discipline.Category.SKEET) {
                            item = new StatsItem.SkeetStationsItem(adapter.context, stations.discipline, stations.stationToMeanPercentage, stations.isUnlocked, adapter.statsListener);
                        } else {
                            item = new StatsItem.TrapStationsItem(adapter.context, stations.discipline, stations.stationToMeanPercentage, stations.isUnlocked, adapter.statsListener);
                        }
                    } else {
                        // Any subclass not handled above throws. Adding a new StatsItem type needs
                        // a branch here.
                        if (!(statsItem instanceof StatsViewModel.StatsItem.Shots)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Shots items produce no row on this screen and are dropped by the null
                        // check below.
                        item = null;
                    }
                    if (item != null) {
                        arrayList.add(item);
                    }
                    index = nextIndex;
                }
                CollectionsKt.addAll(items2, arrayList);
                // The spacer is added even when every input item was dropped or the input was
                // empty.
                items2.add(StatsItem.SpacerItem.instance);
                adapter.submitList(items2);
                break;
            }
            // Selects the tab for the filter's maximum score count. The tab index is the position
            // in MaxScores.ALL plus one.
            case 14: {
                final TabRecyclerBinding binding = (TabRecyclerBinding) target;
                ScoreFilter scoreFilter = (ScoreFilter) value;
                int i = PersonFragment.DEFAULT_PERSON_ID;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                if (scoreFilter != null) {
                    Objects.requireNonNull(ScoreFilter.MaxScores.Companion);
                    List<ScoreFilter.MaxScores> all = ScoreFilter.MaxScores.ALL;
                    ScoreFilter.MaxScores maxScores = scoreFilter.maxNumberOfScores;
                    Intrinsics.checkNotNullParameter(all, "$this$indexOf");
                    // If maxScores is the entry at index 1 of ALL, tab 2 is selected. If it is not
                    // in ALL, indexOf gives -1 and tab 0 is chosen.
                    int tabIndex = all.indexOf(maxScores) + 1;
                    TabLayout.Tab g2 = binding.tabLayout.getTabAt(tabIndex);
                    // getTabAt returns null for an index past the last tab. No tab is selected
                    // then.
                    if (g2 != null) {
                        // Passing true updates the indicator too, so the tab layout shows the
                        // selection.
                        binding.tabLayout.selectTab(g2, true);
                    }
                }
                break;
            }
            // Merge candidates to rows. Candidates whose person the current user has deleted are
            // removed, then each remaining candidate keeps its selected and disabled flags.
            case 15: {
                final TallaNixAdapter adapter = (TallaNixAdapter) target;
                Iterable merge = (List) value;
                int i = TallaNixFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // A null candidate list fails here rather than being ignored.
                Intrinsics.checkNotNullExpressionValue(merge, "people");
                FirebaseUser authUser = NavigationUtil.getAuth(Firebase.INSTANCE).getCurrentUser();
                String userId = authUser == null ? null : authUser.getUid();
                if (userId != null) {
                    ArrayList visibleItems = new ArrayList<>();
                    for (Object next : merge) {
                        if (!((PersonMergeItem) next).person.getDeleterIds().contains(userId)) {
                            visibleItems.add(next);
                        }
                    }
                    merge = visibleItems;
                }
                ArrayList<TallaNixItem> tallaNixItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(merge, 10));
                for (PersonMergeItem mi : (Iterable<PersonMergeItem>) merge) {
                    // Every row shares the adapter's single listener. Which row was tapped is
                    // identified by the person carried in the row.
                    AuthActionClickListener authActionClickListener = adapter.listener;
                    Person person = mi.person;
                    boolean selected = mi.selected;
                    boolean disabled = mi.disabled;
                    tallaNixItems.add(new TallaNixItem.PersonItem(authActionClickListener, person, selected, disabled));
                }
                adapter.submitList(tallaNixItems);
                break;
            }
            // Reached by kind 16 and by any other kind value. Builds shot breakdown rows from
            // Stations and Shots items, skipping Totals and Graph, and submits the result even if
            // it is empty.
            default: {
                final ShotsAdapter adapter = (ShotsAdapter) target;
                List statsItems = (List) value;
                int i = ShotsFragment.defaultFlags;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullExpressionValue(statsItems, "stats");
                ArrayList listItems = new ArrayList<>();
                for (StatsViewModel.StatsItem statsItem : (List<StatsViewModel.StatsItem>) statsItems) {
                    if (!(statsItem instanceof StatsViewModel.StatsItem.Totals)) {
                        if (!(statsItem instanceof StatsViewModel.StatsItem.Graph)) {
                            if (statsItem instanceof StatsViewModel.StatsItem.Stations) {
                                StatsViewModel.StatsItem.Stations stations = (StatsViewModel.StatsItem.Stations) statsItem;
                                ShotsListItem stationsItem;
                                // As in case 13, SKEET gets the skeet layout and every other
                                // category the trap layout.
                                if (stations.discipline.getCategory() == Discipline.Category.SKEET) {
                                    stationsItem = new ShotsListItem.SkeetStationsItem(adapter.context, stations.discipline, stations.stationToMeanPercentage);
                                } else {
                                    stationsItem = new ShotsListItem.TrapStationsItem(adapter.context, stations.discipline, stations.stationToMeanPercentage);
                                }
                                listItems.add(stationsItem);
                            } else if (statsItem instanceof StatsViewModel.StatsItem.Shots) {
                                StatsViewModel.StatsItem.Shots shots = (StatsViewModel.StatsItem.Shots) statsItem;
                                Discipline discipline = shots.discipline;
                                // Disciplines mapped to 1–9 group rows by station with a direction
                                // map. Those mapped to 10–19 list every shot in order. Anything
                                // else adds no rows for this item.
                                // The trap disciplines take 1-9; the course-less others (skeet, five stand, sportrap) 10-19.
                                switch (discipline.getCategory() == Discipline.Category.TRAP ? discipline.ordinal() + 1 : NewRoundSummaryAdapter.Companion.isSporting(discipline) ? 0 : 10) {
                                    // Only a TRAP discipline whose ordinal is 0 to 8 gets here. A
                                    // TRAP discipline with ordinal 9 to 18 yields 10 to 19 and
                                    // takes the ordered listing path instead.
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        {
                                            // One block per station: its target directions, then any shot without a direction.
                                            ArrayList shotItems = new ArrayList<>();
                                            Iterable shotList = shots.shots;
                                            ArrayList stationList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shotList, 10));
                                            for (StatsViewModel.StatsItem.Shots.Shot ss : (Iterable<StatsViewModel.StatsItem.Shots.Shot>) shotList) {
                                                stationList.add(ss.station);
                                            }
                                            // Stations are visited once each, in order of first
                                            // appearance. Shots at A, B, A give the blocks A then
                                            // B.
                                            for (Iterator iterator = CollectionsKt.distinct(stationList).iterator(); iterator.hasNext();) {
                                                Station station3 = (Station) iterator.next();
                                                Context headerContext = adapter.context;
                                                Discipline headerDiscipline = shots.discipline;
                                                // Passing true here, where the listing path passes
                                                // false, marks the header as belonging to a grouped
                                                // station block.
                                                shotItems.add(new ShotsListItem.StationHeaderItem(headerContext, headerDiscipline, station3, true));
                                                // LinkedHashMap keeps directions in the order first
                                                // met. If one station has two shots with the same
                                                // direction, the later shot's percentage replaces
                                                // the earlier one.
                                                Map<TargetDirection, Double> map = new LinkedHashMap<>();
                                                StatsViewModel.StatsItem.Shots.Shot shot2 = null;
                                                StatsViewModel.StatsItem.Shots.Result result = null;
                                                // Shots and results are paired by position. If one
                                                // list is longer, its extra entries are dropped by
                                                // zip.
                                                for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) (ArrayList) CollectionsKt.zip(shots.shots, shots.results)) {
                                                    StatsViewModel.StatsItem.Shots.Shot p6 = (StatsViewModel.StatsItem.Shots.Shot) pair.getFirst();
                                                    StatsViewModel.StatsItem.Shots.Result p7 = (StatsViewModel.StatsItem.Shots.Result) pair.getSecond();
                                                    // The whole zipped list is scanned for every
                                                    // station, so each block collects only the pairs
                                                    // whose station is this exact Station object.
                                                    if (p6.station == station3) {
                                                        TargetDirection direction = p6.targetDirection;
                                                        if (direction != null) {
                                                            map.put(direction, p7.meanPercentage);
                                                            continue;
                                                        }
                                                        // Only the last direction-less shot of the station
                                                        // is kept. Earlier ones are overwritten.
                                                        result = p7;
                                                        shot2 = p6;
                                                    }
                                                }
                                                // The directions row is added even when the map is
                                                // empty, for a station whose shots all lack a
                                                // direction.
                                                shotItems.add(new ShotsListItem.TargetDirectionsItem(station3, map));
                                                if (shot2 != null && result != null) {
                                                    Context context3 = adapter.context;
                                                    String string3 = context3.getString(R.string.no_direction);
                                                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.no_direction)");
                                                    int numberOfHits = result.numberOfHits;
                                                    int numberOfAttempts = result.numberOfAttempts;
                                                    double meanPercentage = result.meanPercentage;
                                                    // This row is flagged false and true. It comes after
                                                    // the directions row, so it is the last row of its
                                                    // station block.
                                                    shotItems.add(new ShotsListItem.ShotItem(context3, station3, string3, false, numberOfHits, numberOfAttempts, meanPercentage, true));
                                                }
                                            }
                                            CollectionsKt.addAll(listItems, shotItems);
                                            break;
                                        }
                                    // Lists shots one by one in input order. A station header is
                                    // inserted each time the station changes from the previous
                                    // shot.
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                        {
                                            ArrayList shotItems = new ArrayList<>();
                                            // station4 holds the previous shot's station and
                                            // starts as null, so the first shot always gets a
                                            // header. Shots at A, A, B, A give the headers A, B,
                                            // A, unlike the grouped path above.
                                            Station station4 = null;
                                            int i2 = 0;
                                            for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) (ArrayList) CollectionsKt.zip(shots.shots, shots.results)) {
                                                StatsViewModel.StatsItem.Shots.Shot shot2 = (StatsViewModel.StatsItem.Shots.Shot) pair.getFirst();
                                                StatsViewModel.StatsItem.Shots.Result result = (StatsViewModel.StatsItem.Shots.Result) pair.getSecond();
                                                Station shotStation = shot2.station;
                                                if (shotStation != station4) {
                                                    Context headerContext = adapter.context;
                                                    Discipline headerDiscipline = shots.discipline;
                                                    shotItems.add(new ShotsListItem.StationHeaderItem(headerContext, headerDiscipline, shotStation, false));
                                                    station4 = shot2.station;
                                                }
                                                Context context4 = adapter.context;
                                                Station station5 = shot2.station;
                                                Discipline.Category category = shots.discipline.getCategory();
                                                String string4;
                                                // Picks the label style by the category's position
                                                // in its enum. Position 1 uses the direction text,
                                                // position 2 uses high/low wording, position 3 has
                                                // an empty label, and any other position throws.
                                                switch (category.ordinal() + 1) {
                                                    case 1:
                                                        {
                                                            TargetDirection direction = shot2.targetDirection;
                                                            // Shots without a direction get the shared
                                                            // no-direction text instead of a description.
                                                            if (direction == null) {
                                                                string4 = adapter.context.getString(R.string.no_direction);
                                                            } else {
                                                                string4 = direction.description(adapter.context);
                                                            }
                                                            Intrinsics.checkNotNullExpressionValue(string4,
                                                                    "{\n                if (sh\u2026on(context)\n            }");
                                                            break;
                                                        }
                                                    case 2:
                                                        {
                                                            Boolean bool = shot2.isHighFirst;
                                                            String second;
                                                            StringBuilder builder;
                                                            String first;
                                                            // When isHighFirst is set, the label reads high or
                                                            // low, then "first", with a bullet prefix. Otherwise
                                                            // it uses the house (HIGH gives high, anything else
                                                            // low) and single or double depending on whether
                                                            // pairType is null.
                                                            if (bool != null) {
                                                                first = adapter.context.getString(bool.booleanValue()
                                                                        ? R.string.high : R.string.low);
                                                                Intrinsics.checkNotNullExpressionValue(first,
                                                                        "context.getString(\n     \u2026low\n                    )");
                                                                second = adapter.context.getString(R.string.first);
                                                                Intrinsics.checkNotNullExpressionValue(second, "context.getString(R.string.first)");
                                                                builder = new StringBuilder();
                                                                builder.append("\u2022 ");
                                                            } else {
                                                                first = adapter.context.getString(shot2.house == House.HIGH
                                                                        ? R.string.high : R.string.low);
                                                                Intrinsics.checkNotNullExpressionValue(first,
                                                                        "context.getString(\n     \u2026low\n                    )");
                                                                second = adapter.context.getString(shot2.pairType == null ? R.string.single
                                                                        : R.string._double);
                                                                Intrinsics.checkNotNullExpressionValue(second,
                                                                        "context.getString(\n     \u2026ble\n                    )");
                                                                builder = new StringBuilder();
                                                            }
                                                            // Both branches join the two words with a space.
                                                            // Only the isHighFirst branch has the bullet in
                                                            // front, which matches isSecondary below.
                                                            string4 = builder.append(first).append(' ').append(second)
                                                                    .toString();
                                                            break;
                                                        }
                                                    case 3:
                                                        string4 = "";
                                                        break;
                                                    default:
                                                        throw new NoWhenBranchMatchedException();
                                                }
                                                // A shot counts as secondary exactly when
                                                // isHighFirst is set, the same condition that adds
                                                // the bullet.
                                                boolean isSecondary = shot2.isHighFirst != null;
                                                int numberOfHits = result.numberOfHits;
                                                int numberOfAttempts = result.numberOfAttempts;
                                                double meanPercentage = result.meanPercentage;
                                                List<StatsViewModel.StatsItem.Shots.Shot> allShots = shots.shots;
                                                // Incremented before the lookup, so i2 now points at
                                                // the following shot. For stations A, A, B: shot 0
                                                // sees A (false), shot 1 sees B (true), and shot 2
                                                // gets null (true).
                                                i2++;
                                                StatsViewModel.StatsItem.Shots.Shot nextShot = CollectionsKt.getOrNull(allShots, i2);
                                                // The last shot of a station closes that station's block.
                                                boolean lastOfStation = (nextShot == null ? null : nextShot.station) != shot2.station;
                                                shotItems.add(new ShotsListItem.ShotItem(context4, station5, string4, isSecondary, numberOfHits, numberOfAttempts, meanPercentage, lastOfStation));
                                            }
                                            CollectionsKt.addAll(listItems, shotItems);
                                            break;
                                        }
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                // The list is submitted even when empty, which clears rows left over from earlier
                // emissions.
                adapter.submitList(listItems);
                break;
            }
        }
    }
}
