package app.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.CursorUtil
import androidx.sqlite.db.SimpleSQLiteQuery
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
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hand-written [SyncDao] over the six tables that AppDatabase_Impl creates, laid out like the
 * DAOs that Room's compiler generates.
 *
 * Storage follows the type converters: a Date is its epoch milliseconds (INTEGER), a UUID is
 * `UUID.toString()` (TEXT, lower case) and read back with `UUID.fromString`, a Boolean is 0 or 1.
 * Every value reaches SQLite as a bound parameter; IN lists are built from `?` placeholders only
 * and split into chunks of [RoomDatabase.MAX_BIND_PARAMETER_CNT].
 *
 * Suspend functions run on [Dispatchers.IO]. Writes go through [RoomDatabase.runInTransaction],
 * whose end refreshes the invalidation tracker, so every LiveData made here with
 * `invalidationTracker.createLiveData` runs its query again after a write to one of its tables.
 *
 * Reads that assemble relations (event -> sheets -> rounds -> scores) run inside one transaction,
 * so the parent rows and their children come from the same snapshot. Relations leave soft-deleted
 * sheets and rounds out, as the lists do, and load every score (DbSheetWithRounds declares rounds
 * by sheetId). Sheets belong to an event through shoot_id, scores to a round through round_id;
 * parent_id is left to the foreign keys, since it may be null.
 *
 * Several method names do not say what their callers in this tree ask of them; where a caller
 * decides, the KDoc of that method says so and the caller's meaning is what is implemented.
 */
class ShootDaoImpl(private val __db: RoomDatabase) : SyncDao {

  // ---- events ------------------------------------------------------------------------------

  /** Events not soft-deleted, newest date first. */
  override fun observeEvents(): LiveData<List<DbEvent>> =
    live(SHOOTS.name) {
      query("SELECT * FROM `shoots` WHERE `deleted_at` IS NULL ORDER BY `date` DESC", SHOOTS)
    }

  /** The event with this id (zero or one element), with its sheets, rounds and scores. */
  override fun observeEventsWithSheets(uuid: UUID): LiveData<List<DbEventWithSheets>> =
    live(SHOOTS.name, SHEETS.name, ROUNDS.name, SCORES.name) { eventWithSheetsById(uuid) }

  override suspend fun getEventWithSheetsById(uuid: UUID): List<DbEventWithSheets> =
    io { eventWithSheetsById(uuid) }

  override suspend fun getEventsSince(date: Date): List<DbEvent> =
    io { query("SELECT * FROM `shoots` WHERE `updated_at` > ?", SHOOTS, date.time) }

  override suspend fun getEventsByIds(uuids: Set<UUID>): List<DbEvent> =
    io { queryIn("SELECT * FROM `shoots` WHERE `id`", uuids, "", SHOOTS) }

  /** Events that have a round on this course. No caller in the tree yet. */
  override suspend fun getEventsForCourse(uuid: UUID): List<DbEvent> =
    io { query(EVENTS_FOR_COURSE, SHOOTS, uuid.toString()) }

  /** Events that have a round on this course, each with its sheets, rounds and scores. */
  override suspend fun getEventsWithSheetsForCourse(uuid: UUID): List<DbEventWithSheets> =
    io { inTransaction { eventsWithSheets(query(EVENTS_FOR_COURSE, SHOOTS, uuid.toString())) } }

  // ---- courses -----------------------------------------------------------------------------

  /** Courses not soft-deleted, by name. */
  override fun observeCourses(): LiveData<List<DbCourse>> =
    live(COURSES.name) {
      query("SELECT * FROM `courses` WHERE `deleted_at` IS NULL ORDER BY `name` COLLATE NOCASE, `id`", COURSES)
    }

  override suspend fun getCoursesSince(date: Date): List<DbCourse> =
    io { query("SELECT * FROM `courses` WHERE `updated_at` > ?", COURSES, date.time) }

  override suspend fun getCoursesByIds(uuids: Set<UUID>): List<DbCourse> =
    io { queryIn("SELECT * FROM `courses` WHERE `id`", uuids, "", COURSES) }

  /**
   * The course with this id (zero or one element). CourseRepository passes a course id, both in
   * getById and in the insert-or-update check of insertOrUpdate.
   */
  override suspend fun getCoursesForEvent(uuid: UUID): List<DbCourse> =
    io { query("SELECT * FROM `courses` WHERE `id` = ?", COURSES, uuid.toString()) }

  // ---- sheets ------------------------------------------------------------------------------

