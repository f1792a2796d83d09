/*
 * Defines the SQLite schema behind AppDatabase for six tables, plus the Room hooks that create,
 * open, check and clear it. createOpenHelper wraps a RoomOpenHelper delegate and hands it to the
 * configured factory. The delegate creates or drops the tables, turns on foreign keys and starts
 * invalidation tracking on open, and compares each table's live shape with the expected one.
 * Sheets, rounds and scores form a chain through parent_id foreign keys with cascading deletes, so
 * removing a shoot removes its sheets, their rounds and their scores. clearAllTables empties every
 * table in one transaction, and dao lazily hands out one shared SyncDao.
 */
package com.pellavan.android.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.dao.ShootDaoImpl;
import app.dao.SyncDao;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fields such as mDatabase and mCallbacks and the transaction methods used below are inherited
 * from the superclass; this class adds the schema wiring and one lazily built DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until the first dao call; volatile so a thread reading it without the lock sees an
     * instance that another thread has fully built and stored.
     */
    public volatile SyncDao _syncDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 9. The first string after it is the identity hash,
        // the same value written into room_master_table below, and RoomOpenHelper compares the
        // hashes with what the file stores to decide whether the schema on disk matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS on every statement lets this run over a partly built file without
                // failing. Each NOT NULL here must agree with the notNull flag for that column in
                // onValidateSchema, or validation fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`id` TEXT NOT NULL, `creator_id` TEXT, `deleted_at` INTEGER, `deleter_ids` TEXT, `editor_ids` TEXT NOT NULL, `name` TEXT NOT NULL, `shots` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `viewer_ids` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The primary key already keeps id unique, but this index is also listed in the
                // expected indices, so removing it here alone would break validation.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_courses_id` ON `courses` (`id`)");
                // No index statement follows for shoots, matching its empty index set in
                // onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shoots` (`id` TEXT NOT NULL, `creator_id` TEXT, `date` INTEGER NOT NULL, `deleted_at` INTEGER, `deleter_ids` TEXT, `editor_ids` TEXT NOT NULL, `location` TEXT NOT NULL, `notes` TEXT NOT NULL, `short_id` TEXT, `title` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `viewer_ids` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // parent_id may be null, and such a row is not checked against shoots. A sheet
                // whose parent_id names a shoot is deleted with that shoot, but only while foreign
                // keys are enabled, which onOpen does.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sheets` (`id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `creator_id` TEXT, `date` INTEGER NOT NULL, `deleted_at` INTEGER, `deleter_ids` TEXT, `editor_ids` TEXT NOT NULL, `location` TEXT NOT NULL, `notes` TEXT NOT NULL, `parent_id` TEXT, `shoot_id` TEXT NOT NULL, `title` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `viewer_ids` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `shoots`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sheets_id` ON `sheets` (`id`)");
                // Indexing parent_id lets the cascade from shoots find child sheets without
                // scanning the whole table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sheets_parent_id` ON `sheets` (`parent_id`)");
                // Rounds point at sheets through parent_id with the same cascade, the second link
                // of the shoot, sheet, round and score chain.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `rounds` (`id` TEXT NOT NULL, `course_id` TEXT, `course_name` TEXT, `created_at` INTEGER NOT NULL, `creator_id` TEXT, `date` INTEGER, `deleted_at` INTEGER, `deleter_ids` TEXT, `discipline` TEXT NOT NULL, `editor_ids` TEXT NOT NULL, `parent_id` TEXT, `sheet_id` TEXT NOT NULL, `shoot_id` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `viewer_ids` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `sheets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rounds_id` ON `rounds` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_rounds_parent_id` ON `rounds` (`parent_id`)");
                // Scores cascade from rounds. Person details are stored as plain columns on each
                // score, and no foreign key ties person_id to the people table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `scores` (`id` TEXT NOT NULL, `ammo` TEXT, `date` INTEGER, `deleted_at` INTEGER, `deleter_ids` TEXT, `discipline` TEXT NOT NULL, `first_station` INTEGER NOT NULL, `gauge` INTEGER NOT NULL, `gun` TEXT, `parent_id` TEXT, `person_id` TEXT NOT NULL, `person_ata_id` TEXT, `person_cpsa_id` TEXT, `person_email` TEXT, `person_is_club_member` INTEGER NOT NULL, `person_name` TEXT NOT NULL, `person_nssa_nsca_id` TEXT, `person_phone` TEXT, `person_usactl_id` TEXT, `round_id` TEXT NOT NULL, `shots` TEXT NOT NULL, `yardage` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `rounds`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_scores_id` ON `scores` (`id`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scores_parent_id` ON `scores` (`parent_id`)");
                // The index is non-unique, so one person can have many scores.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scores_person_id` ON `scores` (`person_id`)");
                // people has no foreign keys in either direction, so deleting a person leaves
                // score rows untouched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `people` (`id` TEXT NOT NULL, `ata_id` TEXT, `cpsa_id` TEXT, `creator_id` TEXT, `deleted_at` INTEGER, `deleter_ids` TEXT, `editor_ids` TEXT NOT NULL, `email` TEXT, `first_name` TEXT NOT NULL, `is_club_member` INTEGER NOT NULL, `last_name` TEXT NOT NULL, `nssa_nsca_id` TEXT, `other_id` TEXT, `phone` TEXT, `updated_at` INTEGER NOT NULL, `usactl_id` TEXT, `viewer_ids` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_people_id` ON `people` (`id`)");
                // room_master_table holds the identity hash that later opens check against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes INSERT OR REPLACE overwrite the single row instead of adding
                // another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f18ee3bc693f7e5f5592d99214b904ae')");
            }

            // Drops the six data tables but not room_master_table, then tells each registered
            // callback through onDestructiveMigration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `courses`");
                _db.execSQL("DROP TABLE IF EXISTS `shoots`");
                _db.execSQL("DROP TABLE IF EXISTS `sheets`");
                _db.execSQL("DROP TABLE IF EXISTS `rounds`");
                _db.execSQL("DROP TABLE IF EXISTS `scores`");
                _db.execSQL("DROP TABLE IF EXISTS `people`");
                // mCallbacks is null when none were registered. The size is read once, and
                // callbacks are visited in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once the tables exist on a fresh file; it only forwards to callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first, so the tracking setup and callbacks below work on this connection.
                mDatabase = _db;
                // SQLite keeps foreign key enforcement off for each new connection by default;
                // without this the ON DELETE CASCADE clauses above would not fire.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Done before the callbacks, so they run with tracking already in place.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before any migration steps; it removes full-text-search sync triggers first.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected TableInfo for each table in creation order and compares it with
            // TableInfo.read from the file. The first table that differs ends the check with false
            // and a message showing both shapes; true comes back only when all six match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<>(9);
                // Column arguments start with name, type, notNull and primary key position. id is
                // position 1 as the only key column, and every other column uses 0. For example,
                // creator_id lacks NOT NULL in createAllTables, so its notNull flag is false.
                _columnsCourse.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsCourse.put("creator_id", new TableInfo.Column("creator_id", "TEXT", false, 0, null, 1));
                _columnsCourse.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
                _columnsCourse.put("deleter_ids", new TableInfo.Column("deleter_ids", "TEXT", false, 0, null, 1));
                _columnsCourse.put("editor_ids", new TableInfo.Column("editor_ids", "TEXT", true, 0, null, 1));
                _columnsCourse.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCourse.put("shots", new TableInfo.Column("shots", "TEXT", true, 0, null, 1));
                _columnsCourse.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                _columnsCourse.put("viewer_ids", new TableInfo.Column("viewer_ids", "TEXT", true, 0, null, 1));
                // An empty set must still equal the live one, so a courses table on disk with any
                // foreign key fails here.
                HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesCourse = new HashSet<>(1);
                _indicesCourse.add(new TableInfo.Index("index_courses_id", true, Arrays.asList("id")));
                TableInfo _infoCourse = new TableInfo("courses", _columnsCourse, _foreignKeysCourse, _indicesCourse);
                // TableInfo.read reports what the file really contains, so a migration that
                // produced a different column, key or index shows up as a mismatch.
                TableInfo _existingCourse = TableInfo.read(_db, "courses");
                if (!_infoCourse.equals(_existingCourse)) {
                    // The message names the table and its model class, then lists the expected and
                    // found shapes so a maintainer can see which side differs.
                    return new RoomOpenHelper.ValidationResult(false, "courses(com.pellavan.android.data.model.course.DbCourse).\n Expected:\n" + _infoCourse + "\n" + " Found:\n" + _existingCourse);
                }
                HashMap<String, TableInfo.Column> _columnsShoot = new HashMap<>(12);
                _columnsShoot.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsShoot.put("creator_id", new TableInfo.Column("creator_id", "TEXT", false, 0, null, 1));
                _columnsShoot.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsShoot.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
                _columnsShoot.put("deleter_ids", new TableInfo.Column("deleter_ids", "TEXT", false, 0, null, 1));
                _columnsShoot.put("editor_ids", new TableInfo.Column("editor_ids", "TEXT", true, 0, null, 1));
                _columnsShoot.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                _columnsShoot.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
                _columnsShoot.put("short_id", new TableInfo.Column("short_id", "TEXT", false, 0, null, 1));
                _columnsShoot.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsShoot.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                _columnsShoot.put("viewer_ids", new TableInfo.Column("viewer_ids", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysShoot = new HashSet<>(0);
                // Zero indices are expected, matching the lack of any CREATE INDEX for shoots.
                HashSet<TableInfo.Index> _indicesShoot = new HashSet<>(0);
                TableInfo _infoShoot = new TableInfo("shoots", _columnsShoot, _foreignKeysShoot, _indicesShoot);
                TableInfo _existingShoot = TableInfo.read(_db, "shoots");
                if (!_infoShoot.equals(_existingShoot)) {
                    return new RoomOpenHelper.ValidationResult(false, "shoots(com.pellavan.android.data.model.event.DbEvent).\n Expected:\n" + _infoShoot + "\n" + " Found:\n" + _existingShoot);
                }
                HashMap<String, TableInfo.Column> _columnsSheet = new HashMap<>(14);
                _columnsSheet.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSheet.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsSheet.put("creator_id", new TableInfo.Column("creator_id", "TEXT", false, 0, null, 1));
                _columnsSheet.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsSheet.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
                _columnsSheet.put("deleter_ids", new TableInfo.Column("deleter_ids", "TEXT", false, 0, null, 1));
                _columnsSheet.put("editor_ids", new TableInfo.Column("editor_ids", "TEXT", true, 0, null, 1));
                _columnsSheet.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                _columnsSheet.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
                _columnsSheet.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
                _columnsSheet.put("shoot_id", new TableInfo.Column("shoot_id", "TEXT", true, 0, null, 1));
                _columnsSheet.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsSheet.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                _columnsSheet.put("viewer_ids", new TableInfo.Column("viewer_ids", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSheet = new HashSet<>(1);
                // ForeignKey arguments are referenced table, on-delete action, on-update action,
                // local columns and referenced columns, mirroring the FOREIGN KEY clause on
                // sheets.
                _foreignKeysSheet.add(new TableInfo.ForeignKey("shoots", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesSheet = new HashSet<>(2);
                _indicesSheet.add(new TableInfo.Index("index_sheets_id", true, Arrays.asList("id")));
                // false marks the index non-unique, because many sheets can share one parent_id.
                _indicesSheet.add(new TableInfo.Index("index_sheets_parent_id", false, Arrays.asList("parent_id")));
                TableInfo _infoSheet = new TableInfo("sheets", _columnsSheet, _foreignKeysSheet, _indicesSheet);
                TableInfo _existingSheet = TableInfo.read(_db, "sheets");
                if (!_infoSheet.equals(_existingSheet)) {
                    return new RoomOpenHelper.ValidationResult(false, "sheets(com.pellavan.android.data.model.sheet.DbSheet).\n Expected:\n" + _infoSheet + "\n" + " Found:\n" + _existingSheet);
                }
                HashMap<String, TableInfo.Column> _columnsRound = new HashMap<>(15);
                _columnsRound.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsRound.put("course_id", new TableInfo.Column("course_id", "TEXT", false, 0, null, 1));
                _columnsRound.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0, null, 1));
                _columnsRound.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
                _columnsRound.put("creator_id", new TableInfo.Column("creator_id", "TEXT", false, 0, null, 1));
                _columnsRound.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsRound.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
                _columnsRound.put("deleter_ids", new TableInfo.Column("deleter_ids", "TEXT", false, 0, null, 1));
                _columnsRound.put("discipline", new TableInfo.Column("discipline", "TEXT", true, 0, null, 1));
                _columnsRound.put("editor_ids", new TableInfo.Column("editor_ids", "TEXT", true, 0, null, 1));
                _columnsRound.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
                _columnsRound.put("sheet_id", new TableInfo.Column("sheet_id", "TEXT", true, 0, null, 1));
                _columnsRound.put("shoot_id", new TableInfo.Column("shoot_id", "TEXT", true, 0, null, 1));
                _columnsRound.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                _columnsRound.put("viewer_ids", new TableInfo.Column("viewer_ids", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRound = new HashSet<>(1);
                // This has the same cascade shape as sheets, one level down, with sheets as the
                // parent.
                _foreignKeysRound.add(new TableInfo.ForeignKey("sheets", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesRound = new HashSet<>(2);
                _indicesRound.add(new TableInfo.Index("index_rounds_id", true, Arrays.asList("id")));
                _indicesRound.add(new TableInfo.Index("index_rounds_parent_id", false, Arrays.asList("parent_id")));
                TableInfo _infoRound = new TableInfo("rounds", _columnsRound, _foreignKeysRound, _indicesRound);
                TableInfo _existingRound = TableInfo.read(_db, "rounds");
                if (!_infoRound.equals(_existingRound)) {
                    return new RoomOpenHelper.ValidationResult(false, "rounds(com.pellavan.android.data.model.round.DbRound).\n Expected:\n" + _infoRound + "\n" + " Found:\n" + _existingRound);
                }
                HashMap<String, TableInfo.Column> _columnsScore = new HashMap<>(23);
                _columnsScore.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsScore.put("ammo", new TableInfo.Column("ammo", "TEXT", false, 0, null, 1));
                _columnsScore.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsScore.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
                _columnsScore.put("deleter_ids", new TableInfo.Column("deleter_ids", "TEXT", false, 0, null, 1));
                _columnsScore.put("discipline", new TableInfo.Column("discipline", "TEXT", true, 0, null, 1));
                _columnsScore.put("first_station", new TableInfo.Column("first_station", "INTEGER", true, 0, null, 1));
                _columnsScore.put("gauge", new TableInfo.Column("gauge", "INTEGER", true, 0, null, 1));
                _columnsScore.put("gun", new TableInfo.Column("gun", "TEXT", false, 0, null, 1));
                _columnsScore.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0, null, 1));
                _columnsScore.put("person_id", new TableInfo.Column("person_id", "TEXT", true, 0, null, 1));
                _columnsScore.put("person_ata_id", new TableInfo.Column("person_ata_id", "TEXT", false, 0, null, 1));
                _columnsScore.put("person_cpsa_id", new TableInfo.Column("person_cpsa_id", "TEXT", false, 0, null, 1));
                _columnsScore.put("person_email", new TableInfo.Column("person_email", "TEXT", false, 0, null, 1));
                _columnsScore.put("person_is_club_member", new TableInfo.Column("person_is_club_member", "INTEGER", true, 0, null, 1));
                _columnsScore.put("person_name", new TableInfo.Column("person_name", "TEXT", true, 0, null, 1));
                _columnsScore.put("person_nssa_nsca_id", new TableInfo.Column("person_nssa_nsca_id", "TEXT", false, 0, null, 1));
                _columnsScore.put("person_phone", new TableInfo.Column("person_phone", "TEXT", false, 0, null, 1));
                _columnsScore.put("person_usactl_id", new TableInfo.Column("person_usactl_id", "TEXT", false, 0, null, 1));
                _columnsScore.put("round_id", new TableInfo.Column("round_id", "TEXT", true, 0, null, 1));
                _columnsScore.put("shots", new TableInfo.Column("shots", "TEXT", true, 0, null, 1));
                _columnsScore.put("yardage", new TableInfo.Column("yardage", "INTEGER", true, 0, null, 1));
                _columnsScore.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysScore = new HashSet<>(1);
                // Scores are the last link: deleting a round deletes scores whose parent_id names
                // it.
                _foreignKeysScore.add(new TableInfo.ForeignKey("rounds", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesScore = new HashSet<>(3);
                _indicesScore.add(new TableInfo.Index("index_scores_id", true, Arrays.asList("id")));
                _indicesScore.add(new TableInfo.Index("index_scores_parent_id", false, Arrays.asList("parent_id")));
                // Expected as non-unique to match the plain CREATE INDEX on person_id.
                _indicesScore.add(new TableInfo.Index("index_scores_person_id", false, Arrays.asList("person_id")));
                TableInfo _infoScore = new TableInfo("scores", _columnsScore, _foreignKeysScore, _indicesScore);
                TableInfo _existingScore = TableInfo.read(_db, "scores");
                if (!_infoScore.equals(_existingScore)) {
                    return new RoomOpenHelper.ValidationResult(false, "scores(com.pellavan.android.data.model.score.DbScore).\n Expected:\n" + _infoScore + "\n" + " Found:\n" + _existingScore);
                }
                HashMap<String, TableInfo.Column> _columnsPerson = new HashMap<>(17);
                _columnsPerson.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsPerson.put("ata_id", new TableInfo.Column("ata_id", "TEXT", false, 0, null, 1));
                _columnsPerson.put("cpsa_id", new TableInfo.Column("cpsa_id", "TEXT", false, 0, null, 1));
                _columnsPerson.put("creator_id", new TableInfo.Column("creator_id", "TEXT", false, 0, null, 1));
                _columnsPerson.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, 1));
                _columnsPerson.put("deleter_ids", new TableInfo.Column("deleter_ids", "TEXT", false, 0, null, 1));
                _columnsPerson.put("editor_ids", new TableInfo.Column("editor_ids", "TEXT", true, 0, null, 1));
                _columnsPerson.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsPerson.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                _columnsPerson.put("is_club_member", new TableInfo.Column("is_club_member", "INTEGER", true, 0, null, 1));
                _columnsPerson.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
                _columnsPerson.put("nssa_nsca_id", new TableInfo.Column("nssa_nsca_id", "TEXT", false, 0, null, 1));
                _columnsPerson.put("other_id", new TableInfo.Column("other_id", "TEXT", false, 0, null, 1));
                _columnsPerson.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsPerson.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                _columnsPerson.put("usactl_id", new TableInfo.Column("usactl_id", "TEXT", false, 0, null, 1));
                _columnsPerson.put("viewer_ids", new TableInfo.Column("viewer_ids", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPerson = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPerson = new HashSet<>(1);
                _indicesPerson.add(new TableInfo.Index("index_people_id", true, Arrays.asList("id")));
                TableInfo _infoPerson = new TableInfo("people", _columnsPerson, _foreignKeysPerson, _indicesPerson);
                TableInfo _existingPerson = TableInfo.read(_db, "people");
                if (!_infoPerson.equals(_existingPerson)) {
                    return new RoomOpenHelper.ValidationResult(false, "people(com.pellavan.android.data.model.person.DbPerson).\n Expected:\n" + _infoPerson + "\n" + " Found:\n" + _existingPerson);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f18ee3bc693f7e5f5592d99214b904ae", "c1c9ce4fba8b5a1e3ae7a14377c9709b");
        Context context = configuration.context;
        String name = configuration.name;
        // Checked before building, so a missing context fails here with its own message instead of
        // inside the builder.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory must be the framework one; the helper is then built directly.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The callback is the RoomOpenHelper above, so every create, upgrade and open on the
        // returned helper passes through the delegate.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Deletes every row of every table while keeping the schema, then checkpoints and compacts the
     * file. assertNotMainThread rejects calls from the main thread before any work starts.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferring moves constraint checks to commit, so the delete order below cannot
                // trip a foreign key midway. By commit all tables are empty and nothing is left to
                // violate.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Parents are deleted before children, so cascades may already remove child rows. The
            // later DELETEs clear whatever remains, such as rows with a null parent_id.
            _db.execSQL("DELETE FROM `courses`");
            _db.execSQL("DELETE FROM `shoots`");
            _db.execSQL("DELETE FROM `sheets`");
            _db.execSQL("DELETE FROM `rounds`");
            _db.execSQL("DELETE FROM `scores`");
            _db.execSQL("DELETE FROM `people`");
            // Without this mark, endTransaction rolls every DELETE back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure, so the transaction is always closed and enforcement is
            // restored on older versions.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full checkpoint copies the write-ahead log into the main file. The cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, which can still be open if the caller wrapped
            // this call in its own. In that case compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * SyncDao is registered with an empty list, meaning it needs no type converters.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SyncDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views. The tracker observes the six named tables,
        // whose names must stay identical to those in the SQL above.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "courses", "shoots", "sheets", "rounds", "scores", "people");
    }

    /**
     * Double-checked locking: the unlocked read serves every call after the first, and the locked
     * recheck makes two racing first callers share one instance, exposed as SyncDao.
     */
    @Override
    public SyncDao dao() {
        if (_syncDao != null) {
            return _syncDao;
        }
        synchronized (this) {
            if (_syncDao == null) {
                // Built with this database, so the DAO runs its work through it.
                _syncDao = new ShootDaoImpl(this);
            }
            return _syncDao;
        }
    }
}
