/*
 * Runs local-with-remote syncs for six repositories on the IO dispatcher, through a single
 * instance built lazily under a lock. sync starts them in the background and drops any failure,
 * while syncAndWait suspends until all finish and lets a failure reach the caller. In both, the
 * user, course and person syncs run concurrently, and event, sheet and round run one after another
 * inside a fourth coroutine.
 */
package app.billing

import android.content.Context
import app.dao.SyncDao
import com.pellavan.android.data.model.course.CourseRepository
import com.pellavan.android.data.model.event.EventRepository
import com.pellavan.android.data.model.person.PersonRepository
import com.pellavan.android.data.model.round.RoundRepository
import com.pellavan.android.data.model.sheet.SheetRepository
import com.pellavan.android.data.model.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Trigger syncs for each type of object.
 */
class SyncManager private constructor(context: Context, database: SyncDao) : CoroutineScope {
    // Each object type's repository
    private val userRepository: UserRepository = UserRepository()
    private val courseRepository: CourseRepository = CourseRepository(database)
    private val personRepository: PersonRepository = PersonRepository(context, database)
    private val eventRepository: EventRepository = EventRepository(context, database)
    private val sheetRepository: SheetRepository = SheetRepository(context, database)
    private val roundRepository: RoundRepository = RoundRepository(context, database)

    /**
     * Every read returns Dispatchers.IO, so coroutines started by sync run on the IO thread pool,
     * and the scope carries no Job of its own.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Returns at once without waiting; a failure in one coroutine leaves the other three running.
     */
    fun sync(context: Context) {
        // Wrap each sync in a try-catch block to ensure uninterrupted syncs.
        launch {
            try {
                userRepository.syncLocalWithRemote(context)
            } catch (_: Exception) {
            }
        }
        launch {
            try {
                courseRepository.syncLocalWithRemote(context)
            } catch (_: Exception) {
            }
        }
        launch {
            try {
                personRepository.syncLocalWithRemote(context)
            } catch (_: Exception) {
            }
        }
        launch {
            // The three calls share one try, so an exception in the event sync skips the sheet and
            // round syncs.
            try {
                eventRepository.syncLocalWithRemote(context)
                sheetRepository.syncLocalWithRemote(context)
                roundRepository.syncLocalWithRemote(context)
            } catch (_: Exception) {
            }
        }
    }

    suspend fun syncAndWait(context: Context) {
        // If any async throws, coroutineScope cancels the remaining ones and rethrows that
        // exception from syncAndWait.
        coroutineScope {
            awaitAll(
                async {
                    userRepository.syncLocalWithRemote(context)
                },
                async {
                    courseRepository.syncLocalWithRemote(context)
                },
                async {
                    personRepository.syncLocalWithRemote(context)
                },
                // Events are synced before sheets & rounds.
                async {
                    eventRepository.syncLocalWithRemote(context)
                    sheetRepository.syncLocalWithRemote(context)
                    roundRepository.syncLocalWithRemote(context)
                }
            )
        }
    }

    companion object {
        @Volatile
        private var instance: SyncManager? = null

        fun getInstance(context: Context, database: SyncDao): SyncManager {
            return synchronized(this) {
                // Only the first call builds the instance; later calls return it and ignore the
                // context and database they pass.
                instance ?: SyncManager(context, database).also { instance = it }
            }
        }
    }
}
