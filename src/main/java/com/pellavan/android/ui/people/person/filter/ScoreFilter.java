/*
 * Holds eight optional score-filter criteria, a cap on the number of scores, a date range,
 * discipline, gauge, handicap distance, gun and ammo, as a value type whose equals, hashCode and
 * toString cover all eight fields. Any field may be null, and two filters with the same values
 * compare equal.
 */
package com.pellavan.android.ui.people.person.filter;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.gauge.Gauge;
import com.pellavan.android.data.model.handicap_distance.HandicapDistance;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.pellavan.android.data.model.course.TextAppender;

public final class ScoreFilter {
    public Discipline discipline;
    public Date endDate;
    public Gauge gauge;
    public HandicapDistance handicapDistance;
    /**
     * Caps the count through MaxScores, whose value is 5, 10, 20 or 50.
     */
    public MaxScores maxNumberOfScores;
    public Date startDate;
    public String gun;
    public String ammo;

    /**
     * Goes through the nine-argument constructor, which passes only nulls on, so the new filter
     * has every field null.
     */
    public ScoreFilter() {
        this(null, null, null, null, null, null, null, null, 255);
    }

    public ScoreFilter(MaxScores maxNumberOfScores, Date startDate, Date endDate, Discipline discipline, Gauge gauge, HandicapDistance handicapDistance, String gun, String ammo) {
        this.maxNumberOfScores = maxNumberOfScores;
        this.startDate = startDate;
        this.endDate = endDate;
        this.discipline = discipline;
        this.gauge = gauge;
        this.handicapDistance = handicapDistance;
        this.gun = gun;
        this.ammo = ammo;
    }

    public static enum MaxScores {
        FIVE(5),
        TEN(10),
        TWENTY(20),
        FIFTY(50);
        
        public static final MaxScoresCompanion Companion = new MaxScoresCompanion(null);
        /**
         * Lists the four caps in ascending value order, the same as declaration order.
         */
        public static final List<MaxScores> ALL = CollectionsKt.listOf(new MaxScores[]{FIVE, TEN, TWENTY, FIFTY});
        /**
         * The number of scores this cap stands for, for example 20 for TWENTY.
         */
        public final int value;

        MaxScores(int value) {
            this.value = value;
        }

        public static final class MaxScoresCompanion {
            public MaxScoresCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }
    }

    public ScoreFilter(MaxScores maxNumberOfScores, Date startDate, Date endDate, Discipline discipline, Gauge gauge, HandicapDistance handicapDistance, String gun, String ammo, int defaultsMask) {
        this(null, null, null, null, null, null, null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreFilter)) {
            return false;
        }
        ScoreFilter scoreFilter = (ScoreFilter) obj;
        // MaxScores, discipline, gauge and handicapDistance are compared by reference with !=,
        // while dates and strings go through Intrinsics.areEqual, which is null-safe and treats
        // two nulls as equal.
        if (this.maxNumberOfScores != scoreFilter.maxNumberOfScores) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, scoreFilter.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, scoreFilter.endDate)) {
            return false;
        }
        if (this.discipline != scoreFilter.discipline) {
            return false;
        }
        if (this.gauge != scoreFilter.gauge) {
            return false;
        }
        if (this.handicapDistance != scoreFilter.handicapDistance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gun, scoreFilter.gun)) {
            return false;
        }
        // Equal filters must match on all eight fields; the first mismatch in this order returns
        // false.
        return Intrinsics.areEqual(this.ammo, scoreFilter.ammo);
    }

    @Override
    public int hashCode() {
        MaxScores maxScores = this.maxNumberOfScores;
        // A 31-based fold with null counted as 0: an all-null filter hashes to 0, and one with
        // only ammo set hashes to ammo.hashCode(); int overflow wraps.
        int result = (maxScores == null ? 0 : maxScores.hashCode()) * 31;
        result = (result + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
        result = (result + (this.endDate == null ? 0 : this.endDate.hashCode())) * 31;
        result = (result + (this.discipline == null ? 0 : this.discipline.hashCode())) * 31;
        result = (result + (this.gauge == null ? 0 : this.gauge.hashCode())) * 31;
        result = (result + (this.handicapDistance == null ? 0 : this.handicapDistance.hashCode())) * 31;
        result = (result + (this.gun == null ? 0 : this.gun.hashCode())) * 31;
        return result + (this.ammo == null ? 0 : this.ammo.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as null, so an empty filter begins ScoreFilter(maxNumberOfScores=null,
        // startDate=null.
        StringBuilder builder = new StringBuilder("ScoreFilter(maxNumberOfScores=");
        builder.append(this.maxNumberOfScores);
        builder.append(", startDate=");
        builder.append(this.startDate);
        builder.append(", endDate=");
        builder.append(this.endDate);
        builder.append(", discipline=");
        builder.append(this.discipline);
        builder.append(", gauge=");
        builder.append(this.gauge);
        builder.append(", handicapDistance=");
        builder.append(this.handicapDistance);
        builder.append(", gun=");
        builder.append(this.gun);
        builder.append(", ammo=");
        // Ammo and the closing parenthesis are handed to TextAppender.appendAndGet, whose return
        // value is the method's result.
        return TextAppender.appendAndGet(builder, this.ammo, ')');
    }
}
