package app.round

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.round.scoring.SkTrRoundAdapter
import com.pellavan.android.ui.home.round.skeet_trap.SkeetTrapRowType
import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysRowType

/**
 * Draws the cursor drawable (shape_cursor: a stroked frame) over the cell that holds the cursor.
 * The adapters mark that cell with a *_WITH_CURSOR view type: SkTrRoundAdapter with
 * SkeetTrapRowType, the sporting clays score adapter with SportingClaysRowType.
 */
class CursorDecoration(private val cursor: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            if (isCursor(adapter, adapter.getItemViewType(position))) {
                cursor.setBounds(child.left, child.top, child.right, child.bottom)
                cursor.draw(c)
            }
        }
    }

    private fun isCursor(adapter: RecyclerView.Adapter<*>, viewType: Int): Boolean =
        if (adapter is SkTrRoundAdapter) {
            SkeetTrapRowType.fromOrdinal(viewType) == SkeetTrapRowType.SHOT_WITH_CURSOR
        } else {
            when (SportingClaysRowType.fromOrdinal(viewType)) {
                SportingClaysRowType.SINGLE_WITH_CURSOR,
                SportingClaysRowType.DOUBLE_FIRST_WITH_CURSOR,
                SportingClaysRowType.DOUBLE_SECOND_WITH_CURSOR -> true
                else -> false
            }
        }
}
