package app.scoring;

import android.graphics.Rect;

/**
 * Rectangle helper of the totals template (allTotals.pdf), in template points scaled to pixels.
 */
public final class TotalsTemplateCoordinates {

    public static Rect rect(int scale, double x, double y, double width, double height) {
        return SkTrTemplateCoordinates.rect(scale, x, y, width, height);
    }
}
