/*
 * Turns a scoring screen state into LiveData values the screen observes. The state is a list of
 * per-person scores plus a cursor pointing at one person and one shot, and the values are the
 * person's name, a text for the current shot, whether the option control shows, and station totals
 * when a station is finished. refresh is the single entry point. It reads the cursor, derives the
 * texts from the selected score's discipline, then compares the new cursor with the cursor and
 * score remembered from the previous call to detect a finished station. That comparison makes the
 * order of calls matter. lastCursor and lastScore are written only at the end of refresh, and not
 * when the first score has no discipline or has one that returns early.
 */
package app.scoreboard;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import app.dao.SyncDao;
import app.round.ScreenState;

import com.pellavan.android.R;
import com.pellavan.android.data.model.cursor.Cursor;
import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.house.House;
import com.pellavan.android.data.model.score.Score;
import com.pellavan.android.data.model.shot.Shot;
import com.pellavan.android.data.model.shot_result.ShotResult;
import com.pellavan.android.data.model.station.Station;
import com.pellavan.android.data.model.target_direction.TargetDirection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds the scoring screen's observable values; refresh uses setValue, which LiveData accepts only
 * on the main thread.
 */
public final class ScoreViewModel extends AndroidViewModel {
    /**
     * Cursor from the last refresh that reached the end; compared with the new cursor to detect a
     * squad wrap-around or a finished sporting station.
     */
    public Cursor lastCursor;
    /**
     * Score of the person that cursor pointed at, or null if its index was out of range; its shots
     * give the station of the previous shot.
     */
    public Score lastScore;
    public final SyncDao database;
    /**
     * Default preferences of the application; refresh reads two flags here that switch station
     * summaries on or off.
     */
    public final SharedPreferences sharedPreferences;
    public final MutableLiveData<String> personName;
    public final MutableLiveData<String> shotDescription;
    public final MutableLiveData<Boolean> isPairVisible;
    public final MutableLiveData<Boolean> isOptionVisible;
    public final MutableLiveData<Boolean> isTargetVisible;
    public final MutableLiveData<Boolean> isPersonSelected;
    public final MutableLiveData<Boolean> isStationVisible;
    public final MutableLiveData<ShotResultWithDirection> shotResultDirection;
    public final MutableLiveData<Boolean> isNextEnabled;
    public final MutableLiveData<Boolean> isPreviousEnabled;
    /**
     * Set only when refresh detects a finished station; it carries the per-person totals for that
     * station.
     */
    public final MutableLiveData<StationTotals> stationTotals;
    // Raised (postValue) by the done menu item; DoneDialogObserver consumes it.
    public final MutableLiveData<Boolean> doneEvent;

    /**
     * Only the option and person-selected flags start as FALSE; the other LiveData hold no value
     * until something sets them.
     */
    public ScoreViewModel(Application application, SyncDao database) {
        super(application);
        this.database = database;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        personName = new MutableLiveData<>();
        shotDescription = new MutableLiveData<>();
        isPairVisible = new MutableLiveData<>();
        isOptionVisible = new MutableLiveData<>(Boolean.FALSE);
        isTargetVisible = new MutableLiveData<>();
        isPersonSelected = new MutableLiveData<>(Boolean.FALSE);
        isStationVisible = new MutableLiveData<>();
        shotResultDirection = new MutableLiveData<>();
        isNextEnabled = new MutableLiveData<>();
        isPreviousEnabled = new MutableLiveData<>();
        stationTotals = new MutableLiveData<>();
        doneEvent = new MutableLiveData<>();
    }

    /**
     * The Application itself serves as the Context, both for string resources and for the default
     * preferences.
     */
    public final Context getContext() {
        Application application = getApplication();
        return application;
    }

