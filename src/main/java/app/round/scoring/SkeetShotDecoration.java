/*
 * Computes skeet insets as one horizontal rectangle per shot, built station by station, followed
 * by a final rectangle with full spacing on both sides. getShotIndex maps a list position into
 * that table. Positions repeat in blocks of shotsPerRound + 1.
 */
package app.round.scoring;

import android.graphics.Rect;

import com.pellavan.android.data.model.discipline.Discipline;
import com.pellavan.android.data.model.station.Station;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SkeetShotDecoration extends BaseShotDecoration {

    public final List<Rect> rects;
    public final int shotsPerRound;

    public SkeetShotDecoration(int spacing, Discipline discipline) {
        super(spacing);
        this.shotsPerRound = discipline == Discipline.OLYMPIC_SKEET_FINAL ? 10 : (discipline == Discipline.SKEET_DOUBLES ? 26 : (discipline == Discipline.SKEET_SHOOT_OFF ? 24 : 25));
        float spacingF = spacing;
        List<Integer> stationsShotCount = Station.Companion.shotsPerStation(discipline);
        ArrayList<Rect> decorations = new ArrayList<>();
        // the spacing of each station is spread over the shots of that station
        for (int numberOfShots : stationsShotCount) {
            // stationSpacing = 2·spacing·n/(n+1). Each shot's left and right insets sum to
            // 2·spacing, so cells stay equal, while neighbouring shots in one station sit
            // stationSpacing apart. For spacing 30 and n = 2, stationSpacing is 40: shot 0 gets
            // left 40 and right 20, shot 1 gets left 20 and right 40, so the gap between them is
            // 20 + 20 = 40.
            float stationSpacing = 2 * spacingF / (1f / numberOfShots + 1f);
            if (numberOfShots > 0) {
                int startFrom = 0;
                do {
                    int shotNumber = startFrom + 1;
                    int leftDistance = kotlin.math.MathKt.roundToInt(stationSpacing - (startFrom * stationSpacing / numberOfShots));
                    int rightDistance = kotlin.math.MathKt.roundToInt(shotNumber * stationSpacing / numberOfShots);
                    decorations.add(new Rect(leftDistance, 0, rightDistance, 0));
                    startFrom = shotNumber;
                } while (startFrom < numberOfShots);
            }
        }
        int distance = kotlin.math.MathKt.roundToInt(spacingF);
        decorations.add(new Rect(distance, 0, distance, 0));
        this.rects = CollectionsKt.toList(decorations);
    }

    @Override
    public List<Rect> getRects() {
        return this.rects;
    }

    @Override
    public int getShotIndex(int itemPosition) {
        // The first position of each block gives -1, which means plain spacing. With 25 shots per
        // round, positions 0, 26 and 52 give -1, position 27 gives 0 and position 28 gives 1.
        return (itemPosition % (this.shotsPerRound + 1)) - 1;
    }
}
