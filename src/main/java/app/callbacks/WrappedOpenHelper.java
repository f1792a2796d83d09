/*
 * An open helper that passes its name and write-ahead-logging setting through to delegate and
 * exposes that delegate through getDelegate. getWritableDatabase checks that statement is set and
 * then throws, and close throws, so neither of them returns. Query pairs SQL text with its
 * argument list.
 */
package app.callbacks;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlOpenHelper;
import app.sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.Objects;

public final class WrappedOpenHelper implements SqlOpenHelper, DelegatingHelper {

	public static class Query implements SqlStatement {
		public String sql;
		public ArrayList<Object> args;
	}

	@Override
	public SqlOpenHelper getDelegate() {
		return delegate;
	}

	@Override
	public SqlDatabase getWritableDatabase() {
		Objects.requireNonNull(statement);
		// always ends in a NullPointerException
		throw null;
	}

	@Override
	public String getDatabaseName() {
		return delegate.getDatabaseName();
	}

	@Override
	public void setWriteAheadLoggingEnabled(final boolean enabled) {
		delegate.setWriteAheadLoggingEnabled(enabled);
	}

	@Override
	public void close() {
		// always ends in a NullPointerException
		throw null;
	}

	public static final class Statement implements SqlDatabase {
	}

	/**
	 * No constructor assigns this field, so callers must set it before calling the pass-through
	 * methods; otherwise they fail with a NullPointerException.
	 */
	public SqlOpenHelper delegate;
	public WrappedOpenHelper.Statement statement;
}
