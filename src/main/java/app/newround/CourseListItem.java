/*
 * Models the rows of a course list as a sealed type whose only permitted kind is a course entry,
 * and each entry exposes a string id for the list to key on. A course entry carries the row's
 * title and subtitle, two click callbacks and a selection flag, and derives its id from the course
 * UUID. Equality and hashing cover every field except the derived id, so two entries for the same
 * course with a different selection or callback are distinct.
 */
package app.newround;

import app.billing.ActionCallback;

import com.pellavan.android.data.model.course.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class CourseListItem permits CourseListItem.CourseItem {
    /**
     * The course entry reaches this overload through super(null); the marker argument is ignored
     * and only sets it apart from the no-argument constructor.
     */
    public CourseListItem(DefaultConstructorMarker marker) {}

    public CourseListItem() {}

    public abstract String getId();

    public static final class CourseItem extends CourseListItem {
        public final UUID courseId;
        public final String titleText;
        public final String subtitleText;
        public final ActionCallback clickListener;
        public final ActionCallback detailClickListener;
        public final boolean isSelected;
        /**
         * Never null: it holds the UUID's text, or "blank" when courseId is null, so every entry
         * without a course has that same id.
         */
        public final String id;

        public CourseItem(UUID courseId, String titleText, String subtitleText, ActionCallback clickListener,
                ActionCallback detailClickListener, boolean isSelected) {
            super(null);
            this.courseId = courseId;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            this.clickListener = clickListener;
            this.detailClickListener = detailClickListener;
            this.isSelected = isSelected;
            String value;
            if (courseId == null || (value = courseId.toString()) == null) {
                value = "blank";
            }
            id = value;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // The class is final, so this test accepts only another course entry; the id is left
            // out of the comparison because it follows from courseId.
            if (!(o instanceof CourseListItem.CourseItem)) {
                return false;
            }
            CourseListItem.CourseItem other = (CourseListItem.CourseItem) o;
            if (!Intrinsics.areEqual(courseId, other.courseId)) {
                return false;
            }
            if (!Intrinsics.areEqual(titleText, other.titleText)) {
                return false;
            }
            if (!Intrinsics.areEqual(subtitleText, other.subtitleText)) {
                return false;
            }
            if (!Intrinsics.areEqual(clickListener, other.clickListener)) {
                return false;
            }
            if (!Intrinsics.areEqual(detailClickListener, other.detailClickListener)) {
                return false;
            }
            return isSelected == other.isSelected;
        }

        @Override
        public int hashCode() {
            UUID courseId = this.courseId;
            // A null courseId contributes 0 before the running value is multiplied by 31 and
            // carried through each later field.
            int result = (courseId == null ? 0 : courseId.hashCode()) * 31;
            int withTitle = HashCombiner.combine(titleText, result, 31);
            int withSubtitle = HashCombiner.combine(subtitleText, withTitle, 31);
            int withClick = (clickListener.hashCode() + withSubtitle) * 31;
            int withDetail = (detailClickListener.hashCode() + withClick) * 31;
            int selected = this.isSelected ? 1 : 0;
            // Adds 1 when selected and 0 otherwise; for example, an unselected entry hashes to
            // withDetail unchanged and a selected one to withDetail + 1.
            return withDetail + (selected != 0 ? 1 : selected);
        }

        @Override
        public String toString() {
            return new StringBuilder("CourseItem(courseId=").append(courseId).append(", titleText=")
                    .append(titleText).append(", subtitleText=").append(subtitleText).append(", clickListener=")
                    .append(clickListener).append(", detailClickListener=").append(detailClickListener)
                    .append(", isSelected=").append(isSelected).append(')').toString();
        }
    }
}
