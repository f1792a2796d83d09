/*
 * One class serves as many small callbacks: the kind set in the constructor picks the branch that
 * extract, apply and parse run, while then ignores it. apply maps a SQLite wrapper, statement or
 * cursor to a value, extract reads package facts from a Context, parse reads one crash report JSON
 * object, and then turns a cache lookup into a document or null.
 */
package app.callbacks;

// Cases of RowMapper that belong to copied library internals (Room SQLite helpers, datatransport event store, firebase platform-info, Crashlytics report JSON, Firestore cache read). The app never constructs them.
// They were moved here verbatim from RowMapper.java (constructors renamed to this class) so that
// RowMapper compiles with its app cases; this file stays out of the build because the library
// it needs is served by no registry (see README).

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import app.arch.Transform;
import app.components.ComponentRegistry;
import app.crash.ImmutableEntries;
import app.crash.ThreadEntry;
import app.documents.Document;
import app.encoding.Encoder;
import app.events.EventStore;
import app.format.Encoding;
import app.platform.LibraryVersion;
import app.priority.PriorityMapping;
import app.reports.ReportJsonParser;
import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;
import app.storage.SqliteStore;
import app.tasks.Continuation;
import app.tasks.Task;
import app.transport.TransportContext;
import app.transport.TransportContextImpl;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RowMapperLibraryCases
		implements Transform, EventStore.Operation, LibraryVersion.Extractor, ReportJsonParser.ObjectParser, ComponentRegistry.Entry.Callback, Continuation
{
	public final int kind;

	public RowMapperLibraryCases(int kind) {
		this.kind = kind;
	}

	@Override
	public String extract(final Object _context) {
		switch (kind) {
		case 7: {
			String _minSdk = "";
			final ApplicationInfo _applicationInfo = ((Context) _context).getApplicationInfo();
			// ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices and a
			// null ApplicationInfo both return the empty string; on API 30 with minSdk 21 the
			// result is "21".
			if (_applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				_minSdk = String.valueOf(_applicationInfo.minSdkVersion);
			}
			return _minSdk;
		}
		// Every kind other than 7 lands here; when the package manager knows no installer the
		// result is the empty string instead of null.
		default: {
			String _installer;
			final Context context = (Context) _context;
			if ((_installer =
				 context.getPackageManager().getInstallerPackageName(context.getPackageName())) !=
				null) {
				return FirebaseCommonRegistrar.safeValue(_installer);
			} else {
				return "";
			}
		}
		}
	}

	@Override
	public Object apply(Object _row) {
		switch (kind) {

		case 0:
			return ((SqlDatabase) _row).getAttachedDbs();
		case 1:
			return ((SqlDatabase) _row).isIntegrityOk();
		case 2:
			return ((SqlStatement) _row).executeInsert();
		// The join keeps only contexts that events.context_id refers to, and DISTINCT drops the
		// repeats a context with many events would give; the query binds nothing, hence the empty
		// array.
		case 3: {
			final SQLiteDatabase database = (SQLiteDatabase) _row;
			final Encoding encoding = EventStore.DEFAULT_ENCODING;
			return (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
					new String[0]), CASE_5);
		}
		case 4: {
			final Cursor cursor = (Cursor) _row;
			final Encoding encoding = EventStore.DEFAULT_ENCODING;
			// Only the first row's first column is read; an empty result counts as 0L, not null.
			return cursor.moveToNext() ? cursor.getLong(0) : 0L;
		}
		// Column 0 (_id) is left unread; columns 1 to 3 are backend name, priority and extras in
		// the order case 3 selects them, and a NULL extras column stays null rather than an empty
		// array.
		case 5: {
			final Cursor cursor = (Cursor) _row;
			final Encoding encoding = EventStore.DEFAULT_ENCODING;
			ArrayList list = new ArrayList<>();
			while (cursor.moveToNext()) {
				TransportContext.Builder builder = TransportContext.builder();
				builder.setBackendName(cursor.getString(1));
				builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
				String extras = cursor.getString(3);
				byte[] extrasBytes = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
				TransportContextImpl.Builder implBuilder = (TransportContextImpl.Builder) builder;
				implBuilder.extras = extrasBytes;
				list.add(implBuilder.build());
			}
			return list;
		}
		// Two passes join the column 0 BLOB of every row: the first sums the lengths, the second
		// copies each part at a running offset. Blobs of 3 and 5 bytes give 8 bytes, the second
		// part starting at offset 3.
		case 6: {
			final Cursor cursor = (Cursor) _row;
			final Encoding encoding = EventStore.DEFAULT_ENCODING;
			ArrayList list = new ArrayList<>();
			int total = 0;
			while (cursor.moveToNext()) {
				byte[] blob = cursor.getBlob(0);
				list.add(blob);
				total += blob.length;
			}
			// join all blobs into one array
			byte[] joined = new byte[total];
			int offset = 0;
			for (int index = 0; index < list.size(); index++) {
				byte[] part = (byte[]) list.get(index);
				System.arraycopy(part, 0, joined, offset, part.length);
				offset += part.length;
			}
			return joined;
		}
		// Reads column 0 of the row the cursor already points at; unlike case 4 it does not move
		// the cursor, so the caller positions it first.
		case 15: {
			final Cursor cursor = (Cursor) _row;
			final int version = SqliteStore.VERSION;
			return cursor.getLong(0);
		}
		}
		return null;
	}

	@Override
	public Object parse(JsonReader _reader) throws IOException {
		switch (kind) {
		case 9:
			return ReportJsonParser.parseEntry(_reader);
		case 10:
			return ReportJsonParser.parseRecord(_reader);
		case 11: {
			final Encoder encoder = ReportJsonParser.ENCODER;
			_reader.beginObject();
			String name = null;
			Integer importance = null;
			ImmutableEntries frames = null;
			while (_reader.hasNext()) {
				String nextName = _reader.nextName();
				switch (nextName) {
				case "frames":
					frames = ReportJsonParser.parseArray(_reader, TaskMapper.CASE_15);
					break;
				case "name":
					name = _reader.nextString();
					Objects.requireNonNull(name, "Null name");
					break;
				case "importance":
					importance = _reader.nextInt();
					break;
				default:
					_reader.skipValue();
				}
			}
			_reader.endObject();
			// Fields may arrive in any order and unknown names are skipped; absent required names
			// are appended in a fixed order with a leading space, so missing name and frames ends
			// the message in ": name frames".
			String missing = name == null ? " name" : "";
			if (importance == null) {
				missing = missing + " importance";
			}
			if (frames == null) {
				missing = missing + " frames";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new ThreadEntry(name, importance, frames, null);
		}
		default:
			return ReportJsonParser.parseItem(_reader);
		}
	}

	/**
	 * A found document is returned as is, one the cache knows to be absent becomes null, and any
	 * other state means the cache could not answer, raised as UNAVAILABLE.
	 */
	@Override
	public Object then(final Task _task) throws FirebaseFirestoreException {
		Document document = (Document) _task.getResult();
		if (!document.isFoundDocument()) {
			if (!document.isNoDocument()) {
				throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
						FirebaseFirestoreException.Code.UNAVAILABLE);
			}
			document = null;
		}
		return document;
	}


}
