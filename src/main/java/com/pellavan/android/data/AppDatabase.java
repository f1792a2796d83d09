/*
 * Provides one shared Room database file, "app_database", that exposes SyncDao and upgrades an
 * existing on-device schema step by step from version 1 to version 9. getInstance hands off to
 * Companion, which builds the database on the first call while holding a lock, then stores it in
 * the volatile static field so later calls get the same object. Each Migration runs plain SQL that
 * adds a nullable or defaulted column, or in the first step creates the courses table, so rows
 * already on the device stay valid.
 */
package com.pellavan.android.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dao.SyncDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Stays null until the first getInstance call, and is written only inside the synchronized
     * block in Companion.
     */
    public static volatile AppDatabase instance;
    public static final Companion Companion = new Companion();

    /**
     * Room checks the migrated schema against the one it expects when the database opens, so these
     * column types, nullability and keys must match it exactly or the open fails.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE rounds ADD COLUMN course_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE rounds ADD COLUMN course_name TEXT DEFAULT NULL");

            database.execSQL("CREATE TABLE courses(id TEXT NOT NULL, creator_id TEXT, deleted_at INTEGER, editor_ids TEXT NOT NULL, name TEXT NOT NULL, shots TEXT NOT NULL, updated_at INTEGER NOT NULL, viewer_ids TEXT NOT NULL, PRIMARY KEY(id))");
            // The unique index covers the same id column as the primary key.
            database.execSQL("CREATE UNIQUE INDEX index_courses_id ON courses(id)");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Both columns are nullable, so rows saved before this version read back with a NULL
            // date.
            database.execSQL("ALTER TABLE rounds ADD COLUMN date INTEGER DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN date INTEGER DEFAULT NULL");
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE people ADD COLUMN ata_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE people ADD COLUMN cpsa_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE people ADD COLUMN email TEXT DEFAULT NULL");
            // SQLite refuses ADD COLUMN with NOT NULL unless a non-null default is given, so
            // DEFAULT 0 is required and existing people become non-members.
            database.execSQL("ALTER TABLE people ADD COLUMN is_club_member INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE people ADD COLUMN nssa_nsca_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE people ADD COLUMN phone TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE people ADD COLUMN usactl_id TEXT DEFAULT NULL");

            // These person_ columns on scores mirror the people columns added above, one for one.
            database.execSQL("ALTER TABLE scores ADD COLUMN person_ata_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN person_cpsa_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN person_email TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN person_is_club_member INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN person_nssa_nsca_id TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN person_phone TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN person_usactl_id TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The same nullable deleter_ids column is added to all six tables.
            database.execSQL("ALTER TABLE courses ADD COLUMN deleter_ids TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE people ADD COLUMN deleter_ids TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE shoots ADD COLUMN deleter_ids TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE sheets ADD COLUMN deleter_ids TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE rounds ADD COLUMN deleter_ids TEXT DEFAULT NULL");
            database.execSQL("ALTER TABLE scores ADD COLUMN deleter_ids TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Versions 6 through 9 each add a single nullable text column.
            database.execSQL("ALTER TABLE shoots ADD COLUMN short_id TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE people ADD COLUMN other_id TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scores ADD COLUMN gun TEXT DEFAULT NULL");
        }
    };

    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE scores ADD COLUMN ammo TEXT DEFAULT NULL");
        }
    };

    /**
     * Room generates the implementation of this abstract accessor.
     */
    public abstract SyncDao dao();

    /**
     * The context is used only when the first call builds the database, and later calls ignore it.
     */
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {}

        // Lazily builds the single shared database instance.
        public final AppDatabase getInstance(Context context) {
            AppDatabase database;
            // Reading the field inside the lock means two threads racing on the first call still
            // build only one database.
            synchronized (this) {
                database = AppDatabase.instance;
                if (database == null) {
                    // The application context lets the cached database outlive whatever component
                    // first asked for it.
                    Context applicationContext = context.getApplicationContext();
                    // The migrations chain, so a device still on version 3 runs 3→4 and then each
                    // later step through 8→9. Without a path to the current version, Room fails
                    // when the database opens.
                    database = Room.databaseBuilder(applicationContext, AppDatabase.class, "app_database")
                            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9)
                            .build();
                    AppDatabase.instance = database;
                }
            }
            return database;
        }
    }
}
