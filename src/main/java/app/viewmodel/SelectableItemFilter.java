/*
 * Decides whether a row view in a RecyclerView counts as a header for the HeaderItemDecoration
 * base class, using one of five rules picked by the kind given at construction. Every rule first
 * resolves the view's adapter position, and answers false when the view has no position or the
 * position is outside the adapter's current item count. Kind 0 then decides by position alone. The
 * other rules look up the row's view type in the byOrdinal table of EventListRow,
 * EditStationRowType, SheetRowType or PersonMergeMode.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.HeaderItemDecoration;

import com.pellavan.android.ui.home.event.EventListRow;
import com.pellavan.android.ui.home.round.sporting_clays.edit_station.EditStationRowType;
import com.pellavan.android.ui.home.sheet.SheetRowType;
import com.pellavan.android.ui.people.person.merge.PersonMergeMode;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemFilter extends HeaderItemDecoration {

    /**
     * Selects the rule in isHeader: 0 to 3 each pick their own case, and every other value falls
     * to the PersonMergeMode rule; it is fixed for the life of the object.
     */
    public final int kind;

    /**
     * The drawable goes straight to the base class; this class only adds the kind.
     */
    public SelectableItemFilter(Drawable itemBackgroundDrawable, int kind) {
        super(itemBackgroundDrawable);
        this.kind = kind;
    }

    @Override
    public boolean isHeader(View view, RecyclerView recyclerView) {
        switch (kind) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(
                    view,
                    "view"
                );

                // getChildAdapterPosition returns RecyclerView.NO_POSITION, which is negative,
                // when the view has no adapter position, so the >= 0 check rejects such views.
                int itemPosition = recyclerView.getChildAdapterPosition(view);

                boolean isHeader = false;

                if (itemPosition >= 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // A missing adapter counts as zero items, so no position passes and the view
                    // is not a header.
                    if (itemPosition < (adapter == null ? 0 : adapter.getItemCount())) {
                        // Every in-range row except the first counts: positions 1, 2 and 3 give
                        // true, and position 0 gives false.
                        isHeader = itemPosition > 0;
                    }
                }

                return isHeader;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(
                    view,
                    "view"
                );

                int itemPosition = recyclerView.getChildAdapterPosition(view);

                boolean isHeader = false;

                if (itemPosition >= 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (itemPosition < (adapter == null ? 0 : adapter.getItemCount())) {
                        RecyclerView.Adapter typeAdapter = recyclerView.getAdapter();
                        int viewType = typeAdapter != null ? typeAdapter.getItemViewType(itemPosition) : -1;
                        // The view type is the key into EventListRow.byOrdinal; only rows of type
                        // TotalsHeader, TotalsRow or SheetRow count as headers, and any other row
                        // type gives false.
                        EventListRow row = (EventListRow) EventListRow.byOrdinal.get(viewType);
                        isHeader = row == EventListRow.TotalsHeader
                            || row == EventListRow.TotalsRow
                            || row == EventListRow.SheetRow;
                    }
                }

                return isHeader;
            }
            case 2:
            {
                Intrinsics.checkNotNullParameter(
                    view,
                    "view"
                );

                int itemPosition = recyclerView.getChildAdapterPosition(view);

                boolean isHeader = false;

                if (itemPosition >= 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (itemPosition < (adapter == null ? 0 : adapter.getItemCount())) {
                        RecyclerView.Adapter typeAdapter = recyclerView.getAdapter();
                        int viewType = typeAdapter != null ? typeAdapter.getItemViewType(itemPosition) : -1;
                        // Only rows whose view type maps to EditStationRowType.SHOTS count.
                        isHeader = (EditStationRowType) EditStationRowType.byOrdinal.get(viewType) == EditStationRowType.SHOTS;
                    }
                }

                return isHeader;
            }
            case 3:
            {
                Intrinsics.checkNotNullParameter(
                    view,
                    "view"
                );

                int itemPosition = recyclerView.getChildAdapterPosition(view);

                boolean isHeader = false;

                if (itemPosition >= 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (itemPosition < (adapter == null ? 0 : adapter.getItemCount())) {
                        RecyclerView.Adapter typeAdapter = recyclerView.getAdapter();
                        int viewType = typeAdapter != null ? typeAdapter.getItemViewType(itemPosition) : -1;
                        // TotalsHeader, TotalsRow and RoundRow rows count as headers; every other
                        // sheet row type does not.
                        SheetRowType row = (SheetRowType) SheetRowType.byOrdinal.get(viewType);
                        isHeader = row == SheetRowType.TotalsHeader
                            || row == SheetRowType.TotalsRow
                            || row == SheetRowType.RoundRow;
                    }
                }

                return isHeader;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(
                    view,
                    "view"
                );

                int itemPosition = recyclerView.getChildAdapterPosition(view);

                boolean isHeader = false;

                if (itemPosition >= 0) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Unlike the typed rules above, position 0 is excluded before the type lookup,
                    // so the first row is never a header even when it is a PERSON row.
                    if (itemPosition < (adapter == null ? 0 : adapter.getItemCount()) && itemPosition != 0) {
                        RecyclerView.Adapter typeAdapter = recyclerView.getAdapter();
                        int viewType = typeAdapter != null ? typeAdapter.getItemViewType(itemPosition) : -1;
                        isHeader = (PersonMergeMode) PersonMergeMode.byOrdinal.get(viewType) == PersonMergeMode.PERSON;
                    }
                }

                return isHeader;
            }
        }
    }
}
