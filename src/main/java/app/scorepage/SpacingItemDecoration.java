/*
 * Adds left and right insets to each list row according to its row type, which it recovers by
 * treating the adapter's view type as an ordinal of SportingClaysRowType. Top and bottom are never
 * set here.
 */
package app.scorepage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysRowType;

import app.coroutines.CoroutineUtilsKt;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final float spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // With spacing 12, f is 48 and f2 is 16, so half of f2 is 8.
        float f = this.spacing * 4.0f;
        float f2 = f / 3.0f;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A view with no adapter position reports -1, and with no adapter there is no view type;
        // both cases leave the offsets unchanged.
        if (adapter == null || position < 0) {
            return;
        }
        SportingClaysRowType centerTypeName = SportingClaysRowType.Companion.fromOrdinal(adapter.getItemViewType(position));
        if (centerTypeName == null) {
            return;
        }
        // Horizontal insets depend on the position of the row type in its enum.
        switch (centerTypeName.ordinal()) {
            case 0:
                rect.left = CoroutineUtilsKt.roundToIntChecked(f2);
                rect.right = CoroutineUtilsKt.roundToIntChecked(f2);
                return;
            case 1:
            case 2:
                rect.left = CoroutineUtilsKt.roundToIntChecked(this.spacing);
                rect.right = CoroutineUtilsKt.roundToIntChecked(this.spacing);
                return;
            case 3:
            case 4:
                // With spacing 12, this gives left 16 and right 8; ordinals 5 and 6 mirror it with
                // left 8 and right 16.
                rect.left = CoroutineUtilsKt.roundToIntChecked(f2);
                rect.right = CoroutineUtilsKt.roundToIntChecked(f2 / ((float) 2));
                return;
            case 5:
            case 6:
                rect.left = CoroutineUtilsKt.roundToIntChecked(f2 / ((float) 2));
                rect.right = CoroutineUtilsKt.roundToIntChecked(f2);
                return;
            // Ordinals above 6 keep whatever offsets the rect already holds.
            default:
                return;
        }
    }
}
