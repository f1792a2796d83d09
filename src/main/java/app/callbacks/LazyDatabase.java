package app.callbacks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LazyDatabase {

	public LazyDatabase(final RoomDatabase openHelper) {
		this.openHelper = openHelper;
	}

	/**
	 * Hands the cached statement to one caller at a time; while it is taken, other callers get
	 * their own compiled statement, which release ignores.
	 */
	public SupportSQLiteStatement getDatabase() {
		openHelper.assertNotMainThread();
		SupportSQLiteStatement db;
		// The atomic claim means only one caller holds the cached statement until release clears
		// the flag.
		if (this.initialized.compareAndSet(false, true)) {
			if (this.database == null) {
				this.database = this.createDatabase();
			}
			db = this.database;
		} else {
			// The cached statement is already in use, so this caller gets a freshly compiled one.
			db = this.createDatabase();
		}
		return db;
	}

	/**
	 * Returns the SQL that {@link #createDatabase()} compiles.
	 */
	abstract public String getDatabaseName();

	/**
	 * Marks the cached statement as free again when the given one is the cached one.
	 */
	public void release(final SupportSQLiteStatement database) {
		if (database == this.database) {
			this.initialized.set(false);
		}
	}

	/**
	 * Checks access and state on every call before compiling.
	 */
	public final SupportSQLiteStatement createDatabase() {
		final String sql = this.getDatabaseName();
		final RoomDatabase manager = this.openHelper;
		manager.assertNotMainThread();
		manager.assertNotSuspendingTransaction();
		return manager.getOpenHelper().getWritableDatabase().compileStatement(sql);
	}

	public final RoomDatabase openHelper;
	public volatile SupportSQLiteStatement database;
	public final AtomicBoolean initialized = new AtomicBoolean(false);
}