  /**
   * The sheet with this id (zero or one element) with its rounds and their scores.
   * SheetRepository.getSheetWithRoundsLiveData passes a sheet id and takes the first element.
   */
  override fun observeSheetsWithRounds(uuid: UUID): LiveData<List<DbSheetWithRounds>> =
    live(SHEETS.name, ROUNDS.name, SCORES.name) {
      inTransaction { sheetsWithRounds(query("SELECT * FROM `sheets` WHERE `id` = ?", SHEETS, uuid.toString())) }
    }

  override suspend fun getSheetsSince(date: Date): List<DbSheet> =
    io { query("SELECT * FROM `sheets` WHERE `updated_at` > ?", SHEETS, date.time) }

  override suspend fun getSheetsByIds(uuids: Set<UUID>): List<DbSheet> =
    io { queryIn("SELECT * FROM `sheets` WHERE `id`", uuids, "", SHEETS) }

  /** Sheets of the event (shoot_id), soft-deleted ones included, oldest first. */
  override suspend fun getSheetsByEvent(uuid: UUID): List<DbSheet> =
    io { query("SELECT * FROM `sheets` WHERE `shoot_id` = ? ORDER BY `created_at`", SHEETS, uuid.toString()) }

  override suspend fun getSheetsById(uuid: UUID): List<DbSheet> =
    io { query("SELECT * FROM `sheets` WHERE `id` = ?", SHEETS, uuid.toString()) }

  /**
   * The ids of the rounds in which this person has a score, one per round. RoundRepository
   * .getAllWithPersonId passes a person id and hands the result to [getRoundsWithScoresByIds].
   */
  override suspend fun getSheetIdsForEvent(uuid: UUID): List<UUID> =
    io {
      __db.query(SimpleSQLiteQuery("SELECT DISTINCT `round_id` FROM `scores` WHERE `person_id` = ?", arrayOf(uuid.toString())))
        .use { c -> List(c.count) { c.moveToPosition(it); UUID.fromString(c.getString(0)) } }
    }

  // ---- rounds ------------------------------------------------------------------------------

  /**
   * The round with this id (zero or one element). RoundRepository.insertOrUpdate passes a round
   * id to choose between insert and update.
   */
  override suspend fun getRoundsByEvent(uuid: UUID): List<DbRound> =
    io { query("SELECT * FROM `rounds` WHERE `id` = ?", ROUNDS, uuid.toString()) }

  /** Rounds of the sheet (sheet_id), soft-deleted ones included, oldest first. */
  override suspend fun getRoundsForSheet(uuid: UUID): List<DbRound> =
    io { query("SELECT * FROM `rounds` WHERE `sheet_id` = ? ORDER BY `created_at`", ROUNDS, uuid.toString()) }

  override suspend fun getRoundsWithScoresSince(date: Date): List<DbRoundWithScores> =
    io { inTransaction { roundsWithScores(query("SELECT * FROM `rounds` WHERE `updated_at` > ?", ROUNDS, date.time)) } }

  /** Rounds with these ids; a repeated id yields its round once. */
  override suspend fun getRoundsWithScoresByIds(list: List<UUID>): List<DbRoundWithScores> =
    io { inTransaction { roundsWithScores(queryIn("SELECT * FROM `rounds` WHERE `id`", list, "", ROUNDS)) } }

  override suspend fun getRoundsWithScoresForIds(uuids: Set<UUID>): List<DbRoundWithScores> =
    io { inTransaction { roundsWithScores(queryIn("SELECT * FROM `rounds` WHERE `id`", uuids, "", ROUNDS)) } }

  // ---- people ------------------------------------------------------------------------------

  /**
   * People not soft-deleted. PersonRepository.getAllLiveData passes 1 when the preference
   * IS_SORT_BY_FIRST_THEN_LAST_ENABLED is on and 0 when it is off or unset, so 0 (the default)
   * sorts by last name then first name, and any other value by first name then last name.
   * Names compare case-insensitively (ASCII), then by id so equal names keep a stable order.
   */
  override fun observePersons(kind: Int): LiveData<List<DbPerson>> {
    val order = if (kind == 0) {
      "`last_name` COLLATE NOCASE, `first_name` COLLATE NOCASE"
    } else {
      "`first_name` COLLATE NOCASE, `last_name` COLLATE NOCASE"
    }
    val sql = "SELECT * FROM `people` WHERE `deleted_at` IS NULL ORDER BY $order, `id`"
    return live(PEOPLE.name) { query(sql, PEOPLE) }
  }

