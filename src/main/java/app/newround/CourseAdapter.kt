/*
 * Turns a list of courses into rows of a RecyclerView, each row showing a title, a subtitle and a
 * left and right action. submitCourses drops courses the signed-in user has deleted, prepends a
 * null entry for a new course, builds one item per entry and submits them. The list adapter then
 * diffs the items, creates an action-row view holder per view type and binds each item's text,
 * visibility flags and callbacks to it. The selection mark is computed only while items are built,
 * so a change to selectedCourse shows up only after submitCourses runs again.
 */
package app.newround

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.billing.ActionCallback
import app.databinding.ItemActionBindingBase
import app.reviews.ModelDiffCallback
import app.viewmodel.AuthActionClickListener
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.pellavan.android.R
import com.pellavan.android.data.model.course.Course
import com.pellavan.android.ui.home.new_round.summary.course.CourseSummarySection

/**
 * Lists the courses for a new round with a [ListAdapter]; the first entry stands for a new course.
 */
class CourseAdapter(
    val context: Context,
    val onCourseSelected: AuthActionClickListener,
    val onCourseDetails: AuthActionClickListener,
    var selectedCourse: Course?
) : ListAdapter<CourseListItem, RecyclerView.ViewHolder>(ModelDiffCallback(4) as DiffUtil.ItemCallback<CourseListItem>) {

    override fun getItemViewType(position: Int): Int {
        val ordinal = when (getItem(position)) {
            is CourseListItem.CourseItem -> CourseSummarySection.COURSE
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CourseViewHolder -> {
                // Every item is a CourseItem, so the cast holds for any position.
                val course = getItem(position) as CourseListItem.CourseItem
                holder.binding.apply {
                    setLeftAction(course.clickListener)
                    setRightAction(course.detailClickListener)

                    showLeft = course.isSelected
                    // The new-course row has no id, so it gets no details action.
                    showRight = course.courseId != null
                    title = course.titleText
                    subtitle = course.subtitleText
                    // Applies the binding values now so a recycled row never shows the previous
                    // item's data.
                    executePendingBindings()
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is looked up by ordinal; a value with no entry throws
        // NullPointerException.
        return when (CourseSummarySection.byOrdinal[viewType]!!) {
            CourseSummarySection.COURSE -> {
                CourseViewHolder(
                    ItemActionBindingBase.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    internal class CourseViewHolder(val binding: ItemActionBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        companion object
    }

    fun submitCourses(coursesX: List<Course>) {
        var courses = coursesX
        val activeUserId = Firebase.auth.currentUser?.uid
        if (activeUserId != null) {
            // Without a signed-in user nothing is filtered out.
            courses = coursesX.filter { !it.deleterIds.contains(activeUserId) }
        }

        // A null entry at index 0 stands for adding a new course, so the list always has at least
        // one row.
        val withAddCourses = listOf<Course?>(null) + courses
        val courseItems = withAddCourses.map { course ->
            val numberOfStations = course?.numberOfStations ?: 0
            val courseId = course?.id
            // For the null entry: blank name, the add-stations text, and a station count of 0.
            val courseName = course?.name ?: context.getString(R.string.blank)
            val courseSummary =
                if (course == null) context.getString(R.string.add_stations_as_you_go) else context.resources.getQuantityString(
                    R.plurals.number_of_sporting_clays_stations_format,
                    numberOfStations,
                    numberOfStations
                )

            CourseListItem.CourseItem(
                courseId,
                courseName,
                courseSummary,
                object : ActionCallback {
                    override fun onAction() {
                        (onCourseSelected.clickListener as (Course?) -> Unit)(course)
                    }
                },
                object : ActionCallback {
                    override fun onAction() {
                        (onCourseDetails.clickListener as (Course?) -> Unit)(course)
                    }
                },
                course?.id == selectedCourse?.id
            )
        }
        // The adapter diffs against the current list and updates only the rows that changed.
        submitList(courseItems)
    }
}
