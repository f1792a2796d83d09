/*
 * Tells a GridLayoutManager how many columns each adapter row occupies. It turns the adapter's
 * view type into a SkeetTrapRowType and picks a span from that row type's ordinal.
 */
package app.round.scoring;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pellavan.android.ui.home.round.skeet_trap.SkeetTrapRowType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class RoundSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SkTrRoundAdapter provider;
    public final int fullSpan;

    public RoundSpanSizeLookup(SkTrRoundAdapter provider, int fullSpan) {
        this.provider = provider;
        this.fullSpan = fullSpan;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = this.provider.getItemViewType(position);
        // The view type is read as a SkeetTrapRowType ordinal. If fromOrdinal returns null,
        // checkNotNull throws before any span is chosen.
        SkeetTrapRowType skeetTrapRowType = SkeetTrapRowType.Companion.fromOrdinal(viewType);
        Intrinsics.checkNotNull(skeetTrapRowType);
        int ordinal = skeetTrapRowType.ordinal();
        int spanSize;
        // Ordinal 0 spans the full fullSpan columns, ordinals 1 and 2 take one column, and any
        // other ordinal throws.
        if (ordinal == 0) {
            spanSize = this.fullSpan;
        } else if (ordinal == 1 || ordinal == 2) {
            spanSize = 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return spanSize;
    }
}
