/*
 * Lets the user drag score rows of the master list up or down, with swiping turned off. Each drag
 * step is reported to the adapter's ItemMoveListener as the score id and the target position. The
 * adapter's list itself is not reordered here.
 */
package app.scorepage;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class ScoreReorderCallback extends ItemTouchHelper.Callback {
  public final SpMasterAdapter adapter;

  public ScoreReorderCallback(SpMasterAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return false;
  }

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // only score rows can be dragged, up and down
    if (viewHolder instanceof SpMasterAdapter.PersonViewHolder) {
      return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    } else {
      return 0;
    }
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

    final int fromPos;
    final int toPos;
    ListItem listItem;
    UUID scoreID;
    if (current instanceof SpMasterAdapter.PersonViewHolder) {
      fromPos = ((SpMasterAdapter.PersonViewHolder)current).getAdapterPosition();
      // The dragged row's stable id is its score UUID text, so UUID.fromString recovers the score;
      // only person rows reach this point because of the instanceof check.
      listItem = (ListItem) this.adapter.getCurrentList().get(fromPos);
      String uuidStr = listItem.getStableId();
      scoreID = UUID.fromString(uuidStr);
      ItemMoveListener listener = this.adapter.getListener();
      Intrinsics.checkNotNullExpressionValue(scoreID, "scoreID");
      // toPos is the target row's adapter position as the list currently stands.
      toPos = target.getAdapterPosition();
      listener.onItemMoved(scoreID, toPos);
    }

    // Returns true on every call, including calls where nothing was reported.
    return true;
  }

}
