/*
 * Converts a score sheet between the in-app Sheet, the DbSheet database row and the NetSheet
 * network payload. The database row stores the deleter, editor and viewer ID lists as JSON strings
 * through Converter, while the network form carries them as lists. Network decoding returns null
 * when any required field is missing. Encoding for the database can check the sheet against its
 * parent, and encoding for the network fills the creator ID from the caller's userId when it is
 * unset.
 */
package com.pellavan.android.data.model.sheet;

import app.dao.Converter;
import kotlin.collections.CollectionsKt;
import app.coroutines.CoroutineUtilsKt;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class SheetMapper {

	public final static class Companion implements Converter<Sheet, DbSheet, NetSheet> {

		private Companion() {
		}

		/**
		 * Performs no validation: the columns are passed on as stored, and only the three ID-list
		 * columns are JSON-decoded first.
		 */
		public static Sheet dbDecode(DbSheet t)
		{
			UUID id = t.getId();
			Date createdAt = t.getCreatedAt();
			String creatorId = t.getCreatorId();
			Date date = t.getDate();
			Date deletedAt = t.getDeletedAt();
			String deleterIds = t.getDeleterIds();
			List<String> decodedDeleterIds = deleterIds == null ? null : Converter.Companion.fromJsonString(deleterIds);
			List _deleterIds = decodedDeleterIds == null ? CollectionsKt.emptyList() : decodedDeleterIds;
			String editorIds = t.getEditorIds();
			// Editor and viewer IDs are decoded without a null check. Deleter IDs fall back to
			// CollectionsKt.emptyList() when absent.
			List<String> _editorIds = Converter.Companion.fromJsonString(editorIds);
			String location = t.getLocation();
			String notes = t.getNotes();
			UUID shootId = t.getShootId();
			String title = t.getTitle();
			Date updatedAt = t.getUpdatedAt();
			String viewerIds = t.getViewerIds();
			List<String> _viewerIds = Converter.Companion.fromJsonString(viewerIds);

			// The tenth argument is always CollectionsKt.emptyList(); neither decode path reads it from
			// its source.
			return new Sheet(
				id,
				createdAt,
				creatorId,
				date,
				deletedAt,
				_deleterIds,
				_editorIds,
				location,
				notes,
				CollectionsKt.emptyList(),
				shootId,
				title,
				updatedAt,
				_viewerIds);
		}

		/**
		 * @param t Object to encode
		 * @param parentId If non-null, must equal given [Sheet] `eventId`
		 */
		public static DbSheet dbEncode(Sheet t, UUID parentId)
		{
			// A null parentId skips the check; a non-null one must equal the sheet's eventId or
			// the call throws.
			if (parentId != null && !Objects.equals(parentId, t.getEventId())) {
				throw new IllegalArgumentException("Sheet requires ID of its parent Shoot");
			}
			return new DbSheet(
				t.getId(),
				t.getCreatedAt(),
				t.getCreatorId(),
				t.getDate(),
				t.getDeletedAt(),
				Converter.Companion.toJsonString(t.getDeleterIds()),
				Converter.Companion.toJsonString(t.getEditorIds()),
				t.getLocation(),
				t.getNotes(),
				t.getDeletedAt() == null ? t.getEventId() : null,
				t.getEventId(),
				t.getTitle(),
				t.getUpdatedAt(),
				Converter.Companion.toJsonString(t.getViewerIds()));
		}

		/**
		 * Returns null when any field other than deletedAt and deleterIds is absent or fails to
		 * convert, checked in constructor order.
		 */
		public static Sheet netDecode(NetSheet t)
		{
			UUID id = Converter.Companion.toUuid(t.getId());
			if (id == null) return null;
			Date createdAt = Converter.Companion.toDate(t.getCreatedAt());
			if (createdAt == null) return null;
			String creatorId = t.getCreatorId();
			if (creatorId == null) return null;
			Date date = Converter.Companion.toDate(t.getDate());
			if (date == null) return null;
			Date deletedAt = Converter.Companion.toDate(t.getDeletedAt());
			List<String> netDeleterIds = t.getDeleterIds();
			// An absent deleter list becomes an empty list, matching the fallback in dbDecode.
			List deleterIds = netDeleterIds == null ? CollectionsKt.emptyList() : netDeleterIds;
			List<String> editorIds = t.getEditorIds();
			if (editorIds == null) return null;
			String location = t.getLocation();
			if (location == null) return null;
			String notes = t.getNotes();
			if (notes == null) return null;
			UUID shootId = Converter.Companion.toUuid(t.getShootId());
			if (shootId == null) return null;
			String title = t.getTitle();
			if (title == null) return null;
			Long _updatedAt = t.getUpdatedAt();
			if (_updatedAt == null) return null;
			// updatedAt is a raw millisecond Long built into a Date directly, while createdAt and
			// date go through Converter.toDate.
			Date updatedAt = new Date(_updatedAt);
			List<String> viewerIds = t.getViewerIds();
			if (viewerIds == null) return null;

			return new Sheet(
				id,
				createdAt,
				creatorId,
				date,
				deletedAt,
				deleterIds,
				editorIds,
				location,
				notes,
				CollectionsKt.emptyList(),
				shootId,
				title,
				updatedAt,
				viewerIds);
		}

		/**
		 * @param t Object to encode
		 * @param userId Must be non-null
		 */
		public static NetSheet netEncode(Sheet t, String userId)
		{
			// The caller's userId is required because it serves as the fallback creator and is
			// passed to idsOrDefault for both ID lists.
			if (userId == null) {
				throw new IllegalArgumentException("NetSheet requires non-null userId");
			}
			String creatorId = t.getCreatorId();
			// A sheet with no creator is sent with the caller as creator.
			if (creatorId == null) creatorId = userId;
			Date deletedAt = t.getDeletedAt();
			return new NetSheet(
				CoroutineUtilsKt.toLowerCaseString(t.getId()),
				Long.valueOf(t.getCreatedAt().getTime()),
				creatorId,
				deletedAt == null ? null : Long.valueOf(deletedAt.getTime()),
				t.getDeleterIds(),
				Long.valueOf(t.getDate().getTime()),
				Converter.Companion.idsOrDefault(t.getEditorIds(), userId),
				t.getLocation(),
				t.getNotes(),
				CoroutineUtilsKt.toLowerCaseString(t.getEventId()),
				t.getTitle(),
				Long.valueOf(t.getUpdatedAt().getTime()),
				null,
				Converter.Companion.idsOrDefault(t.getViewerIds(), userId));
		}
	}

	public static final Companion Companion = new Companion();
}
