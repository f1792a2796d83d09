/*
 * Gives grid span sizes for the score adapter's rows by mapping each view type to a
 * SportingClaysRowType.
 */
package app.scorepage;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysRowType;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final SpScoreAdapter adapter;

  @Override
  public int getSpanSize(int position) {
    SportingClaysRowType type = SportingClaysRowType.Companion.fromOrdinal(adapter.getItemViewType(position));
    // A view type with no matching row type throws here instead of getting a default span.
    Intrinsics.checkNotNull(type);
    switch (type) {
      case HEADER: {
        // header rows take ten spans, every other row one
        return 10;
      }
      default: {
        return 1;
      }
    }
  }

  public ScoreSpanSizeLookup(SpScoreAdapter adapter) {
    super();
    this.adapter = adapter;
  }
}
