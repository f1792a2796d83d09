package app.scoreboard

import com.pellavan.android.data.model.course.Course
import com.pellavan.android.data.model.course.CourseRepository
import com.pellavan.android.data.model.shot.Shot
import com.pellavan.android.data.model.shot_result.ShotResult
import java.util.Date
import java.util.UUID

suspend fun saveCourse(
    courseName: String,
    shots: List<Shot>,
    scoreViewModel: ScoreViewModel,
    callbackCache: (course: Course) -> Unit
) {
    // A fresh id on every call, so each save adds a course and never updates an existing one.
    val courseId = UUID.randomUUID()
    val course = Course(
        courseId,
        null,
        null,
        emptyList(),
        emptyList(),
        courseName,
        shots.map { shot ->
            shot.copy(result = ShotResult.NOT_ATTEMPTED)
        },
        Date(),
        emptyList()
    )
    CourseRepository(scoreViewModel.database).apply {
        insertOrUpdate(course, null)
        // Runs only after insertOrUpdate returns without throwing, so the course passed in has
        // already been written.
        callbackCache(course)
        scoreViewModel.isPreviousEnabled.value = true
    }
}

/**
 * saveCourse as a block that the name dialog's (Java) confirm listener launches in the view
 * model's scope. The last argument stands where the compiled form takes its continuation; it is
 * not used.
 */
class SaveCourseCoroutine(
    private val courseName: String,
    private val shots: List<Shot>,
    private val scoreViewModel: ScoreViewModel,
    private val callbackCache: (course: Course) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        saveCourse(courseName, shots, scoreViewModel, callbackCache)
}
