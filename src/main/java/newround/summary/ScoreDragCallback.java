/*
 * Lets the summary list reorder person rows by dragging. Only PersonViewHolder rows report
 * movement flags, and each move passes the dragged row's score id and its target position to the
 * adapter's score listener.
 */
package newround.summary;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;

public final class ScoreDragCallback extends ItemTouchHelper.Callback {
    public final NewRoundSummaryAdapter adapter;

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        if (viewHolder instanceof NewRoundSummaryAdapter.PersonViewHolder) {
            NewRoundSummaryAdapter adapter = this.adapter;
            int position = viewHolder.getBindingAdapterPosition();
            // The row's item id must be a UUID string; UUID.fromString throws
            // IllegalArgumentException otherwise.
            UUID scoreID = UUID.fromString(adapter.getCurrentList().get(position).getItemId());
            ScoreActionListener listener = this.adapter.getOnCourseChanged();
            listener.onScoreAction(scoreID, target.getBindingAdapterPosition());
        }
        // Returns true for every move, even when nothing was reported, so ItemTouchHelper always
        // treats the move as accepted.
        return true;
    }

    public ScoreDragCallback(NewRoundSummaryAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof NewRoundSummaryAdapter.PersonViewHolder) {
            // Drag up and down, no swipe.
            return 196611;
        }
        // Other rows get no flags, so they can be neither dragged nor swiped.
        return 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
