/*
 * Each callback method except handle switches on the kind fixed in the constructor, so one
 * instance acts as one small callback. apply reads SQLite wrappers and cursors, turns timeouts
 * into SyncException and serializes a report to UTF-8 JSON bytes; parse reads crash report JSON
 * objects; extract reports the target SDK or a device type from a Context; then adapts finished
 * tasks, mapping RPC failures to Firestore exceptions or a token lookup to its token.
 */
package app.callbacks;

// Cases of TaskMapper that belong to copied library internals (Room SQLite helpers, datatransport event store, Crashlytics report JSON, firebase platform-info/components, Firestore and Functions task continuations). The app never constructs them.
// They were moved here verbatim from TaskMapper.java (constructors renamed to this class) so that
// TaskMapper compiles with its app cases; this file stays out of the build because the library
// it needs is served by no registry (see README).

import app.query.QueryExecutors;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import app.analytics.AnalyticsExecutionException;
import app.arch.Transform;
import app.auth.TokenResult;
import app.crash.BinaryImage;
import app.crash.FileEntry;
import app.crash.Report;
import app.encoding.Encoder;
import app.events.EventStore;
import app.format.Encoding;
import app.inject.Deferred;
import app.inject.Provider;
import app.platform.LibraryVersion;
import app.providers.DeferredValue;
import app.reports.ReportJsonParser;
import app.serialization.ReportSerializer;
import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;
import app.storage.SqliteStore;
import app.sync.SyncException;
import app.tasks.Continuation;
import app.tasks.Task;
import app.tasks.Tasks;
import app.util.Util;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.Executor;
import app.rpc.RpcStatusException;
import app.rpc.RpcStatusRuntimeException;

