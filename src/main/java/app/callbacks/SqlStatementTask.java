/*
 * Holds one SQL string and runs it against whatever the caller passes, through three callback
 * interfaces. In apply, kind 0 executes it on a SqlDatabase. Any other kind executes it on an
 * SQLiteDatabase and then deletes the events that have 16 or more attempts. handle runs the SQL
 * through the Execution taken from the provider.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

import app.arch.Transform;
import app.events.EventStore;
import app.execution.Execution;
import app.format.Encoding;
import app.inject.Deferred;
import app.inject.Provider;
import app.sqlite.SqlDatabase;

public final class SqlStatementTask implements Transform, EventStore.Operation, Deferred.Handler {
	public final String sql;
	public final int kind;
	public SqlStatementTask(String _sql, int i) {
		this.kind = i;
		// Both branches store the same SQL, so kind only matters in apply.
		switch (i) {
		case 1:  this.sql = _sql;
		         break;
		default: this.sql = _sql;
		}
	}
	@Override
	public Object apply(Object _db) {
		switch (kind) {
		case 0: {
			String _sql = this.sql;
			((SqlDatabase) _db).execSql(_sql);
			return null;
		}
		default: {
			String _sql = this.sql;
			SQLiteDatabase db = (SQLiteDatabase) _db;
			Encoding encoding = EventStore.DEFAULT_ENCODING;
			db.compileStatement(_sql).execute();
			// This cleanup runs after the caller's statement, on the same database.
			db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
			return null;
		}
		}
	}
	@Override
	public void handle(Provider _execution) {
		String _sql = this.sql;
		((Execution) _execution.get()).run(_sql);
	}
}
