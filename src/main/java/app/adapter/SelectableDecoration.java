/*
 * Extends HeaderItemDecoration with a decision, made in isHeader, about which rows of a
 * RecyclerView count. The type number passed to the constructor selects one row-type enum and one
 * matching rule. For each child view, isHeader looks up the view's adapter position, checks that
 * it falls inside the adapter's item count, maps the adapter's item view type through that enum's
 * byOrdinal lookup, and compares the result with the targeted constants. Some rules also skip
 * position 0.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.HeaderItemDecoration;

import com.pellavan.android.ui.home.new_round.people.NewRoundPeopleType;
import com.pellavan.android.ui.home.new_round.summary.SummarySection;
import com.pellavan.android.ui.home.new_round.summary.course.CourseSummarySection;
import com.pellavan.android.ui.home.new_round.summary.course.edit.CourseEditSection;
import com.pellavan.android.ui.home.round.sporting_clays.SportingClaysSection;
import com.pellavan.android.ui.home.sharing.export.ExportRowType;
import com.pellavan.android.ui.home.sharing.share_code.ShareCodeRowType;
import com.pellavan.android.ui.people.PeopleRowType;
import com.pellavan.android.ui.people.person.shots.ShotCategory;

public final class SelectableDecoration extends HeaderItemDecoration {

    /**
     * 0 selects people rows, 1 summary sections, 2 course summary, 3 course edit stations, 4
     * sporting clays stations, 5 export rows, 6 share code actions, 7 people-list rows, and 8 or
     * any other value shot categories.
     */
    public final int type;

    public SelectableDecoration(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    /**
     * Tells whether the item shown by the given view has one of the row types this decoration
     * applies to.
     * @param view the view to test
     * @param parent the RecyclerView containing the view.
     * @return true if the item's view type matches, false otherwise
     */
    @Override
    public boolean isHeader(View view, RecyclerView parent) {
        switch (this.type) {
            case 0:
                // getChildAdapterPosition returns a negative value for a view with no adapter
                // position. A missing adapter makes the item count 0, so in both cases the range
                // check fails before getItemViewType is called.
                int position = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Position 0 is rejected, so the first row never matches even if its view type is
                // PERSON.
                return position >= 0 && position < itemCount &&
                        position != 0 &&
                        NewRoundPeopleType.byOrdinal.get(parent.getAdapter() != null ?
                                parent.getAdapter().getItemViewType(position) : -1) ==
                        NewRoundPeopleType.PERSON;
            case 1: {
                int position1 = parent.getChildAdapterPosition(view);
                int itemCount1 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Unlike case 0, position 0 can match here, and any one of three sections
                // qualifies.
                if (position1 < 0 || position1 >= itemCount1) {
                    return false;
                }
                SummarySection section1 = SummarySection.byOrdinal.get(parent.getAdapter() != null ?
                        parent.getAdapter().getItemViewType(position1) : -1);
                return section1 == SummarySection.DISCIPLINE_VARIANT ||
                        section1 == SummarySection.PERSON || section1 == SummarySection.COURSE;
            }
            case 2:
                int position2 = parent.getChildAdapterPosition(view);
                int itemCount2 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Skips position 0 and matches only COURSE rows.
                return position2 >= 0 && position2 < itemCount2 &&
                        position2 != 0 &&
                        CourseSummarySection.byOrdinal.get(parent.getAdapter() != null ?
                                parent.getAdapter().getItemViewType(position2) : -1) ==
                        CourseSummarySection.COURSE;
            case 3:
                int position3 = parent.getChildAdapterPosition(view);
                int itemCount3 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Skips position 0 and matches only STATION rows.
                return position3 >= 0 && position3 < itemCount3 &&
                        position3 != 0 &&
                        CourseEditSection.byOrdinal.get(parent.getAdapter() != null ?
                                parent.getAdapter().getItemViewType(position3) : -1) ==
                        CourseEditSection.STATION;
            case 4:
                int position4 = parent.getChildAdapterPosition(view);
                int itemCount4 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // No position-0 exclusion: a STATION row at the top matches too.
                return position4 >= 0 && position4 < itemCount4 &&
                        SportingClaysSection.byOrdinal.get(parent.getAdapter() != null ?
                                parent.getAdapter().getItemViewType(position4) : -1) ==
                        SportingClaysSection.STATION;
            case 5: {
                int position5 = parent.getChildAdapterPosition(view);
                int itemCount5 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Position 0 is rejected together with out-of-range positions, then both PERSON
                // and SWITCH rows match.
                if (position5 < 0 || position5 >= itemCount5 || position5 == 0) {
                    return false;
                }
                ExportRowType rowType5 = ExportRowType.byOrdinal.get(parent.getAdapter() != null ?
                        parent.getAdapter().getItemViewType(position5) : -1);
                return rowType5 == ExportRowType.PERSON || rowType5 == ExportRowType.SWITCH;
            }
            case 6:
                int position6 = parent.getChildAdapterPosition(view);
                int itemCount6 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Skips position 0 and matches only ACTION rows.
                return position6 >= 0 && position6 < itemCount6 &&
                        position6 != 0 &&
                        ShareCodeRowType.byOrdinal.get(parent.getAdapter() != null ?
                                parent.getAdapter().getItemViewType(position6) : -1) ==
                        ShareCodeRowType.ACTION;
            case 7:
                int position7 = parent.getChildAdapterPosition(view);
                int itemCount7 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                // Same rule as case 0, but read through the people-list row types.
                return position7 >= 0 && position7 < itemCount7 &&
                        position7 != 0 &&
                        PeopleRowType.byOrdinal.get(parent.getAdapter() != null ?
                                parent.getAdapter().getItemViewType(position7) : -1) ==
                        PeopleRowType.PERSON;
            case 8:
            // Type 8 and any unknown type share this rule, so an out-of-range type number never
            // throws. Position 0 is allowed, and either SHOT or TARGET_DIRECTIONS matches.
            default: {
                int position8 = parent.getChildAdapterPosition(view);
                int itemCount8 = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                if (position8 < 0 || position8 >= itemCount8) {
                    return false;
                }
                ShotCategory category8 = ShotCategory.byOrdinal.get(parent.getAdapter() != null ?
                        parent.getAdapter().getItemViewType(position8) : -1);
                return category8 == ShotCategory.SHOT || category8 == ShotCategory.TARGET_DIRECTIONS;
            }
        }
    }
}