public final class TaskMapperLibraryCases
		implements Transform, EventStore.Operation, LibraryVersion.Extractor, Deferred.Handler, ReportJsonParser.ObjectParser, Continuation
{
	public final int kind;

	public TaskMapperLibraryCases(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object _arg) {
		// Any kind without a case here returns the null at the end.
		switch (kind) {
		case 0: {
			SqlDatabase connection = (SqlDatabase) _arg;
			return null;
		}
		case 1: {
			SqlDatabase connection = (SqlDatabase) _arg;
			return connection.inTransaction();
		}
		case 2: {
			SqlDatabase connection = (SqlDatabase) _arg;
			return connection.isReadOnly();
		}
		case 3: {
			final SqlStatement db = (SqlStatement) _arg;
			return db.executeUpdateDelete();
		}
		// Cases 5 and 6 never return: the timeout cause is wrapped in a SyncException whose
		// message tells whether opening the database or taking the lock timed out.
		case 5: {
			Throwable e = (Throwable) _arg;
			Encoding encoding = EventStore.DEFAULT_ENCODING;
			throw new SyncException(
				"Timed out while trying to open db.", e);
		}
		case 6: {
			Throwable e = (Throwable) _arg;
			Encoding encoding = EventStore.DEFAULT_ENCODING;
			throw new SyncException(
				"Timed out while trying to acquire the lock.", e);
		}
		case 7: {
			Cursor c = (Cursor) _arg;
			return c.moveToNext();
		}
		case 8: {
			Cursor c = (Cursor) _arg;
			Encoding encoding = EventStore.DEFAULT_ENCODING;
			// Unlike case 7, which only reports whether a row exists, this yields column 0 of the
			// first row, or null for an empty cursor.
			return c.moveToNext() ? Long.valueOf(c.getLong(0)) : null;
		}
		case 16: {
			Report report = (Report) _arg;
			String s = ReportSerializer.JSON_ENCODER.encode(report);
			return s.getBytes(Charset.forName("UTF-8"));
		}
		// Cases 18 to 20 read column 0 of the current row without moving the cursor, so the caller
		// must position it first.
		case 18: {
			Cursor c = (Cursor) _arg;
			return c.getLong(0);
		}
		case 19: {
			Cursor c = (Cursor) _arg;
			int version = SqliteStore.VERSION;
			return c.getLong(0);
		}
		case 20: {
			Cursor c = (Cursor) _arg;
			return c.getLong(0);
		}
		}
		return null;
	}

	@Override
	public Object parse(JsonReader reader) throws IOException {
		switch (kind) {
		case 12:
			return ReportJsonParser.parseEntry(reader);
		// A file object needs both filename and contents, in any order; contents arrive as Base64
		// without line breaks, and malformed Base64 makes decode throw IllegalArgumentException.
		case 13: {
			Encoder encoder = ReportJsonParser.ENCODER;
			reader.beginObject();
			String filename = null;
			byte[] contents = null;
			while (reader.hasNext()) {
				String nextName = reader.nextName();
				switch (nextName) {
				case "filename":
					filename = reader.nextString();
					Objects.requireNonNull(filename, "Null filename");
					break;
				case "contents":
					contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
					Objects.requireNonNull(contents, "Null contents");
					break;
				default:
					reader.skipValue();
				}
			}
			reader.endObject();
			// Each absent name is appended with a leading space, so with both absent the message
			// reads "Missing required properties: filename contents".
			String str =
				filename == null
					? " filename"
					: "";
			if (contents == null) {
				str += " contents";
			}
			if (!str.isEmpty()) {
				throw new IllegalStateException(
					"Missing required properties:" + str);
			}
			return new FileEntry(filename, contents, null);
		}
		// baseAddress, size and name are required while uuid stays null when absent; both numbers
		// are read as longs, and with only name present the message reads "Missing required
		// properties: baseAddress size".
		case 14: {
			Encoder encoder = ReportJsonParser.ENCODER;
			reader.beginObject();
			Long baseAddress = null;
			Long size = null;
			String name = null;
			String uuid = null;
			while (reader.hasNext()) {
				String nextName = reader.nextName();
				switch (nextName) {
				case "name":
					name = reader.nextString();
					Objects.requireNonNull(name, "Null name");
					break;
				case "size":
					size = reader.nextLong();
					break;
				case "uuid":
					byte[] uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
					uuid = new String(uuidBytes, Report.UTF_8);
					break;
				case "baseAddress":
					baseAddress = reader.nextLong();
					break;
				default:
					reader.skipValue();
				}
			}
			reader.endObject();
			String str =
				baseAddress == null
					? " baseAddress"
					: "";
			if (size == null) {
				str += " size";
			}
			if (name == null) {
				str += " name";
			}
			if (!str.isEmpty()) {
				throw new IllegalStateException(
					"Missing required properties:" + str);
			}
			return new BinaryImage(baseAddress, size, name, uuid, null);
		}
		default:
			return ReportJsonParser.parseItem(reader);
		}
	}

	@Override
	public String extract(final Object _context) {
		switch (kind) {
		// targetSdkVersion needs no API check, unlike minSdkVersion; only a null ApplicationInfo
		// leaves the empty string.
		case 9: {
			String _targetSdk = "";
			final ApplicationInfo _applicationInfo = ((Context) _context).getApplicationInfo();
			if (_applicationInfo != null) {
				_targetSdk = String.valueOf(_applicationInfo.targetSdkVersion);
			}
			return _targetSdk;
		}
		default: {
			final Context context = (Context) _context;
			final int sdk = Build.VERSION.SDK_INT;
			String deviceType = "";
			// The checks run in this order and the first match wins, so a device declaring both
			// television and watch reports "tv"; automotive is asked only from API 23, embedded
			// only from API 26, and a device with none of these gets the empty string.
			if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
				deviceType = "tv";
			} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
				deviceType = "watch";
			} else if (sdk >= 23
				&& context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
				deviceType = "auto";
			} else if (sdk >= 26
				&& context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
				deviceType = "embedded";
			}
			return deviceType;
		}
		}
	}

	@Override
	public void handle(final Provider _box) {
		Deferred.Handler<Object> handler = DeferredValue.EMPTY_HANDLER;
	}

	@Override
	public Object then(final Task _task) throws Exception {
		switch (kind) {
		// Success becomes a completed task whose result is null, dropping the original result;
		// failure becomes a failed task carrying the same exception.
		case 17: {
			Executor executor = QueryExecutors.DIRECT;
			return _task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(_task.getException());
		}
		case 21: {
			Comparator comparator = Util.COMPARATOR;
			if (_task.isSuccessful()) {
				return (Void) _task.getResult();
			}
			Exception exception = _task.getException();
			// A successful task passes its result through as Void; a failure carrying an RPC
			// status is first converted by Util.exceptionFromStatus, then tested below.
			if (exception instanceof RpcStatusException) {
				exception = Util.exceptionFromStatus(((RpcStatusException) exception).status);
			} else if (exception instanceof RpcStatusRuntimeException) {
				exception = Util.exceptionFromStatus(((RpcStatusRuntimeException) exception).status);
			}
			// An exception already of the Firestore type is thrown unchanged; any other is wrapped
			// with code UNKNOWN, keeping its message and itself as cause.
			if (exception instanceof FirebaseFirestoreException) {
				throw exception;
			}
			throw new FirebaseFirestoreException(exception.getMessage(),
				FirebaseFirestoreException.Code.UNKNOWN, exception);
		}
		// A successful lookup yields TokenResult.token; a failure yields null only when it is an
		// AnalyticsExecutionException, and any other failure is rethrown as is.
		default: {
			String token = null;
			if (!_task.isSuccessful()) {
				final Exception exception = _task.getException();
				// this failure means no token is available
				if (!(exception instanceof AnalyticsExecutionException)) {
					throw exception;
				}
			} else {
				token = ((TokenResult) _task.getResult()).token;
			}
			return token;
		}
		}
	}

}
