/*
 * Draws a divider above every item that a subclass marks as a header; subclasses supply only
 * isHeader. getItemOffsets reserves a top gap for each such item, and onDraw paints the divider
 * into that gap. Both methods call isHeader for the same view, so it must answer the same way in
 * both, or the gap and the divider drift apart.
 */
package app.billing;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public HeaderItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Called for every laid-out child in both getItemOffsets and onDraw, so it runs on each layout
     * and each frame.
     */
    public abstract boolean isHeader(View view, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        lp.getViewLayoutPosition();
        // Non-header items end with an all-zero rect and get no extra space.
        outRect.set(0, 0, 0, 0);
        if (isHeader(view, parent)) {
            // The top gap equals the divider height, which matches the band drawn in onDraw from
            // view.getTop() minus that height.
            outRect.top = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(state, "state");

        // The divider is inset 16dp from each padded edge, converted with the system density; at
        // density 2.0 that is 32 pixels per side.
        int left = parent.getPaddingLeft() + (int) (16 * Resources.getSystem().getDisplayMetrics().density);
        int right = parent.getWidth() - parent.getPaddingRight() - (int) (16 * Resources.getSystem().getDisplayMetrics().density);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            if (isHeader(view, parent)) {
                // present over top of view
                int top = view.getTop() - divider.getIntrinsicHeight();
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
