/*
 * Orders stats shots by their station's raw value, compared through compareNullable; an argument
 * that is not a Shot fails the cast.
 */
package app.filter;

import app.coroutines.CoroutineUtilsKt;

import java.util.Comparator;

public final class RawValueComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object shot2, Object shot22) {
        return CoroutineUtilsKt.compareNullable(((StatsViewModel.StatsItem.Shots.Shot) shot2).station.getRawValue(), ((StatsViewModel.StatsItem.Shots.Shot) shot22).station.getRawValue());
    }
}
