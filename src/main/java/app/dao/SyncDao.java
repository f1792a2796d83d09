package app.dao;

import androidx.lifecycle.LiveData;

import com.pellavan.android.data.model.course.DbCourse;
import com.pellavan.android.data.model.event.DbEvent;
import com.pellavan.android.data.model.event.DbEventWithSheets;
import com.pellavan.android.data.model.person.DbPerson;
import com.pellavan.android.data.model.round.DbRound;
import com.pellavan.android.data.model.round.DbRoundWithScores;
import com.pellavan.android.data.model.score.DbScore;
import com.pellavan.android.data.model.sheet.DbSheet;
import com.pellavan.android.data.model.sheet.DbSheetWithRounds;

import ea.r_2;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Local store for the synced tables. Methods with a completion argument deliver their result
 * through it instead of returning it directly. The observe methods return LiveData for observers
 * to watch.
 */
public interface SyncDao {

  LiveData<List<DbEvent>> observeEvents();

  LiveData<List<DbEventWithSheets>> observeEventsWithSheets(UUID uuid);

  /**
   * The Since methods of each table take a Date as their cutoff.
   */
  Object getEventsSince(Date date, ga.d_2<? super List<DbEvent>> $completion);

  Object getEventsByIds(Set<UUID> uuids, ga.d_2<? super List<DbEvent>> $completion);

  Object getEventsForCourse(UUID uuid, ga.d_2<? super List<DbEvent>> $completion);

  LiveData<List<DbCourse>> observeCourses();

  Object getCoursesSince(Date date, ga.d_2<? super List<DbCourse>> $completion);

  Object getCoursesByIds(Set<UUID> uuids, ga.d_2<? super List<DbCourse>> $completion);

  Object getCoursesForEvent(UUID uuid, ga.d_2<? super List<DbCourse>> $completion);

  LiveData<List<DbSheetWithRounds>> observeSheetsWithRounds(UUID uuid);

  Object getSheetsSince(Date date, ga.d_2<? super List<DbSheet>> $completion);

  Object getSheetsByIds(Set<UUID> uuids, ga.d_2<? super List<DbSheet>> $completion);

  Object getSheetsByEvent(UUID uuid, ga.d_2<? super List<DbSheet>> $completion);

  /**
   * Takes a single id but still yields a list.
   */
  Object getSheetsById(UUID uuid, ga.d_2<? super List<DbSheet>> $completion);

  Object getRoundsByEvent(UUID uuid, ga.d_2<? super List<DbRound>> $completion);

  Object getRoundsForSheet(UUID uuid, ga.d_2<? super List<DbRound>> $completion);

  Object getRoundsWithScoresSince(Date date, ga.d_2<? super List<DbRoundWithScores>> $completion);

  /**
   * Takes a List, unlike the Set taken by getRoundsWithScoresForIds, so duplicate ids can reach
   * the query.
   */
  Object getRoundsWithScoresByIds(List<UUID> list, ga.d_2<? super List<DbRoundWithScores>> $completion);

  LiveData<List<DbPerson>> observePersons(int kind);

  Object getPersonsSince(Date date, ga.d_2<? super List<DbPerson>> $completion);

  Object getPersonsByIds(Set<UUID> uuids, ga.d_2<? super List<DbPerson>> $completion);


  Object getScoresForSheet(UUID uuid, ga.d_2<? super List<DbScore>> $completion);

  Object getScoresForRound(UUID uuid, ga.d_2<? super List<DbScore>> $completion);

  Object getRoundsWithScoresForIds(Set<UUID> uuids, ga.d_2<? super List<DbRoundWithScores>> $completion);

  Object getAllPersons(ga.d_2<? super List<DbPerson>> $completion);

  Object getPersonsForEvent(UUID uuid, ga.d_2<? super List<DbPerson>> $completion);

  /**
   * Yields only the ids, not the sheets themselves.
   */
  Object getSheetIdsForEvent(UUID uuid, ga.d_2<? super List<UUID>> $completion);

  Object getEventsWithSheetsForCourse(UUID uuid, ga.d_2<? super List<DbEventWithSheets>> $completion);

  /**
   * Each table has separate insert and update calls, and the caller picks one per record.
   */
  Object insertCourse(DbCourse course, ga.d_2<? super r_2> $completion);

  Object updateCourse(DbCourse course, ga.d_2<? super r_2> $completion);

  Object insertEvent(DbEvent event, ga.d_2<? super r_2> $completion);

  Object updateEvent(DbEvent event, ga.d_2<? super r_2> $completion);

  Object insertSheet(DbSheet sheet, ga.d_2<? super r_2> $completion);

  Object updateSheet(DbSheet sheet, ga.d_2<? super r_2> $completion);

  Object insertRound(DbRound round, ga.d_2<? super r_2> $completion);

  Object updateRound(DbRound round, ga.d_2<? super r_2> $completion);

  Object insertScore(DbScore score, ga.d_2<? super r_2> $completion);

  Object updateScore(DbScore score, ga.d_2<? super r_2> $completion);

  Object insertPerson(DbPerson person, ga.d_2<? super r_2> $completion);

  Object updatePerson(DbPerson person, ga.d_2<? super r_2> $completion);


  /**
   * Each clear call empties one table. Clearing every table takes six calls, in an order the
   * caller sets.
   */
  Object clearCourses(ga.d_2<? super r_2> $completion);

  Object clearEvents(ga.d_2<? super r_2> $completion);

  Object clearSheets(ga.d_2<? super r_2> $completion);

  Object clearRounds(ga.d_2<? super r_2> $completion);

  Object clearScores(ga.d_2<? super r_2> $completion);

  Object clearPersons(ga.d_2<? super r_2> $completion);
}
