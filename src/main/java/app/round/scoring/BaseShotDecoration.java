/*
 * Supplies RecyclerView item insets for a grid of shot cells. Subclasses map an adapter position
 * to a shot index and provide a table of per-shot rectangles. getItemOffsets copies the chosen
 * rectangle into the item's offsets, and uses a plain horizontal spacing on both sides when the
 * index is negative.
 */
package app.round.scoring;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BaseShotDecoration extends RecyclerView.ItemDecoration {
    public final float spacing;

    public abstract int getShotIndex(int itemPosition);

    public abstract List<Rect> getRects();

    public BaseShotDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        // Offsets are cleared first so that, in the negative-index branch, top and bottom stay 0
        // instead of keeping whatever outRect held before.
        outRect.set(0, 0, 0, 0);
        int itemPosition = parent.getChildAdapterPosition(view);
        int shotIndex = getShotIndex(itemPosition);
        if (shotIndex < 0) {
            int p = kotlin.math.MathKt.roundToInt(this.spacing);
            outRect.left = p;
            outRect.right = p;
        } else {
            Rect rect = getRects().get(shotIndex);
            outRect.set(rect);
        }
    }
}