  override suspend fun getPersonsSince(date: Date): List<DbPerson> =
    io { query("SELECT * FROM `people` WHERE `updated_at` > ?", PEOPLE, date.time) }

  override suspend fun getPersonsByIds(uuids: Set<UUID>): List<DbPerson> =
    io { queryIn("SELECT * FROM `people` WHERE `id`", uuids, "", PEOPLE) }

  /** Every person row, soft-deleted ones included (the caller filters). */
  override suspend fun getAllPersons(): List<DbPerson> =
    io { query("SELECT * FROM `people`", PEOPLE) }

  /**
   * The person with this id (zero or one element), soft-deleted or not. PersonRepository passes
   * a person id, both in getById and in the insert-or-update check of insertOrUpdate.
   */
  override suspend fun getPersonsForEvent(uuid: UUID): List<DbPerson> =
    io { query("SELECT * FROM `people` WHERE `id` = ?", PEOPLE, uuid.toString()) }

  // ---- scores ------------------------------------------------------------------------------

  /**
   * The score with this id (zero or one element). ScoreRepository.insertOrUpdate passes a score
   * id to choose between insert and update.
   */
  override suspend fun getScoresForSheet(uuid: UUID): List<DbScore> =
    io { query("SELECT * FROM `scores` WHERE `id` = ?", SCORES, uuid.toString()) }

  /**
   * Scores of this person (person_id), most recently written first. ScoreRepository
   * .getByPersonId passes a person id; its callers list the guns and ammunition used before and
   * keep the first occurrence of each.
   */
  override suspend fun getScoresForRound(uuid: UUID): List<DbScore> =
    io { query("SELECT * FROM `scores` WHERE `person_id` = ? ORDER BY `updated_at` DESC", SCORES, uuid.toString()) }

  // ---- writes ------------------------------------------------------------------------------

  override suspend fun insertCourse(course: DbCourse) = io { insert(COURSES, course) }
  override suspend fun updateCourse(course: DbCourse) = io { update(COURSES, course) }
  override suspend fun insertEvent(event: DbEvent) = io { insert(SHOOTS, event) }
  override suspend fun updateEvent(event: DbEvent) = io { update(SHOOTS, event) }
  override suspend fun insertSheet(sheet: DbSheet) = io { insert(SHEETS, sheet) }
  override suspend fun updateSheet(sheet: DbSheet) = io { update(SHEETS, sheet) }
  override suspend fun insertRound(round: DbRound) = io { insert(ROUNDS, round) }
  override suspend fun updateRound(round: DbRound) = io { update(ROUNDS, round) }
  override suspend fun insertScore(score: DbScore) = io { insert(SCORES, score) }
  override suspend fun updateScore(score: DbScore) = io { update(SCORES, score) }
  override suspend fun insertPerson(person: DbPerson) = io { insert(PEOPLE, person) }
  override suspend fun updatePerson(person: DbPerson) = io { update(PEOPLE, person) }

  /*
   * DELETE on a parent table cascades through parent_id to the child tables (foreign keys are
   * on for every connection, see AppDatabase_Impl.onOpen).
   */
  override suspend fun clearCourses() = io { clear(COURSES) }
  override suspend fun clearEvents() = io { clear(SHOOTS) }
  override suspend fun clearSheets() = io { clear(SHEETS) }
  override suspend fun clearRounds() = io { clear(ROUNDS) }
  override suspend fun clearScores() = io { clear(SCORES) }
  override suspend fun clearPersons() = io { clear(PEOPLE) }

  // ---- helpers -----------------------------------------------------------------------------

  private suspend fun <R> io(block: () -> R): R = withContext(Dispatchers.IO) { block() }

  private fun <R> inTransaction(block: () -> R): R = __db.runInTransaction(Callable { block() })

  private fun <R> live(vararg tables: String, compute: () -> R): LiveData<R> =
    __db.invalidationTracker.createLiveData(arrayOf(*tables), false, Callable { compute() })

  private fun <T> query(sql: String, table: Table<T>, vararg args: Any?): List<T> =
    __db.query(SimpleSQLiteQuery(sql, arrayOf(*args))).use { table.readAll(it) }

