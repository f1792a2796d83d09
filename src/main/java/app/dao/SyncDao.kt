/*
 * Declares the queries and writes for the synced tables: courses, events, sheets, rounds, scores
 * and persons. Courses, events, sheets and persons are read by a since-date and by a set of ids.
 * Rounds are read with their scores, and scores only by sheet or by round. Every table has an
 * insert, an update and a clear. A few reads also come as LiveData to observe.
 */
package app.dao

import androidx.lifecycle.LiveData
import com.pellavan.android.data.model.course.DbCourse
import com.pellavan.android.data.model.event.DbEvent
import com.pellavan.android.data.model.event.DbEventWithSheets
import com.pellavan.android.data.model.person.DbPerson
import com.pellavan.android.data.model.round.DbRound
import com.pellavan.android.data.model.round.DbRoundWithScores
import com.pellavan.android.data.model.score.DbScore
import com.pellavan.android.data.model.sheet.DbSheet
import com.pellavan.android.data.model.sheet.DbSheetWithRounds
import java.util.Date
import java.util.UUID

/**
 * Local store for the synced tables. The suspend methods deliver their result when the query
 * has run. The observe methods return LiveData for observers to watch.
 */
interface SyncDao {

  /**
   * Watches every event row with no argument, unlike the other observers, which take an id or a
   * kind.
   */
  fun observeEvents(): LiveData<List<DbEvent>>

  fun observeEventsWithSheets(uuid: UUID): LiveData<List<DbEventWithSheets>>

  /**
   * Takes one id yet returns a list, as getSheetsById does.
   */
  suspend fun getEventWithSheetsById(uuid: UUID): List<DbEventWithSheets>

  suspend fun getEventsSince(date: Date): List<DbEvent>

  /**
   * The by-id reads for events, courses, sheets and persons take a Set, so an id cannot repeat;
   * getRoundsWithScoresByIds takes a List instead.
   */
  suspend fun getEventsByIds(uuids: Set<UUID>): List<DbEvent>

  suspend fun getEventsForCourse(uuid: UUID): List<DbEvent>

  fun observeCourses(): LiveData<List<DbCourse>>

  suspend fun getCoursesSince(date: Date): List<DbCourse>

  suspend fun getCoursesByIds(uuids: Set<UUID>): List<DbCourse>

  suspend fun getCoursesForEvent(uuid: UUID): List<DbCourse>

  fun observeSheetsWithRounds(uuid: UUID): LiveData<List<DbSheetWithRounds>>

  suspend fun getSheetsSince(date: Date): List<DbSheet>

  suspend fun getSheetsByIds(uuids: Set<UUID>): List<DbSheet>

  suspend fun getSheetsByEvent(uuid: UUID): List<DbSheet>

  suspend fun getSheetsById(uuid: UUID): List<DbSheet>

  suspend fun getRoundsByEvent(uuid: UUID): List<DbRound>

  suspend fun getRoundsForSheet(uuid: UUID): List<DbRound>

  /**
   * Both the since-date read and the by-id reads of rounds return them with their scores attached.
   */
  suspend fun getRoundsWithScoresSince(date: Date): List<DbRoundWithScores>

  suspend fun getRoundsWithScoresByIds(list: List<UUID>): List<DbRoundWithScores>

  fun observePersons(kind: Int): LiveData<List<DbPerson>>

  suspend fun getPersonsSince(date: Date): List<DbPerson>

  suspend fun getPersonsByIds(uuids: Set<UUID>): List<DbPerson>


  suspend fun getScoresForSheet(uuid: UUID): List<DbScore>

  suspend fun getScoresForRound(uuid: UUID): List<DbScore>

  suspend fun getRoundsWithScoresForIds(uuids: Set<UUID>): List<DbRoundWithScores>

  suspend fun getAllPersons(): List<DbPerson>

  suspend fun getPersonsForEvent(uuid: UUID): List<DbPerson>

  /**
   * Returns only the sheet ids, not the sheet rows.
   */
  suspend fun getSheetIdsForEvent(uuid: UUID): List<UUID>

  suspend fun getEventsWithSheetsForCourse(uuid: UUID): List<DbEventWithSheets>

  /**
   * Each table has a separate insert and update, so a caller chooses which one to run for a row.
   */
  suspend fun insertCourse(course: DbCourse)

  suspend fun updateCourse(course: DbCourse)

  suspend fun insertEvent(event: DbEvent)

  suspend fun updateEvent(event: DbEvent)

  suspend fun insertSheet(sheet: DbSheet)

  suspend fun updateSheet(sheet: DbSheet)

  suspend fun insertRound(round: DbRound)

  suspend fun updateRound(round: DbRound)

  suspend fun insertScore(score: DbScore)

  suspend fun updateScore(score: DbScore)

  suspend fun insertPerson(person: DbPerson)

  suspend fun updatePerson(person: DbPerson)


  /**
   * The clear calls take no argument, so none of them can be limited to some rows.
   */
  suspend fun clearCourses()

  suspend fun clearEvents()

  suspend fun clearSheets()

  suspend fun clearRounds()

  suspend fun clearScores()

  suspend fun clearPersons()
}