    /**
     * A null cursor maps to index -1, which getOrNull turns into null, so the person-less branch
     * runs and clears the name, the description and both flags.
     */
    public final void refresh(ScreenState state) {
        List<Score> scores = state.scores;
        Cursor cursor = state.cursor;
        Score score = CollectionsKt.getOrNull(scores, cursor == null ? -1 : cursor.getPersonIndex());
        if (score == null) {
            personName.setValue("");
            shotDescription.setValue("");
            isOptionVisible.setValue(Boolean.FALSE);
            isPersonSelected.setValue(Boolean.FALSE);
        } else {
            personName.setValue(score.getPersonName());
            isPersonSelected.setValue(Boolean.TRUE);

            // The shot index is looked up in the selected person's own shot list; an index past
            // its end gives a null shot, and the station then falls back to ONE.
            Shot shot = CollectionsKt.getOrNull(score.getShots(), cursor == null ? -1 : cursor.getShotIndex());
            Station station = shot == null ? null : shot.getStation();
            if (station == null) {
                station = Station.ONE;
            }

            switch (score.getDiscipline()) {
                case AMERICAN_TRAP:
                case AMERICAN_TRAP_DOUBLES:
                case DOUBLE_BARREL:
                case DOUBLE_RISE:
                case DOWN_THE_LINE:
                case OLYMPIC_DOUBLE_TRAP:
                case OLYMPIC_TRAP:
                case SINGLE_BARREL:
                case WOBBLE_TRAP:
                case COMPAK_SPORTING:
                case ENGLISH_SPORTING:
                case FITASC_SPORTING:
                case SUPER_SPORTING:
                    shotDescription.setValue(station.description(getContext(), score.getDiscipline()));
                    break;
                case AMERICAN_SKEET:
                case ENGLISH_SKEET:
                case OLYMPIC_SKEET:
                case OLYMPIC_SKEET_FINAL:
                case OLYMPIC_SKEET_PRE_2012:
                case SKEET_DOUBLES:
                case SKEET_SHOOT_OFF:
                // Text is the low or high string, the station's raw value, then the double or
                // single string in parentheses; any shot not in the LOW house, including a missing
                // shot, reads as high, and a non-null pair type reads as double.
                case WOBBLE_SKEET: {
                    String skeetDescription;
                    if ((shot == null ? null : shot.getHouse()) == House.LOW) {
                        skeetDescription = getContext().getString(R.string.low);
                    } else {
                        skeetDescription = getContext().getString(R.string.high);
                    }
                    String pairTypeDescription;
                    if ((shot == null ? null : shot.getPairType()) != null) {
                        pairTypeDescription = getContext().getString(R.string._double);
                    } else {
                        pairTypeDescription = getContext().getString(R.string.single);
                    }
                    shotDescription.setValue(skeetDescription + " " + station.getRawValue() + " (" + pairTypeDescription + ")");
                    break;
                }
                case FIVE_STAND:
                // Same single/double suffix as skeet, but appended to the station's own
                // description for this discipline.
                case SPORTRAP: {
                    String pairTypeDescription;
                    if ((shot == null ? null : shot.getPairType()) != null) {
                        pairTypeDescription = getContext().getString(R.string._double);
                    } else {
                        pairTypeDescription = getContext().getString(R.string.single);
                    }
                    String stationDescription = station.description(getContext(), score.getDiscipline());
                    shotDescription.setValue(stationDescription + " (" + pairTypeDescription + ")");
                    break;
                }
                // Disciplines not listed keep the previous shotDescription.
                default:
                    break;
            }

            switch (score.getDiscipline()) {
                case ENGLISH_SKEET: {
                    boolean optionVisible;
                    // With a null shot the left test is already true (null is not FOUR), so
                    // getPairType is reached only with a non-null shot; a pair shot on station
                    // FOUR always shows the option.
                    if ((shot == null ? null : shot.getStation()) != Station.FOUR || shot.getPairType() == null) {
                        // Outside station FOUR pairs, only a shot marked as option can show the
                        // control, and a missed option shot does not hide it.
                        if (shot != null && shot.isOption()) {
                            // the option stays available until a regular shot is missed
                            optionVisible = true;
                            for (Shot other : score.getShots()) {
                                if (other.getResult() == ShotResult.MISS && !other.isOption()) {
                                    optionVisible = false;
                                    break;
                                }
                            }
                        } else {
                            optionVisible = false;
                        }
                    } else {
                        optionVisible = true;
                    }
                    isOptionVisible.setValue(optionVisible);
                    break;
                }
                case AMERICAN_TRAP:
                case AMERICAN_TRAP_DOUBLES:
                case DOUBLE_BARREL:
                case DOUBLE_RISE:
                case DOWN_THE_LINE:
                case OLYMPIC_DOUBLE_TRAP:
                case OLYMPIC_TRAP:
                case SINGLE_BARREL:
                case WOBBLE_TRAP:
                case COMPAK_SPORTING:
                case ENGLISH_SPORTING:
                case FITASC_SPORTING:
                case SUPER_SPORTING:
                case AMERICAN_SKEET:
                case OLYMPIC_SKEET:
                case OLYMPIC_SKEET_FINAL:
                case OLYMPIC_SKEET_PRE_2012:
                case SKEET_DOUBLES:
                case SKEET_SHOOT_OFF:
                case WOBBLE_SKEET:
                case FIVE_STAND:
                case SPORTRAP:
                    // Every other listed discipline hides the option; unlisted ones keep the
                    // previous value.
                    isOptionVisible.setValue(Boolean.FALSE);
                    break;
                default:
                    break;
            }
        }

        // The discipline of the first score alone picks the summary rule for the whole squad; an
        // empty list gives no discipline and skips both the summaries and the update of lastCursor
        // and lastScore.
        Score firstScore = CollectionsKt.firstOrNull(scores);
        Discipline discipline = firstScore == null ? null : firstScore.getDiscipline();
        if (discipline != null) {
            switch (discipline) {
                case AMERICAN_TRAP:
                case AMERICAN_TRAP_DOUBLES: {
                    // the squad moved from the last person back to the first one
                    Cursor previousCursor = lastCursor;
                    // Fires when the previous cursor was on the last person and the new one is on
                    // the first person or absent, e.g. with three scores, a move from person 2 to
                    // person 0.
                    if (previousCursor != null && previousCursor.getPersonIndex() == scores.size() - 1
                            && (cursor == null || cursor.getPersonIndex() == 0)) {
                        Score previousScore = lastScore;
                        Shot previousShot;
                        Station previousStation;
                        if (previousScore != null && previousScore.getShots() != null
                                && (previousShot = CollectionsKt.getOrNull(previousScore.getShots(), previousCursor.getShotIndex())) != null) {
                            previousStation = previousShot.getStation();
                        } else {
                            previousStation = null;
                        }
                        Shot nextShot;
                        Station nextStation;
                        // The station of the following shot in the same list decides whether the
                        // station is over; past the end of the list it is null, which counts as a
                        // change.
                        if (previousScore != null && previousScore.getShots() != null
                                && (nextShot = CollectionsKt.getOrNull(previousScore.getShots(), previousCursor.getShotIndex() + 1)) != null) {
                            nextStation = nextShot.getStation();
                        } else {
                            nextStation = null;
                        }
                        // This summary preference defaults to on when it was never stored.
                        if (previousStation != null && previousStation != nextStation
                                && sharedPreferences.getBoolean("com.pellavan.android.STATION_SUMMARIES", true)) {
                            // Collects the positions in the previous person's shots that belong to
                            // the finished station; e.g. stations ONE, ONE, TWO, TWO with the
                            // previous shot at index 1 give ONE and indices 0 and 1.
                            List<Integer> stationShotIndices = new ArrayList<>();
                            int index = 0;
                            for (Shot stationShot : previousScore.getShots()) {
                                if (stationShot.getStation() == previousStation) {
                                    stationShotIndices.add(index);
                                }
                                index++;
                            }
                            List<String> personNames = new ArrayList<>(scores.size());
                            for (Score each : scores) {
                                personNames.add(each.getPersonName());
                            }
                            List<Integer> totalsOnStation = new ArrayList<>(scores.size());
                            // Each person's total uses only the first collected index: that
                            // person's shot there supplies the station passed to totalOnStation,
                            // and a missing shot or station counts as 0. Names and totals keep the
                            // order of scores.
                            for (Score each : scores) {
                                Integer shotIndex = CollectionsKt.firstOrNull(stationShotIndices);
                                int totalOnStation;
                                if (shotIndex != null) {
                                    Shot eachShot = CollectionsKt.getOrNull(each.getShots(), shotIndex);
                                    Station eachStation = eachShot == null ? null : eachShot.getStation();
                                    if (eachStation != null) {
                                        totalOnStation = each.totalOnStation(eachStation);
                                    } else {
                                        totalOnStation = 0;
                                    }
                                } else {
                                    totalOnStation = 0;
                                }
                                totalsOnStation.add(totalOnStation);
                            }
                            stationTotals.setValue(new StationTotals(previousStation, personNames, totalsOnStation));
                        }
                    }
                    break;
                }
                case DOUBLE_BARREL:
                case DOUBLE_RISE:
                case DOWN_THE_LINE:
                case OLYMPIC_DOUBLE_TRAP:
                case OLYMPIC_TRAP:
                case SINGLE_BARREL:
                case WOBBLE_TRAP:
                case AMERICAN_SKEET:
                case ENGLISH_SKEET:
                case OLYMPIC_SKEET:
                case OLYMPIC_SKEET_FINAL:
                case OLYMPIC_SKEET_PRE_2012:
                case SKEET_DOUBLES:
                case SKEET_SHOOT_OFF:
                case WOBBLE_SKEET:
                case FIVE_STAND:
                case SPORTRAP:
                    // Returning here also skips the update of lastCursor and lastScore at the end,
                    // so for these disciplines they keep whatever they held before.
                    return;
                case COMPAK_SPORTING:
                case ENGLISH_SPORTING:
                case FITASC_SPORTING:
                case SUPER_SPORTING: {
                    Cursor previousCursor = lastCursor;
                    if (previousCursor == null) {
                        break;
                    }
                    Score previousScore = lastScore;
                    if (previousScore == null) {
                        break;
                    }
                    Station station = null;
                    Shot previousShot = CollectionsKt.getOrNull(previousScore.getShots(), previousCursor.getShotIndex());
                    if (previousShot != null) {
                        station = previousShot.getStation();
                    }
                    // Nothing is shown when the previous shot has no station or the cursor did not
                    // move; areEqual compares the cursors with equals and treats two nulls as
                    // equal.
                    if (station == null || Intrinsics.areEqual(previousCursor, cursor)) {
                        break;
                    }
                    int shotIndex = previousCursor.getShotIndex();
                    // index of the last shot taken on this station
                    List<Shot> shots = previousScore.getShots();
                    // Walks backwards from the end; after previous() returns a match, nextIndex()
                    // is that element's index, e.g. stations A, A, B, A give 3 for A.
                    ListIterator<Shot> iterator = shots.listIterator(shots.size());
                    int lastIndexOnStation = -1;
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().getStation() == station) {
                            lastIndexOnStation = iterator.nextIndex();
                            break;
                        }
                    }
                    // Totals appear only when the shot just left was the last one on its station:
                    // with A, A, B, A, leaving index 1 shows nothing and leaving index 3 does.
                    // This preference defaults to off, and only the previous person is listed.
                    if (shotIndex == lastIndexOnStation
                            && sharedPreferences.getBoolean("com.pellavan.android.IS_SPORTING_STATION_TOTALS_ENABLED", false)) {
                        stationTotals.setValue(new StationTotals(station, CollectionsKt.listOf(previousScore.getPersonName()),
                                CollectionsKt.listOf(previousScore.totalOnStation(station))));
                    }
                    break;
                }
                default:
                    break;
            }
            // Remembered for the next call; lastScore is re-read from the new scores, so it is
            // null when the cursor is null or points past the list.
            lastCursor = cursor;
            lastScore = CollectionsKt.getOrNull(scores, cursor == null ? -1 : cursor.getPersonIndex());
        }
    }

    /**
     * Payload of stationTotals: a station and two lists matched by index, the person names and
     * their totals on that station.
     */
    public static final class StationTotals {
        public final Station station;
        public final List<String> personNames;
        public final List<Integer> totalsOnStation;

        public StationTotals(Station station, List<String> personNames, List<Integer> totalsOnStation) {
            this.station = station;
            this.personNames = personNames;
            this.totalsOnStation = totalsOnStation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof StationTotals)) {
                return false;
            }
            StationTotals other = (StationTotals) o;
            // The station is compared by identity, and both lists are compared with equals,
            // element by element.
            if (station != other.station) {
                return false;
            }
            if (!Intrinsics.areEqual(personNames, other.personNames)) {
                return false;
            }
            if (!Intrinsics.areEqual(totalsOnStation, other.totalsOnStation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as ((station * 31) + names) * 31 + totals; a null station makes
            // this throw.
            int result = station.hashCode() * 31;
            result = (personNames.hashCode() + result) * 31;
            return totalsOnStation.hashCode() + result;
        }

        @Override
        public String toString() {
            // Renders as StationTotals(station=..., personNames=[...], totalsOnStation=[...]).
            return new StringBuilder("StationTotals(station=").append(station).append(", personNames=")
                    .append(personNames).append(", totalsOnStation=").append(totalsOnStation).append(')').toString();
        }
    }

    /**
     * Pairs a shot result with a target direction; direction may be null, while hashCode calls a
     * method on shotResult.
     */
    public static final class ShotResultWithDirection {
        public final ShotResult shotResult;
        public final TargetDirection direction;

        public ShotResultWithDirection(ShotResult shotResult, TargetDirection direction) {
            this.shotResult = shotResult;
            this.direction = direction;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShotResultWithDirection)) {
                return false;
            }
            ShotResultWithDirection other = (ShotResultWithDirection) o;
            if (shotResult != other.shotResult) {
                return false;
            }
            // Both fields are compared by identity, so two instances are equal only when they hold
            // the very same result and direction objects.
            return direction == other.direction;
        }

        @Override
        public int hashCode() {
            int result = shotResult.hashCode() * 31;
            // A null direction adds 0, so a pair without direction hashes to shotResult.hashCode()
            // * 31.
            return result + (direction == null ? 0 : direction.hashCode());
        }

        @Override
        public String toString() {
            // Renders as ShotResultWithDirection(shotResult=..., direction=...), printing null for
            // a missing direction.
            return new StringBuilder("ShotResultWithDirection(shotResult=").append(shotResult)
                    .append(", direction=").append(direction).append(')').toString();
        }
    }
}