  /**
   * Runs `[head] IN (?, ?, ...)[tail]` once per chunk of the distinct ids, binding each id as a
   * parameter. [head] ends with the column to test; [tail] may add an ORDER BY, which then holds
   * within each chunk.
   */
  private fun <T> queryIn(head: String, ids: Collection<UUID>, tail: String, table: Table<T>): List<T> =
    ids.map(UUID::toString).distinct().chunked(RoomDatabase.MAX_BIND_PARAMETER_CNT).flatMap { chunk ->
      val sql = chunk.joinToString(",", prefix = "$head IN (", postfix = ")$tail") { "?" }
      query(sql, table, *chunk.toTypedArray())
    }

  /**
   * Inserts the row, or, when a row with its id is already stored, overwrites that row in place.
   * Unlike INSERT OR REPLACE, this never deletes the old row, so the ON DELETE CASCADE on
   * parent_id cannot remove its children.
   */
  private fun <T> insert(table: Table<T>, entity: T) {
    val values = table.values(entity)
    __db.runInTransaction(Runnable {
      if (execute(table.updateSql, values + values[0]) == 0) {
        __db.compileStatement(table.insertSql).use { statement ->
          SimpleSQLiteQuery.bind(statement, values)
          statement.executeInsert()
        }
      }
    })
  }

  /** UPDATE of every column of the row with the entity's id; no row changes when none matches. */
  private fun <T> update(table: Table<T>, entity: T) {
    val values = table.values(entity)
    __db.runInTransaction(Runnable { execute(table.updateSql, values + values[0]) })
  }

  private fun clear(table: Table<*>) {
    __db.runInTransaction(Runnable { execute("DELETE FROM `${table.name}`", emptyArray()) })
  }

  /** Runs an UPDATE or DELETE with bound [args] and returns the number of rows it changed. */
  private fun execute(sql: String, args: Array<Any?>): Int =
    __db.compileStatement(sql).use { statement ->
      SimpleSQLiteQuery.bind(statement, args)
      statement.executeUpdateDelete()
    }

  // Relations: each level loads its children that are not soft-deleted (as the lists leave deleted
  // rows out) with one IN query per chunk and groups them by key.

  private fun eventWithSheetsById(id: UUID): List<DbEventWithSheets> =
    inTransaction { eventsWithSheets(query("SELECT * FROM `shoots` WHERE `id` = ?", SHOOTS, id.toString())) }

  private fun eventsWithSheets(events: List<DbEvent>): List<DbEventWithSheets> {
    val sheets = queryIn("SELECT * FROM `sheets` WHERE `deleted_at` IS NULL AND `shoot_id`", events.map { it.id }, " ORDER BY `created_at`", SHEETS)
    val byEvent = sheetsWithRounds(sheets).groupBy { it.sheet.shootId }
    return events.map { DbEventWithSheets(it, byEvent[it.id].orEmpty()) }
  }

  private fun sheetsWithRounds(sheets: List<DbSheet>): List<DbSheetWithRounds> {
    val rounds = queryIn("SELECT * FROM `rounds` WHERE `deleted_at` IS NULL AND `sheet_id`", sheets.map { it.id }, " ORDER BY `created_at`", ROUNDS)
    val bySheet = roundsWithScores(rounds).groupBy { it.round.sheetId }
    return sheets.map { DbSheetWithRounds(it, bySheet[it.id].orEmpty()) }
  }

  /** Scores keep the order in which they were first stored (rowid). */
  private fun roundsWithScores(rounds: List<DbRound>): List<DbRoundWithScores> {
    val scores = queryIn("SELECT * FROM `scores` WHERE `round_id`", rounds.map { it.id }, " ORDER BY `rowid`", SCORES)
    val byRound = scores.groupBy { it.roundId }
    return rounds.map { DbRoundWithScores(it, byRound[it.id].orEmpty()) }
  }

  // ---- table mappings ----------------------------------------------------------------------

  /**
   * One table: its columns in CREATE order with the id first, the entity's values in that
   * order, and the mapping of a cursor row back to the entity.
   */
  private class Table<T>(
    val name: String,
    val columns: List<String>,
    private val fields: (T) -> List<Any?>,
    private val read: Row.() -> T,
  ) {
    val insertSql = "INSERT INTO `$name` (${columns.joinToString(",") { "`$it`" }}) VALUES (${columns.joinToString(",") { "?" }})"
    val updateSql = "UPDATE OR ABORT `$name` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"

    fun values(entity: T): Array<Any?> = fields(entity).map(::toSql).toTypedArray()

    fun readAll(cursor: Cursor): List<T> {
      val row = Row(cursor, columns)
      val result = ArrayList<T>(cursor.count)
      while (cursor.moveToNext()) result.add(row.read())
      return result
    }
  }

