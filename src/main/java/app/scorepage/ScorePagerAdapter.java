/*
 * Feeds a ViewPager2 with a master page followed by one page per score UUID. Position 0 is always
 * the master page, and a position p above 0 shows scoreIds[p-1]. Item ids follow the same split: 0
 * for the master and a UUID's low 64 bits for a score. submitScores swaps in a new list and lets
 * DiffUtil emit insert, remove and move updates instead of a full refresh.
 */
package app.scorepage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pellavan.android.data.model.score.Score;

import app.navigation.NavigationUtil;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class ScorePagerAdapter extends FragmentStateAdapter {
  public final int navGraphId;
  public List<UUID> scoreIds;
  public final boolean isEditing;

  @Override
  public Fragment createFragment(int position) {
    // page 0 is the master page, the others show one score each
    UUID currId = CollectionsKt.getOrNull(this.scoreIds, position - 1);
    Fragment fragment;
    // With scoreIds [A, B], position 0 asks for index -1, which getOrNull turns into null, giving
    // the master page; position 2 asks for index 1, giving score B.
    if (currId == null) {
      SpPageMasterFragment.Companion companion = SpPageMasterFragment.Companion;
      int graphId = this.navGraphId;
      boolean editing = this.isEditing;
      Objects.requireNonNull(companion);
      fragment = new SpPageMasterFragment();
      // SpPageMasterFragment reads these two keys and throws if its arguments bundle is absent.
      Bundle bundle = new Bundle(2);
      bundle.putInt("com.pellavan.android.KEY_NAV_GRAPH_ID", graphId);
      bundle.putBoolean("com.pellavan.android.KEY_IS_EDITING", editing);
      fragment.setArguments(bundle);
    } else {
      ScorePageFragment.Companion companion = ScorePageFragment.Companion;
      int graphId = this.navGraphId;
      boolean editing = this.isEditing;
      Objects.requireNonNull(companion);
      Intrinsics.checkNotNullParameter(currId, "scoreID");
      fragment = new ScorePageFragment();
      Bundle bundle = new Bundle(3);
      bundle.putInt("com.pellavan.android.KEY_NAV_GRAPH_ID", graphId);
      bundle.putString("com.pellavan.android.KEY_SCORE_ID", currId.toString());
      bundle.putBoolean("com.pellavan.android.KEY_IS_EDITING", editing);
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  @Override
  public int getItemCount() {
    // The extra page is the master, so an empty score list still yields one page.
    return this.scoreIds.size() + 1;
  }

  @Override
  public long getItemId(int position) {
    final UUID currId = CollectionsKt.getOrNull(this.scoreIds, position - 1);
    return currId == null ? 0L : currId.getLeastSignificantBits();
  }

  @Override
  public boolean containsItem(long itemId) {
    // Id 0 means the master page, which is always present; any other id is searched for among the
    // scores' low bits, and running out of scores means the item is absent.
    if (itemId != 0L) {
      final Iterator<UUID> iterator = this.scoreIds.iterator();

      UUID scoreId;
      do {
        if (!iterator.hasNext()) {
          scoreId = null;
          break;
        }

        scoreId = iterator.next();
      } while (scoreId.getLeastSignificantBits() != itemId);

      if (scoreId == null) {
        return false;
      }
    }
    return true;
  }

  public final void submitScores(List<Score> itemList) {
    Intrinsics.checkNotNullParameter(itemList, "scores");
    // the same leading placeholder stands for the master page in both lists
    List placeholder = NavigationUtil.listOf(UUID.randomUUID());
    Iterable<UUID> currentIds = this.scoreIds;
    // The current ids are copied before the field is replaced, so the diff compares against the
    // old list.
    Collection<UUID> oldIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentIds, 10));
    for (UUID uuid : currentIds) {
      oldIds.add(uuid);
    }
    List oldScoreIDs = CollectionsKt.plus(placeholder, oldIds);
    Collection<UUID> newIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemList, 10));
    Iterator<Score> iterator = itemList.iterator();
    while (iterator.hasNext()) {
      newIds.add(iterator.next().getId());
    }
    List newScoreIDs = CollectionsKt.plus(placeholder, newIds);
    // Passing true turns reorders into move updates. The shared placeholder makes diff positions
    // match adapter positions: going from old [P, A, B] to new [P, B, A] keeps P at 0 and moves
    // between positions 1 and 2.
    final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ScoreDiffCallback(oldScoreIDs, newScoreIDs), true);
    ArrayList<UUID> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemList, 10));
    Iterator<Score> scoreIterator = itemList.iterator();
    while (scoreIterator.hasNext()) {
      ids.add(scoreIterator.next().getId());
    }

    // The new list is stored before dispatching, since the adapter may read getItemCount and
    // getItemId while applying the updates.
    this.scoreIds = ids;
    result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
  }

  public ScorePagerAdapter(int navGraphId,
                           List<UUID> scoreIds,
                           boolean isEditing,
                           FragmentManager fragmentManager,
                           Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    this.navGraphId = navGraphId;
    this.scoreIds = scoreIds;
    this.isEditing = isEditing;
  }

  /**
   * Compares UUID lists by equality; an id is its own content, so items that match never report a
   * content change.
   */
  public static final class ScoreDiffCallback extends DiffUtil.Callback {
    private final List<UUID> oldScoreIDs;
    private final List<UUID> newScoreIDs;

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      return this.areItemsTheSame(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      return Intrinsics.areEqual(this.oldScoreIDs.get(oldItemPosition), this.newScoreIDs.get(newItemPosition));
    }

    @Override
    public int getNewListSize() {
      return this.newScoreIDs.size();
    }

    @Override
    public int getOldListSize() {
      return this.oldScoreIDs.size();
    }

    public ScoreDiffCallback(List<UUID> oldScoreIDs, List<UUID> newScoreIDs) {
      super();
      this.oldScoreIDs = oldScoreIDs;
      this.newScoreIDs = newScoreIDs;
    }
  }
}
