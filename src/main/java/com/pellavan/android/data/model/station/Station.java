/*
 * Defines 25 numbered shooting stations and, for each Discipline, which stations are shot in what
 * order, how many shots each gets and where a round starts. A station's raw value is its 1-based
 * number, which fromInt and the localized description both use; parcels carry the constant name
 * instead. The static methods on the enum forward to the Companion singleton, which holds the
 * per-discipline tables. Each table switch names disciplines explicitly and throws
 * NoWhenBranchMatchedException for any discipline it does not list.
 */
package com.pellavan.android.data.model.station;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.pellavan.android.R;
import com.pellavan.android.data.model.discipline.Discipline;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;


public enum Station implements Parcelable {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE,
    TEN,
    ELEVEN,
    TWELVE,
    THIRTEEN,
    FOURTEEN,
    FIFTEEN,
    SIXTEEN,
    SEVENTEEN,
    EIGHTEEN,
    NINETEEN,
    TWENTY,
    TWENTY_ONE,
    TWENTY_TWO,
    TWENTY_THREE,
    TWENTY_FOUR,
    TWENTY_FIVE;

    /**
     * Station count for the trap group; shotsPerStation and the wrap-around in firstStation both
     * use it.
     */
    private static final int NUM_TRAP_STATIONS = 5;

    public int getRawValue() {
        // Adds 1 to the ordinal, so ONE is 1 and TWENTY_FIVE is 25; fromInt subtracts it back.
        return this.ordinal() + 1;
    }