  /** Column indices looked up once per cursor, then typed reads of the current row. */
  private class Row(private val c: Cursor, columns: List<String>) {
    private val index = columns.associateWith { CursorUtil.getColumnIndexOrThrow(c, it) }
    private fun i(column: String) = index.getValue(column)

    fun string(column: String): String = c.getString(i(column))
    fun stringOrNull(column: String): String? = i(column).let { if (c.isNull(it)) null else c.getString(it) }
    fun int(column: String): Int = c.getInt(i(column))
    fun bool(column: String): Boolean = c.getInt(i(column)) != 0
    fun date(column: String): Date = Date(c.getLong(i(column)))
    fun dateOrNull(column: String): Date? = i(column).let { if (c.isNull(it)) null else Date(c.getLong(it)) }
    fun uuid(column: String): UUID = UUID.fromString(c.getString(i(column)))

    /** Like the converter: null for NULL and for text that is not a UUID. */
    fun uuidOrNull(column: String): UUID? =
      stringOrNull(column)?.let { runCatching { UUID.fromString(it) }.getOrNull() }
  }

  private companion object {
    /** The value SQLite stores for an entity property. */
    fun toSql(value: Any?): Any? = when (value) {
      null -> null
      is UUID -> value.toString()
      is Date -> value.time
      is Boolean -> if (value) 1L else 0L
      is Int -> value.toLong()
      else -> value
    }

    const val EVENTS_FOR_COURSE =
      "SELECT * FROM `shoots` WHERE `id` IN (SELECT `shoot_id` FROM `rounds` WHERE `course_id` = ?) ORDER BY `date` DESC"

    val COURSES = Table<DbCourse>(
      "courses",
      listOf("id", "creator_id", "deleted_at", "deleter_ids", "editor_ids", "name", "shots", "updated_at", "viewer_ids"),
      { listOf(it.id, it.creatorId, it.deletedAt, it.deleterIds, it.editorIds, it.name, it.shots, it.updatedAt, it.viewerIds) },
    ) {
      DbCourse(
        id = uuid("id"), creatorId = stringOrNull("creator_id"), deletedAt = dateOrNull("deleted_at"),
        deleterIds = stringOrNull("deleter_ids"), editorIds = string("editor_ids"), name = string("name"),
        shots = string("shots"), updatedAt = date("updated_at"), viewerIds = string("viewer_ids"),
      )
    }

    val SHOOTS = Table<DbEvent>(
      "shoots",
      listOf("id", "creator_id", "date", "deleted_at", "deleter_ids", "editor_ids", "location", "notes", "short_id", "title", "updated_at", "viewer_ids"),
      { listOf(it.id, it.creatorId, it.date, it.deletedAt, it.deleterIds, it.editorIds, it.location, it.notes, it.shortId, it.title, it.updatedAt, it.viewerIds) },
    ) {
      DbEvent(
        id = uuid("id"), creatorId = stringOrNull("creator_id"), date = date("date"), deletedAt = dateOrNull("deleted_at"),
        deleterIds = stringOrNull("deleter_ids"), editorIds = string("editor_ids"), location = string("location"),
        notes = string("notes"), shortId = stringOrNull("short_id"), title = string("title"),
        updatedAt = date("updated_at"), viewerIds = string("viewer_ids"),
      )
    }

    val SHEETS = Table<DbSheet>(
      "sheets",
      listOf("id", "created_at", "creator_id", "date", "deleted_at", "deleter_ids", "editor_ids", "location", "notes", "parent_id", "shoot_id", "title", "updated_at", "viewer_ids"),
      { listOf(it.id, it.createdAt, it.creatorId, it.date, it.deletedAt, it.deleterIds, it.editorIds, it.location, it.notes, it.parentId, it.shootId, it.title, it.updatedAt, it.viewerIds) },
    ) {
      DbSheet(
        id = uuid("id"), createdAt = date("created_at"), creatorId = stringOrNull("creator_id"), date = date("date"),
        deletedAt = dateOrNull("deleted_at"), deleterIds = stringOrNull("deleter_ids"), editorIds = string("editor_ids"),
        location = string("location"), notes = string("notes"), parentId = uuidOrNull("parent_id"),
        shootId = uuid("shoot_id"), title = string("title"), updatedAt = date("updated_at"), viewerIds = string("viewer_ids"),
      )
    }

    val ROUNDS = Table<DbRound>(
      "rounds",
      listOf("id", "course_id", "course_name", "created_at", "creator_id", "date", "deleted_at", "deleter_ids", "discipline", "editor_ids", "parent_id", "sheet_id", "shoot_id", "updated_at", "viewer_ids"),
      { listOf(it.id, it.courseId, it.courseName, it.createdAt, it.creatorId, it.date, it.deletedAt, it.deleterIds, it.discipline, it.editorIds, it.parentId, it.sheetId, it.shootId, it.updatedAt, it.viewerIds) },
    ) {
      DbRound(
        id = uuid("id"), courseId = uuidOrNull("course_id"), courseName = stringOrNull("course_name"),
        createdAt = date("created_at"), creatorId = stringOrNull("creator_id"), date = dateOrNull("date"),
        deletedAt = dateOrNull("deleted_at"), deleterIds = stringOrNull("deleter_ids"), discipline = string("discipline"),
        editorIds = string("editor_ids"), parentId = uuidOrNull("parent_id"), sheetId = uuid("sheet_id"),
        shootId = uuid("shoot_id"), updatedAt = date("updated_at"), viewerIds = string("viewer_ids"),
      )
    }

    val SCORES = Table<DbScore>(
      "scores",
      listOf(
        "id", "ammo", "date", "deleted_at", "deleter_ids", "discipline", "first_station", "gauge", "gun", "parent_id",
        "person_id", "person_ata_id", "person_cpsa_id", "person_email", "person_is_club_member", "person_name",
        "person_nssa_nsca_id", "person_phone", "person_usactl_id", "round_id", "shots", "yardage", "updated_at",
      ),
      {
        listOf(
          it.id, it.ammo, it.date, it.deletedAt, it.deleterIds, it.discipline, it.firstStation, it.gauge, it.gun, it.parentId,
          it.personId, it.personAtaId, it.personCpsaId, it.personEmail, it.personIsClubMember, it.personName,
          it.personNssaNscaId, it.personPhone, it.personUsactlId, it.roundId, it.shots, it.yardage, it.updatedAt,
        )
      },
    ) {
      DbScore(
        id = uuid("id"), ammo = stringOrNull("ammo"), date = dateOrNull("date"), deletedAt = dateOrNull("deleted_at"),
        deleterIds = stringOrNull("deleter_ids"), discipline = string("discipline"), firstStation = int("first_station"),
        gauge = int("gauge"), gun = stringOrNull("gun"), parentId = uuidOrNull("parent_id"), personId = uuid("person_id"),
        personAtaId = stringOrNull("person_ata_id"), personCpsaId = stringOrNull("person_cpsa_id"),
        personEmail = stringOrNull("person_email"), personIsClubMember = bool("person_is_club_member"),
        personName = string("person_name"), personNssaNscaId = stringOrNull("person_nssa_nsca_id"),
        personPhone = stringOrNull("person_phone"), personUsactlId = stringOrNull("person_usactl_id"),
        roundId = uuid("round_id"), shots = string("shots"), yardage = int("yardage"), updatedAt = date("updated_at"),
      )
    }

    val PEOPLE = Table<DbPerson>(
      "people",
      listOf(
        "id", "ata_id", "cpsa_id", "creator_id", "deleted_at", "deleter_ids", "editor_ids", "email", "first_name",
        "is_club_member", "last_name", "nssa_nsca_id", "other_id", "phone", "updated_at", "usactl_id", "viewer_ids",
      ),
      {
        listOf(
          it.id, it.ataId, it.cpsaId, it.creatorId, it.deletedAt, it.deleterIds, it.editorIds, it.email, it.firstName,
          it.isClubMember, it.lastName, it.nssaNscaId, it.otherId, it.phone, it.updatedAt, it.usactlId, it.viewerIds,
        )
      },
    ) {
      DbPerson(
        id = uuid("id"), ataId = stringOrNull("ata_id"), cpsaId = stringOrNull("cpsa_id"), creatorId = stringOrNull("creator_id"),
        deletedAt = dateOrNull("deleted_at"), deleterIds = stringOrNull("deleter_ids"), editorIds = string("editor_ids"),
        email = stringOrNull("email"), firstName = string("first_name"), isClubMember = bool("is_club_member"),
        lastName = string("last_name"), nssaNscaId = stringOrNull("nssa_nsca_id"), otherId = stringOrNull("other_id"),
        phone = stringOrNull("phone"), updatedAt = date("updated_at"), usactlId = stringOrNull("usactl_id"),
        viewerIds = string("viewer_ids"),
      )
    }
  }
}
