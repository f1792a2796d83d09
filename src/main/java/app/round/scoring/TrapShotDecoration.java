/*
 * Computes trap insets from a fixed table of 15 or 25 rectangles. Each row of five shots is spaced
 * evenly, with a bottom gap for the doubles disciplines. getShotIndex folds a list position into
 * that table.
 */
package app.round.scoring;

import android.graphics.Rect;

import com.pellavan.android.data.model.discipline.Discipline;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TrapShotDecoration extends BaseShotDecoration {

    public final List<Rect> rects;
    public final Discipline discipline;

    public TrapShotDecoration(int spacing, Discipline discipline) {
        super(spacing);
        this.discipline = discipline;
        final float spacingF = spacing;
        // Olympic double trap gets 15 rectangles; every other discipline gets 25.
        kotlin.ranges.IntRange trapLaneRange = kotlin.ranges.RangesKt.until(0, discipline == Discipline.OLYMPIC_DOUBLE_TRAP ? 15 : 25);
        Iterable<Integer> shots = (Iterable<Integer>) trapLaneRange;
        ArrayList<Rect> list = new ArrayList<Rect>(CollectionsKt.collectionSizeOrDefault(trapLaneRange, 10));
        for (int shot : shots) {
            // position of the shot within its row of five
            float fraction = shot % 5;
            // Left plus right is 6·spacing/5 for every shot, and adjacent shots in a row are
            // exactly spacing apart. For spacing 50, fraction 0 gets left 50 and right 10,
            // fraction 1 gets left 40 and right 20, so the gap between them is 10 + 40 = 50.
            Rect item = new Rect(kotlin.math.MathKt.roundToInt(spacingF - fraction * spacingF / 5),
                    0,
                    kotlin.math.MathKt.roundToInt((fraction + 1) * spacingF / 5),
                    (this.discipline == Discipline.AMERICAN_TRAP_DOUBLES || this.discipline == Discipline.DOUBLE_RISE || this.discipline == Discipline.OLYMPIC_DOUBLE_TRAP)
                            ? spacing : 0);
            list.add(item);
        }
        this.rects = list;
    }

    @Override
    public List<Rect> getRects() {
        return this.rects;
    }

    @Override
    public int getShotIndex(int itemPosition) {
        int count;
        switch (this.discipline) {
            case AMERICAN_TRAP_DOUBLES:
            case DOUBLE_RISE:
                count = 50;
                break;
            case OLYMPIC_DOUBLE_TRAP:
                count = 30;
                break;
            default:
                count = 25;
        }
        int shotsPerRound = count;

        switch (this.discipline) {
            case OLYMPIC_DOUBLE_TRAP:
                count = 15;
                break;
            default:
                count = 25;
        }
        int shotsPerTrap = count;
        // Blocks are shotsPerRound + 1 long, and the first position in each block yields -1, which
        // Java's remainder keeps negative. For American trap doubles (shotsPerRound 50,
        // shotsPerTrap 25), position 27 gives 26 % 25 = 1.
        return ((itemPosition % (shotsPerRound + 1)) - 1) % shotsPerTrap;
    }
}