    @Override
    public void writeToParcel(@Nonnull Parcel out, int flags) {
        // Writes the constant name rather than the ordinal; CREATOR restores it with valueOf, so
        // the two must stay in step.
        out.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Companion Companion = new Companion();
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Station> CREATOR = new Parcelable.Creator<Station>() {
        @NonNull
        @Override
        public Station createFromParcel(@NonNull Parcel parcel) {
            return Station.valueOf(parcel.readString());
        }

        @Override
        public Station[] newArray(int i) {
            return new Station[i];
        }
    };

    /**
     * These static shortcuts delegate to the Companion instance, so callers need not go through
     * Station.Companion.
     */
    public static List<Station> allStations(@Nonnull Discipline discipline) {
        return Companion.allStations(discipline);
    }

    public static Station firstStation(@Nonnull Discipline discipline, int interleaved) {
        return Companion.firstStation(discipline, interleaved);
    }

    public static Station fromInt(int number) {
        return Companion.fromInt(number);
    }

    public static final class Companion {

        @Nonnull
        public List<Station> allStations(@Nonnull Discipline discipline) {
            List<Station> valuesList;
            switch (discipline) {
                case ENGLISH_SPORTING:

                case FITASC_SPORTING:

                case SUPER_SPORTING:

                case COMPAK_SPORTING:
                    valuesList = ArraysKt.toList(Station.values());
                    break;
                case AMERICAN_TRAP:

                case AMERICAN_TRAP_DOUBLES:

                case DOUBLE_BARREL:

                case DOWN_THE_LINE:

                case DOUBLE_RISE:

                case OLYMPIC_DOUBLE_TRAP:

                case OLYMPIC_TRAP:

                case SINGLE_BARREL:

                case WOBBLE_TRAP:

                case FIVE_STAND:

                case SPORTRAP:
                    valuesList = CollectionsKt.listOf(ONE, TWO, THREE, FOUR, FIVE);
                    break;
                case AMERICAN_SKEET:

                case OLYMPIC_SKEET_PRE_2012:

                case WOBBLE_SKEET:
                    valuesList = CollectionsKt.listOf(ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT);
                    break;
                case ENGLISH_SKEET:
                    valuesList = CollectionsKt.listOf(ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN);
                    break;
                case SKEET_DOUBLES:
                    valuesList = CollectionsKt.listOf(ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, SIX, FIVE, FOUR, THREE, TWO, ONE);
                    break;
                case OLYMPIC_SKEET:
                    valuesList = CollectionsKt.listOf(ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, FOUR, EIGHT);
                    break;
                case OLYMPIC_SKEET_FINAL:
                    valuesList = CollectionsKt.listOf(THREE, FOUR, FIVE);
                    break;
                case SKEET_SHOOT_OFF:
                    valuesList = CollectionsKt.listOf(THREE, FOUR, FIVE, FOUR, THREE, FOUR, FIVE, FOUR, THREE, FOUR, FIVE, FOUR);
                    break;
                default:
                    // Reached for any Discipline constant that none of the cases above name.
                    throw new NoWhenBranchMatchedException();
            }
            return valuesList;
        }

        @Nonnull
        public List<Integer> shotsPerStation(@Nonnull Discipline discipline) {
            List<Integer> valuesList;
            switch (discipline) {
                case AMERICAN_TRAP:

                case AMERICAN_TRAP_DOUBLES:

                case DOUBLE_BARREL:

                case DOWN_THE_LINE:

                case DOUBLE_RISE:

                case OLYMPIC_TRAP:

                case SINGLE_BARREL:

                case WOBBLE_TRAP:

                case FIVE_STAND:

                case SPORTRAP:
                    valuesList = new ArrayList<Integer>(Station.NUM_TRAP_STATIONS);
                    for (int i = 0; i < Station.NUM_TRAP_STATIONS; i++) {
                        valuesList.add(5);
                    }
                    break;
                case OLYMPIC_DOUBLE_TRAP:
                    valuesList = new ArrayList<Integer>(3);
                    for (int i = 0; i < 3; i++) {
                        valuesList.add(5);
                    }
                    break;
                case AMERICAN_SKEET:
                    valuesList = CollectionsKt.listOf(4, 4, 2, 2, 2, 4, 4, 2);
                    break;
                case OLYMPIC_SKEET_PRE_2012:
                    valuesList = CollectionsKt.listOf(3, 3, 3, 6, 3, 3, 2, 2);
                    break;
                case WOBBLE_SKEET:
                    valuesList = CollectionsKt.listOf(4, 4, 2, 2, 2, 4, 4, 3);
                    break;
                case ENGLISH_SKEET:
                    valuesList = CollectionsKt.listOf(4, 4, 2, 4, 2, 4, 4);
                    break;
                case OLYMPIC_SKEET:
                    valuesList = CollectionsKt.listOf(3, 3, 3, 2, 3, 3, 2, 4, 2);
                    break;
                case OLYMPIC_SKEET_FINAL:
                    valuesList = CollectionsKt.listOf(4, 2, 4);
                    break;
                case SKEET_DOUBLES:
                    valuesList = new ArrayList<Integer>(13);
                    for (int i = 0; i < 13; i++) {
                        valuesList.add(2);
                    }
                    break;
                case SKEET_SHOOT_OFF:
                    valuesList = new ArrayList<Integer>(12);
                    for (int i = 0; i < 12; i++) {
                        valuesList.add(2);
                    }
                    break;
                case ENGLISH_SPORTING:

                case FITASC_SPORTING:

                case SUPER_SPORTING:

                case COMPAK_SPORTING:
                    throw new IllegalStateException("Shots per station varies in sporting");
                default:
                    throw new NoWhenBranchMatchedException();
            }

            return valuesList;
        }

        @Nonnull
        public Station firstStation(@Nonnull Discipline discipline, int interleaved) {
            Station startStation;
            switch (discipline) {
                case AMERICAN_TRAP:

                case AMERICAN_TRAP_DOUBLES:

                case DOUBLE_BARREL:

                case DOWN_THE_LINE:

                case DOUBLE_RISE:

                case OLYMPIC_DOUBLE_TRAP:

                case OLYMPIC_TRAP:

                case SINGLE_BARREL:

                case WOBBLE_TRAP:

                case FIVE_STAND:

                case SPORTRAP:
                    startStation = fromInt((interleaved % NUM_TRAP_STATIONS) + 1);
                    Objects.requireNonNull(startStation);
                    break;
                case AMERICAN_SKEET:

                case OLYMPIC_SKEET_PRE_2012:

                case WOBBLE_SKEET:

                case ENGLISH_SKEET:

                case OLYMPIC_SKEET:

                case SKEET_DOUBLES:

                case ENGLISH_SPORTING:

                case FITASC_SPORTING:

                case SUPER_SPORTING:

                case COMPAK_SPORTING:
                    startStation = ONE;
                    break;
                case OLYMPIC_SKEET_FINAL:
                case SKEET_SHOOT_OFF:
                    startStation = THREE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return startStation;
        }

        @Nullable
        public Station fromInt(int number) {
            // Maps 1 to ONE through 25 to TWENTY_FIVE; 0, negatives or anything above 25 give null
            // instead of throwing.
            return ArraysKt.getOrNull(Station.values(), number - 1);
        }

        private Companion() {
        }
    }

    @Nonnull
    public String description(@Nonnull Context context, @Nonnull Discipline discipline) {

        final int formatResourceId;
        switch (discipline.getCategory()) {
            case TRAP:
            case SKEET:
                formatResourceId = R.string.trap_station_number_format;
                break;
            case SPORTING_CLAYS:
                formatResourceId = R.string.sporting_clays_station_number_format;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        final String formatted = context.getString(formatResourceId, getRawValue());

        return formatted;
    }
}
